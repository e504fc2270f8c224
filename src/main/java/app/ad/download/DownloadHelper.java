package app.ad.download;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import common.ui.ToastUtils;

/**
 * Gets an app that is not installed: opens its page in the app store, or on the web when no store
 * is there.
 */
public final class DownloadHelper {

    private static final DownloadHelper INSTANCE = new DownloadHelper();

    private DownloadHelper() {
    }

    public static DownloadHelper getInstance() {
        return INSTANCE;
    }

    public void download(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e2) {
                ToastUtils.showToast("请到应用商店搜索下载~");
            }
        }
    }
}
