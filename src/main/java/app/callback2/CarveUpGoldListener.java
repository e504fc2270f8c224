/*
 * Reward-ad callback for the CarveUpGold page. A completed reward passes the slot position and
 * points to CacheStore, refreshes the page's countdowns and shows a coin dialog with the points;
 * an early close or an ad error both show the same retry toast.
 */
package app.callback2;

import com.bridato.banavideo.ui.h5.CarveUpGoldBeanActivity;

import ads.interstitial.RewardAdManager;
import app.dialog.CoinRewardDialog;
import app.helper.CacheStore;

import common.ui.ToastUtils;

/**
 * 瓜分金币页看视频的回调
 */
public class CarveUpGoldListener implements RewardAdManager.RewardCallback {

    public final CarveUpGoldBeanActivity activity;
    /**
     * Slot index, passed to CacheStore together with the reward points.
     */
    public final int position;

    public CarveUpGoldListener(CarveUpGoldBeanActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }


    @Override
    public void onRewarded(int points) {
        CacheStore.recordCarveUpGoldClick(position, points);
        CarveUpGoldBeanActivity.refreshCountdownsOf(activity);
        new CoinRewardDialog(CarveUpGoldBeanActivity.contextOf(activity), points).show();
    }

    @Override
    public void onClose() {
        ToastUtils.show("未观看完整视频，请重新观看");
    }

    @Override
    public void onError(String error) {
        ToastUtils.show("未观看完整视频，请重新观看");
    }
}
