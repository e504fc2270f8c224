/*
 * Loads feed ads from three ad SDKs for an Activity and hands the rendered views to an
 * AdLoadCallback, moving to another SDK when one fails. loadAd, loadRandomAd and loadToutiaoOnly
 * check the ad config and the activity, then start loadToutiaoAd, loadGdtAd or loadKuaishouAd.
 * Toutiao results flow through NativeAdLoadListener and one FeedExpressInteractionListener per ad.
 * The singleton's errorCount is a retry budget shared by all three paths: each failed request adds
 * one, and once it reaches 4 the chain ends with onError. failCount counts render failures of the
 * current batch and is reset when a Toutiao or GDT request starts.
 */
package ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bridato.banavideo.MyApplication;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import app.dialog.DislikeDialog;
import app.helper.TaskStateManager;
import common.config.AdConfigManager;
import adsdk.config.AdSdkFactory;
import app.widget.util.DensityUtils;
import com.common.util.LogUtils;
import com.common.util.ScreenUtils;
import common.ui.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 信息流广告加载
 */

public class FeedAdLoader {

    /**
     * Read without the lock in getInstance; volatile makes the fully constructed loader visible to
     * threads that skip the lock.
     */
    public volatile static FeedAdLoader instance;
    /**
     * Holds the GDT request built by the latest loadGdtAd call; each call replaces it.
     */
    public NativeExpressAD expressAd;
    //加载失败次数
    public int errorCount = 0;
    //渲染失败次数
    public int failCount = 0;

    /**
     * Results for one load: onAdsLoaded gets the rendered views, onError ends the chain with
     * nothing, and onDislike passes the hashCode of the dismissed view so the caller can find and
     * remove it.
     */
    public interface AdLoadCallback {
        void onAdsLoaded(List<View> adList);

        void onError();

        void onDislike(int id);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating a loader.
     */
    public static FeedAdLoader getInstance() {
        if (instance == null) {
            synchronized (FeedAdLoader.class) {
                if (instance == null) {
                    instance = new FeedAdLoader();
                }
            }
        }
        return instance;
    }

    //供监听类访问
    public static int getFailCount(FeedAdLoader loader) {
        return loader.failCount;
    }

    /**
     * Returns the value before the increment; callers read the new value with getFailCount
     * afterwards.
     */
    public static int incrementFailCount(FeedAdLoader loader) {
        return loader.failCount++;
    }

    public static int getErrorCount(FeedAdLoader loader) {
        return loader.errorCount;
    }

    /**
     * Like incrementFailCount, this returns the old errorCount.
     */
    public static int incrementErrorCount(FeedAdLoader loader) {
        return loader.errorCount++;
    }

    /**
     * These static forwarders let the listener classes restart a load or attach the dislike dialog
     * on a given loader.
     */
    public static int getAdCount(FeedAdLoader loader, int type) {
        return loader.getAdCount(type);
    }

    public static void loadGdtAd(FeedAdLoader loader, Activity activity, int type, AdLoadCallback callback) {
        loader.loadGdtAd(activity, type, callback);
    }

    public static void loadKuaishouAd(FeedAdLoader loader, Activity activity, int type, AdLoadCallback callback) {
        loader.loadKuaishouAd(activity, type, callback);
    }

    public static void loadToutiaoAd(FeedAdLoader loader, Activity activity, int type, AdLoadCallback callback) {
        loader.loadToutiaoAd(activity, type, callback);
    }

    public static void showDislikeDialog(FeedAdLoader loader, Activity activity, TTNativeExpressAd ad, View view, boolean showDislike, AdLoadCallback callback) {
        loader.showDislikeDialog(activity, ad, view, showDislike, callback);
    }

    /**
     * 获取默认广告
     */
    public void loadAd(Activity activity, AdLoadCallback callback) {

        // Each entry point fails fast through onError when ads are disabled in config, so no SDK
        // is called.
        if (!AdConfigManager.getConfig().isEnabled()) {
            callback.onError();
            return;
        }

        // A null activity or graphic mode also ends with onError before any request is made.
        if (activity == null || MyApplication.isGraphicMode()) {
            callback.onError();
            return;
        }

        // Starts a new retry budget. Users for whom isUnChinaUser is true start at 4, so their
        // single GDT request gets no retry: one onNoAD takes the count to 5 and calls onError.
        errorCount = 0;
        if (TaskStateManager.getInstance().isUnChinaUser(activity)){
            errorCount = 4;
            loadGdtAd(activity, 2, callback);
        }else {
            loadToutiaoAd(activity, 2, callback);
        }

    }


    /**
     * 默认广告
     */
    public final void loadToutiaoAd(Activity activity, int type, AdLoadCallback callback) {

        // Toutiao render failures are counted from zero for this batch;
        // FeedExpressInteractionListener compares the count with the number of ads returned.
        failCount = 0;
        //px转dp
        int slotWidth = getSlotWidth(activity, type);
        //模板广告高度
        int videoSize = getAdType(type);

        // Width is in dp from getSlotWidth, and height comes from getAdType, which is 0 for every
        // type; the download type follows the app-wide isDownloadPopup flag.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getCodeId(type))
                .setSupportDeepLink(true)
                .setAdCount(getAdCount(type))
                .setIsAutoPlay(false)
                .setExpressViewAcceptedSize(slotWidth, videoSize)
                .setImageAcceptedSize(640, 320)
                .setDownloadType(MyApplication.isDownloadPopup ? 1 : 0)
                .build();

        // NativeAdLoadListener keeps type and slotWidth so it can retry with the same type and,
        // for type 2, check the rendered height against slotWidth.
        TTAdNative adNative = AdSdkFactory.getInstance().createAdNative(activity);
        adNative.loadNativeExpressAd(adSlot, new NativeAdLoadListener(this, activity, callback, type, slotWidth));
    }

    /**
     * 优量汇默认广告
     */
    public final void loadGdtAd(Activity activity, int type, AdLoadCallback callback) {

        failCount = 0;
        // Collects views across onRenderSuccess calls. They are delivered once every ad has
        // rendered or failed, getAdCount(type) in all.
        final List<View> adList = new ArrayList<>();
        // Both sizes are in dp; for the default type the height is the width times 1.78, so 176 dp
        // wide gives 313.
        int adWidth = getExpressWidth(activity, type);
        int adHeight = getExpressHeight(activity, type);
        ADSize adSize = new ADSize(adWidth, adHeight);
        // This listener drives the rest of the flow: onADLoaded renders each view, the render
        // callbacks deliver the views or fall back, and onNoAD spends the retry budget.
        expressAd = new NativeExpressAD(activity, adSize, getPlacementId(type), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // An empty result is reported as onError at once, without a retry and without
                // changing errorCount.
                if (list == null || list.isEmpty()) {
                    callback.onError();
                    return;
                }
                for (NativeExpressADView expressADView : list) {
                    // The media listener ignores every event; render() then leads to
                    // onRenderSuccess or onRenderFail for each view.
                    expressADView.setMediaListener(new NativeExpressMediaListener() {
                        @Override
                        public void onVideoInit(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
                        }

                        @Override
                        public void onVideoStart(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoPause(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                        }

                        @Override
                        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoCached(NativeExpressADView nativeExpressADView) {
                        }
                    });
                    expressADView.render();
                }

            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                adList.add(adView);
                // Because getAdCount is 1 for every type, the first successful render delivers the
                // list.
                if (adList.size() + failCount == getAdCount(type)) {
                    callback.onAdsLoaded(adList);
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                failCount++;
                // When every ad failed to render, the load moves to the Toutiao path for the same
                // type instead of reporting an empty list, and errorCount is not changed. Since
                // getAdCount is 1, a single failure always takes this branch.
                if (failCount == getAdCount(type)) {
                    loadToutiaoAd(activity, type, callback);
                } else if (adList.size() + failCount == getAdCount(type)) {
                    callback.onAdsLoaded(adList);
                }
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {

            }

            @Override
            public void onADClicked(NativeExpressADView adView) {

            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
            }

            @Override
            public void onNoAD(AdError adError) {
                // A no-ad result spends the shared budget and retries on the Toutiao path;
                // starting from loadAd's reset to 0, the first no-ad makes it 1 and moves to
                // Toutiao.
                errorCount++;
                if (errorCount >= 4) {
                    callback.onError();
                } else {
                    loadToutiaoAd(activity, type, callback);
                }
                LogUtils.i("AdError = ", adError.getErrorMsg());
            }
        });

        // Video in these ads always autoplays, with sound both in the feed and on the detail page.
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                .setAutoPlayMuted(false)
                .setDetailPageMuted(false);
        expressAd.setVideoOption(builder.build());

        expressAd.loadAD(getAdCount(type));
        // The confirm policy is applied only when isDownloadPopup is set, matching the download
        // type used on the Toutiao path.
        if (MyApplication.isDownloadPopup) {
            expressAd.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.Default);
        }

    }



    /**
     * 快手默认广告
     */
    public final void loadKuaishouAd(Activity activity, int type, AdLoadCallback callback) {

        // Kuaishou sizes are in pixels: the width comes from getSlotHeight and the height from
        // getSlotHeightRatio, which is 0 for types 4 and 8.
        KsScene scene = new KsScene.Builder(getSlotId(type))
                .width(getSlotHeight(activity, type))
                .height(getSlotHeightRatio(activity, type))
                .adNum(getAdCount(type))
                .build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                // Empty results end with onError without changing errorCount.
                if (adList == null || adList.isEmpty()) {
                    callback.onError();
                    return;
                }
                // Views are built inside the loop, so the size check fires once, on the last ad,
                // with every view in the list.
                List<View> feedAdList = new ArrayList<>();
                for (KsFeedAd feedAd : adList) {
                    View feedView = feedAd.getFeedView(activity);
                    feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onDislikeClicked() {
                            // The hashCode identifies the view delivered in onAdsLoaded so the
                            // caller can remove that one.
                            callback.onDislike(feedView.hashCode());
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }
                    });
                    feedAdList.add(feedView);
                    if (feedAdList.size() == adList.size()) {
                        callback.onAdsLoaded(feedAdList);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A Kuaishou error spends the shared budget and moves to GDT; from loadRandomAd,
                // which starts at 4, the first error goes straight to onError.
                errorCount++;
                if (errorCount >= 4) {
                    callback.onError();
                } else {
                    loadGdtAd(activity, type, callback);
                }
            }
        });
    }

    /**
     * 显示dislike
     *
     * @param view        广告view
     * @param showDislike 是否显示弹窗
     * @param callback    关闭回调
     */
    public final void showDislikeDialog(Activity activity, TTNativeExpressAd ad, View view, boolean showDislike, AdLoadCallback callback) {
        // A dialog is attached only when showDislike is set, the ad offers filter words and the
        // activity exists; otherwise the method returns without attaching anything.
        if (showDislike) {
            List<FilterWord> words = ad.getDislikeInfo().getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
            if (activity == null) {
                return;
            }
            // Choosing an item shows its name in a toast and reports the view's hashCode through
            // onDislike; an exception while building or attaching the dialog leaves the ad without
            // it.
            try {
                final DislikeDialog mDislikeDialog = new DislikeDialog(activity, words);
                mDislikeDialog.setDislikeCallback(item -> {
                    ToastUtils.show(item.getName());
                    callback.onDislike(view.hashCode());
                });
                ad.setDislikeDialog(mDislikeDialog);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 获取广告代码id
     */
    public final String getCodeId(int type) {
        // Types 4 and 8 have their own code ids; every other type uses the default.
        switch (type) {

            case 4:
                return "YOUR_CSJ_CODE_ID_4";

            case 8:
                return "YOUR_CSJ_CODE_ID_8";

            default:
                return "YOUR_CSJ_CODE_ID_DEFAULT";

        }
    }

    /**
     * 获取模板广告高度
     */
    public final int getAdType(int type) {
        // Returns 0 for every type; loadToutiaoAd passes this value as the express view height.
        return 0;
    }

    /**
     * 获取广告数量
     */
    public final int getAdCount(int type) {
        // Every type requests one ad; the render callbacks compare their counts with this value.
        switch (type) {

            case 8:
                return 1;

            default:
                return 1;

        }
    }

    /**
     * 获取广告宽度
     */
    public final int getSlotWidth(Context context, int type) {
        // Width in dp for Toutiao. The default is half the screen minus 4, so a screen that px2dp
        // reports as 360 gives 360 / 2 - 4 = 176. Type 8 uses the full width and type 4 a fixed
        // 272.
        switch (type) {
            default:
                //计算宽度
                return DensityUtils.px2dp(ScreenUtils.getScreenWidth(context)) / 2 - 4;

            case 8:
                return DensityUtils.px2dp(ScreenUtils.getScreenWidth(context));

            case 4:
                return 272;

        }
    }

    /**
     * 获取快手广告宽度
     */
    public final int getSlotHeight(Context context, int type) {
        // Gives the same widths as getSlotWidth but in pixels, and is used as the Kuaishou width.
        // For the default type, a 1080 px screen with dp2px(4) = 12 gives 540 - 12 = 528.
        switch (type) {
            default:
                //计算宽度
                return ScreenUtils.getScreenWidth(context) / 2 - DensityUtils.dp2px(4);

            case 8:
                return ScreenUtils.getScreenWidth(context);

            case 4:
                return DensityUtils.dp2px(272);

        }
    }

    /**
     * 获取广告高度
     */
    public final int getSlotHeightRatio(Context context, int type) {
        // Pixel height at 16:9 of the default half-width, with integer halving first: 528 * 9 / 16
        // = 297. Types 4 and 8 give 0.
        switch (type) {
            default:
                //按16:9计算高度
                return (int)  ((ScreenUtils.getScreenWidth(context) / 2 - DensityUtils.dp2px(4)) * 9f / 16f);

            case 8:
            case 4:
                return 0;

        }
    }

    /**
     * 获取广告宽度
     */
    public final int getExpressWidth(Context context, int type) {
        // Returns the same dp values as getSlotWidth, used for the GDT ADSize.
        switch (type) {
            default:
                //计算宽度
                return DensityUtils.px2dp(ScreenUtils.getScreenWidth(context)) / 2 - 4;

            case 8:
                return DensityUtils.px2dp(ScreenUtils.getScreenWidth(context));

            case 4:
                return 272;

        }
    }

    /**
     * 获取广告高度
     */
    public final int getExpressHeight(Context context, int type) {
        // The default height is the half-width times 1.78, truncated: 176 * 1.78 = 313.28, which
        // becomes 313 dp. Types 4 and 8 pass 0.
        switch (type) {
            default:
                //计算高度
                return (int) ((DensityUtils.px2dp(ScreenUtils.getScreenWidth(context)) / 2 - 4) * 1.78f);

            case 8:
            case 4:
                return 0;

        }
    }

    /**
     * 获取快手广告位id
     */
    public final long getSlotId(int type) {
        // Each type other than 4 and 8 uses the default slot id.
        switch (type) {
            case 8:
                return 0L;

            case 4:
                return 2222222222L;

            default:
                return 1111111111L;

        }
    }

    /**
     * 获取优量汇广告位id
     */
    public final String getPlacementId(int type) {
        // Splits by type the same way getCodeId does.
        switch (type) {

            case 4:
                return "YOUR_GDT_POS_ID_4";

            case 8:
                return "YOUR_GDT_POS_ID_8";

            default:
                return "YOUR_GDT_POS_ID_DEFAULT";

        }
    }

    /**
     * Loads type 4 from Kuaishou or GDT with equal odds. The budget is set to 4, so a Kuaishou
     * error or a GDT no-ad result ends with onError. A GDT batch whose renders all fail still
     * moves to loadToutiaoAd, and its first error also ends the chain.
     */
    public void loadRandomAd(Activity activity, AdLoadCallback callback) {

        if (!AdConfigManager.getConfig().isEnabled()) {
            callback.onError();
            return;
        }

        if (activity == null || MyApplication.isGraphicMode()) {
            callback.onError();
            return;
        }

        //随机广告
        errorCount = 4;

        // nextBoolean gives each SDK half the calls.
        Random random = new Random();
        if (random.nextBoolean()) {
            loadKuaishouAd(activity, 4, callback);
        } else {
            loadGdtAd(activity, 4, callback);
        }
    }

    /**
     * Starts a type 8 load on the Toutiao path. errorCount is not reset here, so the retries left
     * are whatever the previous chain left behind. Type 8 renders are delivered without the type 2
     * height check.
     */
    public void loadToutiaoOnly(Activity activity, AdLoadCallback callback) {

        if (!AdConfigManager.getConfig().isEnabled()) {
            callback.onError();
            return;
        }

        if (activity == null || MyApplication.isGraphicMode()) {
            callback.onError();
            return;
        }
        //抖音广告
        loadToutiaoAd(activity, 8, callback);
    }
}
