/*
 * Reports an environment reset request with a toast: any successful reply shows success without
 * reading the body, and any ApiException shows failure.
 */
package app.login;

import com.bridato.banavideo.ui.login.EnvironmentConstantActivity;
import com.zhouyou.http.exception.ApiException;

import common.ui.ToastUtils;
import com.zhouyou.http.callback.SimpleCallBack;

public class EnvironmentResetCallback extends SimpleCallBack<String> {

    public EnvironmentResetCallback(EnvironmentConstantActivity environmentConstantActivity) {
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils.show("失败");
    }

    @Override
    public void onSuccess(String s) {
        ToastUtils.show("成功");
    }
}
