/*
 * Reward-ad callback for the TurnTable page. A completed reward starts the draw on the bound
 * activity, ignoring the points; an early close or an ad error shows the same retry tip on that
 * activity instead.
 */
package app.callback2;

import com.bridato.banavideo.ui.h5.TurnTableActivity;

import ads.interstitial.RewardAdManager;

/**
 * 大转盘页看视频的回调
 */
public class TurnTableListener implements RewardAdManager.RewardCallback {

    public final TurnTableActivity activity;

    public TurnTableListener(TurnTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(int points) {
        TurnTableActivity.startDrawOn(activity);
    }

    @Override
    public void onClose() {
        TurnTableActivity.showTipOn(activity, "未观看完整视频，请重新观看");
    }

    @Override
    public void onError(String error) {
        TurnTableActivity.showTipOn(activity, "未观看完整视频，请重新观看");
    }
}
