package lib.app.core.ads;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ads.interstitial.FeedAdLoader;

/**
 * One feed ad view for the video lists, loaded through FeedAdLoader; a dislike reports close.
 */
public class PlayerAdLoader {
    /**
     * An ad that arrived while the list was scrolling, kept for the next eligible page.
     */
    public static List<View> cachedViews = new ArrayList<>();

    private static PlayerAdLoader instance;

    public interface PlayerAdCallback {
        void onAdLoaded(View view);

        void onError();

        void onClose();
    }

    public static synchronized PlayerAdLoader getInstance() {
        if (instance == null) {
            instance = new PlayerAdLoader();
        }
        return instance;
    }

    public void loadAd(Activity activity, PlayerAdCallback callback) {
        FeedAdLoader.getInstance().loadAd(activity, new FeedAdLoader.AdLoadCallback() {
            @Override
            public void onAdsLoaded(List<View> adList) {
                if (adList == null || adList.isEmpty()) {
                    callback.onError();
                } else {
                    callback.onAdLoaded(adList.get(0));
                }
            }

            @Override
            public void onError() {
                callback.onError();
            }

            @Override
            public void onDislike(int id) {
                callback.onClose();
            }
        });
    }
}
