/*
 * Listens to an update download and treats a failure or an empty completed file the same way: it
 * calls MainActivity.handleLogoutFrom with the stored activity and shows a toast asking the user
 * to update from the app market.
 */
package app.update;

import com.bridato.banavideo.MainActivity;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

import common.ui.ToastUtils;

public class UpdateDownloadListener implements DownloadListener {

    /**
     * 下载失败时通知的activity
     */
    public final MainActivity activity;

    public UpdateDownloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(DownloadTask downloadTask) {

    }

    @Override
    public void onCompleted(DownloadTask downloadTask) {
        // A completed task with a total length of 0 is handled exactly like a failed download.
        if (downloadTask.getTotalLength() == 0) {
            MainActivity.handleLogoutFrom(activity);
            ToastUtils.show("下载失败请在应用市场更新~");
        }
    }

    @Override
    public void onFailed(DownloadTask downloadTask, int i, String s) {
        MainActivity.handleLogoutFrom(activity);
        ToastUtils.show("下载失败请在应用市场更新~");
    }
}
