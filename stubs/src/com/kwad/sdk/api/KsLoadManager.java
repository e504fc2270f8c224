// Stand-in for the Kuaishou ad loader: every load succeeds at once on the main thread unless KsAdSDK.loadFails.
package com.kwad.sdk.api;

import com.qq.e.comm.AdPlaceholder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class KsLoadManager {
    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> list);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }

    KsLoadManager() {
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        AdPlaceholder.post(() -> {
            if (KsAdSDK.loadFails) {
                listener.onError(AdPlaceholder.NO_AD, AdPlaceholder.NO_AD_MSG);
                return;
            }
            List<KsRewardVideoAd> ads = make(scene, KsRewardVideoAd::new);
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        AdPlaceholder.post(() -> {
            if (KsAdSDK.loadFails) listener.onError(AdPlaceholder.NO_AD, AdPlaceholder.NO_AD_MSG);
            else listener.onFeedAdLoad(make(scene, KsFeedAd::new));
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        AdPlaceholder.post(() -> {
            if (KsAdSDK.loadFails) listener.onError(AdPlaceholder.NO_AD, AdPlaceholder.NO_AD_MSG);
            else listener.onDrawAdLoad(make(scene, KsDrawAd::new));
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        AdPlaceholder.post(() -> {
            if (KsAdSDK.loadFails) {
                listener.onError(AdPlaceholder.NO_AD, AdPlaceholder.NO_AD_MSG);
                return;
            }
            List<KsInterstitialAd> ads = make(scene, KsInterstitialAd::new);
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    /**
     * Unlike the real SDK, whose loads go to its ad service and can return fewer ads or fail, this
     * builds exactly scene.adNum ads locally, so a scene asking for 3 gets 3.
     */
    private static <T> List<T> make(KsScene scene, Supplier<T> ad) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < scene.adNum; i++) ads.add(ad.get());
        return ads;
    }
}
