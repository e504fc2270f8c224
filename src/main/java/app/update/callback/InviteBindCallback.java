package app.update.callback;

import com.bridato.banavideo.ui.setting.InputInvitationActivity;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import common.ui.ToastUtils;

/**
 * 填写邀请码回调：绑定成功后关闭页面，失败时提示服务端的原因
 */
public class InviteBindCallback extends SimpleCallBack<String> {

    public final InputInvitationActivity activity;

    public InviteBindCallback(InputInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils.show("提交失败");
    }

    @Override
    public void onSuccess(String s) {
        Result<String> result = ParseJsonUtils.parseDataToResult(s, String.class);
        if (result.isOk()) {
            ToastUtils.show("绑定成功");
            activity.finish();
        } else {
            ToastUtils.show(result.msg);
        }
    }
}
