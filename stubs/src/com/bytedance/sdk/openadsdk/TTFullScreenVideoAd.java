// Stand-in for the CSJ/Pangle full-screen video ad: shows a placeholder full screen, played through at once.
package com.bytedance.sdk.openadsdk;

import com.qq.e.comm.AdPlaceholder;

import android.app.Activity;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        AdPlaceholder.show(activity, v -> listener.onAdVideoBarClick(), () -> listener.onAdClose());
        // No video plays here: show and completion are reported at once, unlike the real SDK.
        listener.onAdShow();
        listener.onVideoComplete();
    }
}
