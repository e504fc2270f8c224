// Stand-in for the GroMore mediation reward ad: loads at once on the main thread unless GMMediationAdSdk.loadFails,
// shows a placeholder full screen, played through and verified at once.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd {
    private GMAdSlotRewardVideo slot;
    private GMRewardedAdListener listener;

    /**
     * Both arguments are ignored here, where GroMore uses the ad unit id to request ads.
     */
    public GMRewardAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        this.slot = slot;
        // No network request is made; the outcome is just posted to the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (GMMediationAdSdk.loadFails) {
                callback.onRewardVideoLoadFail(new AdError(-1, "no ad"));
                return;
            }
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    /** The ad closes on a tap on its "×" or back. */
    public void showRewardAd(Activity activity) {
        Dialog d = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setTextSize(24);
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(0xFF8E24AA);
        ad.setOnClickListener(v -> listener.onRewardClick());
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(v -> d.dismiss());
        FrameLayout box = new FrameLayout(activity);
        box.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        box.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        d.setContentView(box);
        d.setOnDismissListener(x -> listener.onRewardedAdClosed());
        d.show();
        // Show, completion and reward verification all fire at once here, where GroMore waits for
        // the video to play.
        listener.onRewardedAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(new RewardItem(slot.rewardAmount, slot.rewardName));
    }

    /** The stand-in holds nothing to release. */
    public void destroy() {
    }
}
