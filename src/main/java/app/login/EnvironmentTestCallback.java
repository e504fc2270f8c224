/*
 * Shows a success or failure toast for an environment test request.
 */
package app.login;

import com.bridato.banavideo.ui.login.EnvironmentConstantActivity;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.exception.ApiException;

import common.ui.ToastUtils;
import com.zhouyou.http.callback.SimpleCallBack;

public class EnvironmentTestCallback extends SimpleCallBack<String> {

    public EnvironmentTestCallback(EnvironmentConstantActivity environmentConstantActivity) {
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils.show("失败");
    }

    @Override
    public void onSuccess(String s) {
        // Besides a transport error, a reply whose parsed Result is not ok also counts as failure,
        // so the toast follows the server's verdict.
        Result<String> result = ParseJsonUtils.parseDataToResult(s, String.class);
        if (result.isOk()) {
            ToastUtils.show("成功");
        } else {
            ToastUtils.show("失败");
        }
    }
}
