// Stand-in for the CSJ/Pangle ad loader: every load succeeds at once on the main thread unless TTAdSdk.loadFails.
package com.bytedance.sdk.openadsdk;

import com.qq.e.comm.AdPlaceholder;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        AdPlaceholder.post(() -> {
            if (TTAdSdk.loadFails) {
                listener.onError(TTAdSdk.failCode, TTAdSdk.failMessage);
                return;
            }
            // The cached callbacks follow the load at once here because nothing is downloaded,
            // unlike the real SDK, which reports caching after the video arrives.
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        AdPlaceholder.post(() -> {
            if (TTAdSdk.loadFails) {
                listener.onError(TTAdSdk.failCode, TTAdSdk.failMessage);
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
        AdPlaceholder.post(() -> {
            if (TTAdSdk.loadFails) {
                listener.onError(TTAdSdk.failCode, TTAdSdk.failMessage);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            // The real SDK may deliver fewer ads than asked for; this stub always makes exactly
            // slot.adCount, each with the slot's express size.
            for (int i = 0; i < slot.adCount; i++) ads.add(new TTNativeExpressAd(context, slot.expressWidth, slot.expressHeight));
            listener.onNativeExpressAdLoad(ads);
        });
    }
}
