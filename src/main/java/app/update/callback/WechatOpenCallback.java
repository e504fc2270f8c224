/*
 * Shows a toast for each outcome of opening WeChat from the invite page. Success gets a fixed
 * paste hint, and failure shows the error text passed back.
 */
package app.update.callback;

import com.bridato.banavideo.ui.setting.InvitationFriendActivity;

import common.ui.ToastUtils;

import net.arvin.socialhelper.callback.SocialShareCallback;

/**
 * 邀请好友：邀请文字已复制，打开微信后提示去粘贴，打不开时提示原因
 */
public class WechatOpenCallback implements SocialShareCallback {

    public final InvitationFriendActivity activity;

    public WechatOpenCallback(InvitationFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void shareSuccess(int type) {
        ToastUtils.show("已复制，快去微信粘贴邀请好友吧~");
    }

    @Override
    public void socialError(String msg) {
        ToastUtils.show(msg);
    }
}
