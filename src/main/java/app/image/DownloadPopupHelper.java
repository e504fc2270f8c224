/*
 * Supplies a download-confirm listener that an ad SDK can call before an app download starts. It
 * shows a two-button dialog and passes the user's choice back through the SDK's callback.
 */
package app.image;

import androidx.appcompat.app.AlertDialog;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Asks before an ad starts an app download (GDT download confirmation).
 */
public final class DownloadPopupHelper {

    /**
     * A back press or a tap outside cancels the dialog, and that path reports onCancel just as the
     * cancel button does.
     */
    public static DownloadConfirmListener downloadConfirmListener = (activity, scenes, infoUrl, callBack) ->
            new AlertDialog.Builder(activity)
                    .setTitle("下载提示")
                    .setMessage("是否下载该应用？")
                    .setPositiveButton("下载", (d, w) -> callBack.onConfirm())
                    .setNegativeButton("取消", (d, w) -> callBack.onCancel())
                    .setOnCancelListener(d -> callBack.onCancel())
                    .show();

    private DownloadPopupHelper() {
    }
}
