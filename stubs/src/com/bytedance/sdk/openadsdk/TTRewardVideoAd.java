// Stand-in for the CSJ/Pangle reward video ad: shows a placeholder full screen, played through and verified at once.
package com.bytedance.sdk.openadsdk;

import com.qq.e.comm.AdPlaceholder;

import android.app.Activity;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public int getInteractionType() {
        return TTAdSdk.INTERACTION_TYPE;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The placeholder downloads nothing, so no download events come. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        AdPlaceholder.show(activity, v -> listener.onAdVideoBarClick(), () -> listener.onAdClose());
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 0, "", 0, "");
    }
}
