package app.dialog;

import com.bridato.banavideo.dialog.BottomShareDialog;

import common.ui.ToastUtils;

import net.arvin.socialhelper.callback.SocialShareCallback;

/**
 * Closes the given BottomShareDialog once a share succeeds. On an error it first shows the error
 * message as a toast and then closes the dialog.
 */
public class ShareCallback implements SocialShareCallback {
    public final BottomShareDialog dialog;

    public ShareCallback(BottomShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void shareSuccess(int shareType) {
        dialog.dismiss();
    }

    @Override
    public void socialError(String error) {
        ToastUtils.showToast(error);
        dialog.dismiss();
    }
}
