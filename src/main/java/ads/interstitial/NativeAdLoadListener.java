/*
 * Receives the Toutiao load result for one request. It keeps the loader, activity, callback, type
 * and slot width so that errors can retry and renders can be checked. Each returned ad is rendered
 * with its own FeedExpressInteractionListener, and the shared view list lets those listeners tell
 * when the batch is complete.
 */
package ads.interstitial;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.helper.TaskStateManager;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoadListener implements TTAdNative.NativeExpressAdListener {

    public final FeedAdLoader loader;
    public final Activity activity;
    public final FeedAdLoader.AdLoadCallback callback;
    public final int adType;
    public final int slotWidth;

    public NativeAdLoadListener(FeedAdLoader loader, Activity activity, FeedAdLoader.AdLoadCallback callback, int adType, int slotWidth) {
        this.loader = loader;
        this.activity = activity;
        this.callback = callback;
        this.adType = adType;
        this.slotWidth = slotWidth;
    }

    @Override
    public void onError(int code, String message) {
        // The error goes to TaskStateManager first and is then counted. Requests retry on Toutiao
        // with the same type until errorCount reaches 4; starting from 0, the fourth error calls
        // onError, so four requests are made in all.
        TaskStateManager.getInstance().handleOverseasError(activity, code, message);
        FeedAdLoader.incrementErrorCount(loader);
        if (FeedAdLoader.getErrorCount(loader) >= 4) {
            callback.onError();
        } else {
            FeedAdLoader.loadToutiaoAd(loader, activity, adType, callback);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null list ends with onError; an empty list renders nothing, so no callback is called
        // for this request.
        if (ads == null) {
            callback.onError();
            return;
        }
        List<View> adList = new ArrayList<>();
        for (TTNativeExpressAd nativeExpressAd : ads) {
            // The video listener ignores every event.
            nativeExpressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoLoad() {
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                }

                @Override
                public void onVideoAdStartPlay() {

                }

                @Override
                public void onVideoAdContinuePlay() {
                }

                @Override
                public void onProgressUpdate(long current, long duration) {

                }

                @Override
                public void onVideoAdPaused() {

                }

                @Override
                public void onVideoAdComplete() {
                }

                @Override
                public void onClickRetry() {
                }
            });

            // Every listener of the batch gets the same ads and adList, so each can tell when all
            // render results are in.
            nativeExpressAd.setExpressInteractionListener(new FeedExpressInteractionListener(this, ads, adList, nativeExpressAd));
            nativeExpressAd.render();
        }
    }
}
