/*
 * Reuses the feedback submission flow for the invitation-code page and changes only the success
 * toast.
 */
package app.update.callback;

import com.bridato.banavideo.ui.setting.InputInvitationActivity;

/**
 * 填写邀请码回调：绑定成功后关闭页面，失败时提示服务端的原因（与意见反馈同一流程）
 */
public class InviteBindCallback extends FeedbackSubmitCallback {

    public InviteBindCallback(InputInvitationActivity activity) {
        super(activity, "绑定成功");
    }
}
