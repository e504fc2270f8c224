package app.update.callback;

import com.bridato.banavideo.ui.setting.FeedbackActivity;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import common.ui.ToastUtils;

/**
 * 意见反馈提交回调：成功后关闭反馈页
 */
public class FeedbackSubmitCallback extends SimpleCallBack<String> {

    public final FeedbackActivity activity;

    public FeedbackSubmitCallback(FeedbackActivity activity) {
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
            ToastUtils.show("提交成功，感谢您的反馈");
            activity.finish();
        } else {
            ToastUtils.show(result.msg);
        }
    }
}
