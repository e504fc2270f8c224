/*
 * Reacts to playback events of a CSJ reward video, using the state of the CsjRewardLoadListener
 * that attached it. Showing clears the shared click flag and stamps the manager's last ad time,
 * and a bar click sets the flag. Closing hands off to the manager's server reward step, which
 * reads both values to decide the payout, while a video error reports "4+onVideoError" to the
 * caller.
 */
package ads.interstitial;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bridato.banavideo.MyApplication;

public class CsjRewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final CsjRewardLoadListener owner;

    public CsjRewardInteractionListener(CsjRewardLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
        RewardAdManager.adClicked = false;
        // This stamp starts the 15000 ms window in loadServerReward, so a close within 15 seconds
        // of the show pays nothing.
        RewardAdManager.setLastAdTime(owner.manager, System.currentTimeMillis());
    }

    @Override
    public void onAdVideoBarClick() {
        RewardAdManager.adClicked = true;
    }

    @Override
    public void onAdClose() {
        // The owner's type field carries the coin amount, so the payout asked for at dispatch
        // reaches loadServerReward unchanged.
        owner.manager.retryServerReward(owner.activity, owner.type, owner.callback);
    }

    //视频播放完成回调
    @Override
    public void onVideoComplete() {
        if (owner.activity != null && RewardAdManager.isDownloadAd) {
            if (MyApplication.isOpenTTReward) {
            }
        }
    }

    @Override
    public void onVideoError() {
        owner.callback.onError("4+onVideoError");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
    }

    @Override
    public void onSkippedVideo() {
        if (owner.activity != null && RewardAdManager.isDownloadAd) {
            if (MyApplication.isOpenTTReward) {
            }
        }
    }
}
