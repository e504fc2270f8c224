/*
 * Handles render results for one Toutiao express ad and delivers the batch once every ad has
 * rendered or failed. It shares the views list and the loader's failCount with the listeners of
 * the other ads in the same batch.
 */
package ads.interstitial;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class FeedExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {


    public final NativeAdLoadListener outer;
    /**
     * ads is the whole batch, and its size is the number of render results to wait for; views is
     * shared by every listener of the batch.
     */
    public final List ads;
    public final List views;
    public final TTNativeExpressAd ad;

    public FeedExpressInteractionListener(NativeAdLoadListener outer, List ads, List views, TTNativeExpressAd ad) {
        this.outer = outer;
        this.ads = ads;
        this.views = views;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int i) {
    }

    @Override
    public void onAdShow(View view, int i) {

    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        FeedAdLoader.incrementFailCount(outer.loader);
        // When every ad failed to render, the load ends with onError; the GDT path instead moves
        // to Toutiao.
        if (FeedAdLoader.getFailCount(outer.loader) == ads.size()) {
            outer.callback.onError();
        } else if (views.size() + FeedAdLoader.getFailCount(outer.loader) == ads.size()) {
            outer.callback.onAdsLoaded(views);
        }
    }

    @Override
    public void onRenderSuccess(View view, float w, float h) {

        views.add(view);
        if (views.size() + FeedAdLoader.getFailCount(outer.loader) == ads.size()) {
            // For type 2, the rendered height h must not exceed slotWidth * 1.78 + 60; a slotWidth
            // of 176 gives 373.28. A taller ad discards the batch and loads from Kuaishou instead.
            if (outer.adType == 2) {
                float videoSize = outer.slotWidth * 1.78F;

                if (videoSize + 60.0F >= h) {
                    outer.callback.onAdsLoaded(views);
                } else {
                    FeedAdLoader.loadKuaishouAd(outer.loader, outer.activity, outer.adType, outer.callback);
                }
            } else {
                outer.callback.onAdsLoaded(views);
            }
        }

        // Runs for each rendered view, including after delivery, so every rendered ad gets the
        // dislike dialog.
        FeedAdLoader.showDislikeDialog(outer.loader, outer.activity, ad, view, true, outer.callback);
    }
}
