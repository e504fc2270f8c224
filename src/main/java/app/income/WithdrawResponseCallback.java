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

    /**
     * A network failure clears the withdrawing flag so the user can try again. No message is
     * shown.
     */
    @Override
    public void onError(ApiException e) {
        IncomeActivity.hideLoadingDialog(activity);
        IncomeActivity.setWithdrawing(activity, false);
    }

    @Override
    public void onSuccess(String s) {
        IncomeActivity.hideLoadingDialog(activity);
        Result<String> result = ParseJsonUtils.parseDataToResult(s, String.class);
        if (result.isOk()) {
            // After success, withdrawing stays true and the day is marked as withdrawn, which
            // blocks another request.
            IncomeActivity.setWithdrawing(activity, true);
            IncomeActivity.setWithdrawnToday(activity, true);
            IncomeActivity.refreshIncome(activity);
            new WithdrawResultDialog(IncomeActivity.contextForWithdraw(activity), entity.position, dialog -> {
                dialog.dismiss();

                // Passing this lets the ad listener reach the activity once the reward finishes.
                RewardAdManager.getInstance().loadRandomDelayRewardAd(IncomeActivity.contextForBind(activity), new WithdrawDialogListener(this));
            }).show();
        } else {
            // A server rejection shows its message and clears the flag so a retry is possible.
            IncomeActivity.showToastFor(activity, result.msg);
            IncomeActivity.setWithdrawing(activity, false);
        }
    }
}
