/*
 * Reward-ad callback started after a successful withdrawal. A completed reward shows a coin dialog
 * with the points, using the activity context reached through the parent callback; close and error
 * do nothing.
 */
package app.income;

import com.bridato.banavideo.ui.home.IncomeActivity;

import ads.interstitial.RewardAdManager;
import app.dialog.CoinRewardDialog;

/**
 * 提现成功后看视频的回调
 */
public class WithdrawDialogListener implements RewardAdManager.RewardCallback {

    public final WithdrawResponseCallback parent;

    public WithdrawDialogListener(WithdrawResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onRewarded(int point) {
        new CoinRewardDialog(parent.activity.mContext, point).show();
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onError(String error) {
    }
}
