// Stand-in for the Kuaishou reward video ad: shows a placeholder full screen, played through and verified at once.
package com.kwad.sdk.api;

import com.qq.e.comm.AdPlaceholder;

import android.app.Activity;

/**
 * Fixed true, unlike the real validity check.
 */
public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }

    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Reports start, end and reward at once, with no real playback.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        AdPlaceholder.show(activity, v -> listener.onAdClicked(), () -> listener.onPageDismiss());
        listener.onVideoPlayStart();
        listener.onVideoPlayEnd();
        listener.onRewardVerify();
    }
}
