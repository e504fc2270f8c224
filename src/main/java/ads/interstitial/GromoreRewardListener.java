/*
 * Tracks playback of a shown GroMore reward ad for the GromoreRewardLoadCallback that attached it.
 * A show failure or a video error marks the manager's ad unavailable. On close, the server reward
 * step runs only while the ad is still marked available, so a failed playback ends without any
 * callback here.
 */
package ads.interstitial;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

public class GromoreRewardListener implements GMRewardedAdListener {
    public final GromoreRewardLoadCallback owner;

    public GromoreRewardListener(GromoreRewardLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onRewardedAdShow() {
    }

    @Override
    public void onRewardedAdShowFail(@NonNull AdError adError) {
        owner.manager.setAdAvailable(false);
    }

    @Override
    public void onRewardClick() {
    }

    @Override
    public void onRewardedAdClosed() {
        // adAvailable is set back to true by each new load or cache callback, so a failure only
        // blocks the payout for the current ad.
        if (owner.manager.getAdAvailable()) {
            owner.manager.retryServerReward(owner.activity, owner.type, owner.callback);
        }
    }


    //视频播放完成回调
    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError() {
        owner.manager.setAdAvailable(false);
    }


    @Override
    public void onRewardVerify(@NonNull RewardItem rewardItem) {

    }



    @Override
    public void onSkippedVideo() {

    }
}
