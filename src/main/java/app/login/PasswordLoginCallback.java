/*
 * Completes a password login. Loading is hidden on every outcome. An ok Result passes its user
 * info to the ad config, the analytics sign-in, the HTTP token header and the push alias, then
 * posts a login event and closes the page. A failed result shows the server's message, and a
 * transport error only hides loading.
 */
package app.login;

import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.event.LoginSuccessEvent;
import com.bridato.banavideo.ui.login.PasswordLoginActivity;
import com.dorbero.base.mei.BaseApplication;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.entity.UserInfoEntity;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import common.config.AdConfigManager;
import common.ui.ToastUtils;
import com.zhouyou.http.callback.SimpleCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 密码登录回调
 */
public class PasswordLoginCallback extends SimpleCallBack<String> {

    public final PasswordLoginActivity activity;

    public PasswordLoginCallback(PasswordLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiException e) {
        PasswordLoginActivity.hideLoading(activity);
    }

    @Override
    public void onSuccess(String s) {
        PasswordLoginActivity.hideLoading(activity);
        Result<UserInfoEntity> result = ParseJsonUtils.parseDataToResult(s, UserInfoEntity.class);
        if (result.isOk()) {
            // updateUserInfo receives result.data even when it is null; only the analytics and
            // push alias steps are guarded.
            AdConfigManager.getInstance().updateUserInfo(result.data);
            // 友盟统计
            if (result.data != null) {
                MobclickAgent.onProfileSignIn(result.data.account);
            }
            // Runs whether or not result.data is null, before the alias is set and the login event
            // is posted.
            BaseApplication.addHttpTokenHeader();
            if (result.data != null) {
                MyApplication.setJPushAlias(activity.getApplicationContext(), result.data.userId);
            }
            // 发送登录成功的事件
            EventBus.getDefault().post(new LoginSuccessEvent());
            // 关闭密码登录页
            activity.finish();
        } else {
            ToastUtils.show(result.msg);
        }
    }
}
