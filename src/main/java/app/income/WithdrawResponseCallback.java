/*
 * Handles the server reply to a withdraw request on the income activity. Both paths dismiss the
 * loading dialog first. The body is parsed as a Result, and its ok flag chooses between refreshing
 * income with a result dialog and a toast with the server message. Dismissing the result dialog
 * loads a delayed reward ad.
 */
package app.income;

import com.bridato.banavideo.entity.WithdrawEntity;
import com.bridato.banavideo.ui.home.IncomeActivity;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.exception.ApiException;

import ads.interstitial.RewardAdManager;
import app.dialog.WithdrawResultDialog;

import com.zhouyou.http.callback.SimpleCallBack;

/**
 * 申请提现的回调
 */
public class WithdrawResponseCallback extends SimpleCallBack<String> {

    public final IncomeActivity activity;
    public final WithdrawEntity entity;

    public WithdrawResponseCallback(IncomeActivity activity, WithdrawEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onError(ApiException e) {
        activity.dismissLoadingDialog();
        // A transport failure clears the withdrawing flag so the activity no longer treats a
        // request as in flight.
        activity.withdrawing = false;
    }

    @Override
    public void onSuccess(String s) {
        activity.dismissLoadingDialog();
        Result<String> result = ParseJsonUtils.parseDataToResult(s, String.class);
        if (result.isOk()) {
            // Both flags are set and income is reloaded before the result dialog is shown.
            activity.withdrawing = true;
            activity.withdrawnToday = true;
            activity.loadIncomeInfo();
            new WithdrawResultDialog(activity.mContext, entity.position, dialog -> {
                dialog.dismiss();

                // Passing this lets the reward callback reach the activity context through its
                // parent field.
                RewardAdManager.getInstance().loadRandomDelayRewardAd(activity.mContext, new WithdrawDialogListener(this));
            }).show();
        } else {
            activity.showToast(result.msg);
            activity.withdrawing = false;
        }
    }
}
