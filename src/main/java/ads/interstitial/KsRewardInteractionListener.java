/*
 * Reacts to playback events of a shown KS reward video for the KsRewardLoadListener that attached
 * it. Play start clears the shared click flag and stamps the manager's last ad time. A click
 * reports the event and sets the flag. Dismissing the page runs the manager's server reward step,
 * which uses both values to decide on the payout.
 */
package ads.interstitial;

import com.kwad.sdk.api.KsRewardVideoAd;

import adsdk.util.AdEventReporter;

public class KsRewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public final KsRewardLoadListener owner;

    public KsRewardInteractionListener(KsRewardLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        AdEventReporter.reportClick(owner.activity);
        RewardAdManager.adClicked = true;
    }

    @Override
    public void onPageDismiss() {
        // owner.type is the coin amount, passed through unchanged from dispatch.
        owner.manager.retryServerReward(owner.activity, owner.type, owner.callback);
    }

    @Override
    public void onVideoPlayStart() {
        RewardAdManager.adClicked = false;
        // Starts the 15000 ms window that loadServerReward checks when the page is dismissed.
        RewardAdManager.setLastAdTime(owner.manager, System.currentTimeMillis());
    }


    /**
     * 视频播放中途出错回调
     */
    @Override
    public void onVideoPlayError(final int code, final int extra) {
    }

    @Override
    public void onVideoSkipToEnd(final long skipTimeMs) {
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onRewardVerify() {

    }

    @Override
    public void onRewardStepVerify(final int taskType, final int currentTaskStatus) {

    }

}
