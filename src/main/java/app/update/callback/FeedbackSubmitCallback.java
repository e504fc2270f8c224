/*
 * Handles the reply to a form submission by parsing the raw text into a Result. An OK result shows
 * the success text and finishes the activity; anything else shows the server's msg. Subclasses
 * supply their own success text through the protected constructor.
 */
package app.update.callback;

import android.app.Activity;

import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import common.ui.ToastUtils;

/**
 * 意见反馈提交回调：成功后关闭反馈页，失败时提示服务端的原因
 */
public class FeedbackSubmitCallback extends SimpleCallBack<String> {

    public final Activity activity;
    public final String successText;

    public FeedbackSubmitCallback(Activity activity) {
        this(activity, "提交成功，感谢您的反馈");
    }

    protected FeedbackSubmitCallback(Activity activity, String successText) {
        this.activity = activity;
        this.successText = successText;
    }

    @Override
    public void onError(ApiException e) {
        // Every transport-level error gets one generic message, and the exception's text is not
        // shown.
        ToastUtils.show("提交失败");
    }

    @Override
    public void onSuccess(String s) {
        Result<String> result = ParseJsonUtils.parseDataToResult(s, String.class);
        if (result.isOk()) {
            ToastUtils.show(successText);
            activity.finish();
        } else {
            ToastUtils.show(result.msg);
        }
    }
}
