/*
 * Loads a batch of up to three draw-style video ad views from one of three ad SDKs and hands the
 * rendered views to an AdLoadCallback. loadAd checks the global switch and device and user
 * conditions, then picks a starting loader from MyApplication.adDrawFlowType or at random. When a
 * loader fails, the next one in the cycle TTAdNative, KsLoadManager, NativeExpressAD, TTAdNative
 * runs, and retryCount is carried through the whole chain. The singleton's retryCount,
 * renderFailCount, loadedAdCount and clickedIds fields are shared by every loader, and each
 * delivered view carries a tag under R.id.ttNativeExpressAd that names its source.
 */
package ads.interstitial;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.luck.picture.lib.immersive.RomUtils;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import app.helper.TaskStateManager;

import common.config.AdConfigManager;
import adsdk.config.AdSdkFactory;
import app.widget.util.DensityUtils;
import com.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

/**
 * Draw广告加载管理类（穿山甲、快手、优量汇）
 */
public class AdLoader {

    public static volatile AdLoader instance = null;
    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each creating an instance, and the volatile field makes the finished object
     * visible to other threads.
     */
    public static AdLoader getInstance(){
        if (instance == null){
            synchronized (AdLoader.class){
                if (instance == null){
                    instance = new AdLoader();
                }
            }
        }
        return instance;
    }

    public static List<View> drawViews = new ArrayList<>();

    public static List<View> expressViews = new ArrayList<>();

    /**
     * 优量汇最近一次返回的广告数量
     */
    public int loadedAdCount;

    /**
     * Replaced on each loadNativeExpressAd call; the video option and the load request are then
     * applied through this field.
     */
    public NativeExpressAD expressAd;

    /**
     * 失败后依次切换 穿山甲→快手→优量汇→穿山甲，累计4次失败后回调onError
     */
    public int retryCount = 0;

    /**
     * Counts the ads in the current batch whose render failed. Together with the size of the
     * success list, it shows when every ad in the batch has reported back.
     */
    public int renderFailCount = 0;

    /**
     * 标识已被点击广告id
     */
    public HashSet<Integer> clickedIds = new HashSet<>();

    /**
     * Receives either the rendered views of a batch, or a failure once the retry chain reaches
     * four attempts or a batch comes back empty.
     */
    public interface AdLoadCallback{
        void onAdsLoaded(List<View> views);
        void onError();
    }

    /**
     * Checks run in a fixed order: the global switch, then the Oppo review mode, then a null
     * context, then non-China users, and only then the normal flow-type choice.
     */
    public void loadAd(Context context, AdLoadCallback callback){
        //全局开关关闭则不加载
        if (!AdConfigManager.getInstance().isAdEnabled()){
            callback.onError();
            return;
        }

        //Oppo审核期间只加载快手广告
        if (RomUtils.isOppo() && MyApplication.isOppoVerify){
            // This path runs before the null-context check and does not reset retryCount, so a Ks
            // failure continues from whatever count the previous load left.
            loadKsDrawAd(context, callback);
            return;
        }

        if (context == null){
            callback.onError();
            return;
        }

        if (TaskStateManager.getInstance().isUnChinaUser(context)){
            // Starting at 2 allows only two attempts. If Ks fails, the count becomes 3 and
            // NativeExpressAD runs; if that fails too, the count reaches 4 and onError fires, so
            // TTAdNative is never tried.
            retryCount = 2;
            loadKsDrawAd(context,callback);
            return;
        }

        // Resetting to 0 gives the normal chain four attempts. Starting from TT: TT fails (1), Ks
        // fails (2), NativeExpressAD fails (3), TT fails (4), then onError.
        retryCount = 0;

        // Flow type 2 starts with TTAdNative, 4 with Ks and 8 with NativeExpressAD; any other
        // value falls through to a random choice.
        if (MyApplication.adDrawFlowType == 2){
            loadTtDrawAd(context,callback);
        }else if (MyApplication.adDrawFlowType == 4){
            loadKsDrawAd(context,callback);
        }else if (MyApplication.adDrawFlowType == 8){
            loadNativeExpressAd(context,callback);
        }else {
            //其他类型，随机加载穿山甲或快手
            Random random = new Random();
            // An even chance between TT and Ks, so in this branch NativeExpressAD is reached only
            // through failover.
            if (random.nextBoolean()){
                loadTtDrawAd(context,callback);
            }else {
                loadKsDrawAd(context,callback);
            }
        }
    }

    /**
     * 加载穿山甲DrawAd
     */
    public final void loadTtDrawAd(Context context, AdLoadCallback callback){
        // The width is read in pixels and converted with DensityUtils.px2dp for the slot's
        // accepted width; the height is passed as 0.
        int screenWidth = ScreenUtils.getScreenWidth(context.getApplicationContext());

        // Cleared before the request so that render failures from an earlier batch do not count
        // toward this batch's completion check.
        renderFailCount = 0;

        TTAdNative ttAdNative = AdSdkFactory.getAdManager().createAdNative(context);
        AdSlot slot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_DRAW_CODE_ID")
                .setSupportDeepLink(true)
                .setIsAutoPlay(true)
                .setExpressViewAcceptedSize(DensityUtils.px2dp(screenWidth), 0)
                .setDownloadType(MyApplication.isDownloadPopup ? 1 : 0)
                .setAdCount(3)
                .build();
        ttAdNative.loadExpressDrawFeedAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                //海外拉取穿山甲报错统计
                TaskStateManager.getInstance().handleOverseasError(context,code,message);

                // The count is incremented before the limit check, so the fourth consecutive
                // failure anywhere in the chain ends it; below that, Ks is tried next.
                retryCount++;
                if (retryCount >= 4){
                    callback.onError();
                }else {
                    loadKsDrawAd(context,callback);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result reports onError at once, without advancing the retry
                // chain.
                if (ads == null || ads.isEmpty()){
                    callback.onError();
                    return;
                }
                // One list per batch, shared by the render callbacks of all its ads. The batch
                // completes when successes plus render failures equal ads.size().
                List<View> havingLoadAllAds = new ArrayList<>();
                for (TTNativeExpressAd ad : ads){
                    ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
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
                        public void onVideoAdPaused() {

                        }

                        @Override
                        public void onVideoAdContinuePlay() {

                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {

                        }

                        @Override
                        public void onVideoAdComplete() {

                        }

                        @Override
                        public void onClickRetry() {

                        }
                    });

                    ad.setCanInterruptVideoPlay(true);

                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            // TT clicks are recorded by the hashCode of the clicked view.
                            if (!clickedIds.contains(view.hashCode())) {
                                clickedIds.add(view.hashCode());
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            renderFailCount++;
                            // Example with 3 ads: two render, then the third fails, so 2 + 1 = 3
                            // and the two views are delivered. If all three fail, 0 + 3 = 3 and
                            // onError fires.
                            if (havingLoadAllAds.size() + renderFailCount == ads.size()){
                                if (havingLoadAllAds.isEmpty()){
                                    callback.onError();
                                }else {
                                    callback.onAdsLoaded(havingLoadAllAds);
                                }
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // Tag 0 marks a TTAdNative view; Ks views use 2 and NativeExpressAD
                            // views use 1.
                            view.setTag(R.id.ttNativeExpressAd, 0);
                            havingLoadAllAds.add(view);
                            // The batch is delivered once, after every ad in it has finished rendering.
                            if (havingLoadAllAds.size() + renderFailCount == ads.size()){
                                callback.onAdsLoaded(havingLoadAllAds);
                            }
                        }
                    });

                    // Rendering is asynchronous, and its outcome arrives through onRenderSuccess
                    // or onRenderFail above.
                    ad.render();
                }
            }
        });
    }

    /**
     * 加载快手DrawAd
     */
    public final void loadKsDrawAd(Context context, AdLoadCallback callback){
        // 快手Draw广告位id
        KsScene scene = new KsScene.Builder(0L)
                .adNum(3)
                .build();
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int i, String s) {
                // After a Ks failure the chain moves on to NativeExpressAD, unless this was the
                // fourth failure.
                retryCount++;
                if (retryCount >= 4){
                    callback.onError();
                }else {
                    loadNativeExpressAd(context,callback);
                }
            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> list) {
                if (list != null && !list.isEmpty()){
                    List<View> havingLoadAllAds = new ArrayList<>();
                    for (KsDrawAd ad : list){
                        ad.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onAdClicked() {
                                // Ks clicks are recorded by the hashCode of the KsDrawAd object,
                                // not of its view.
                                if (!clickedIds.contains(ad.hashCode())) {
                                    clickedIds.add(ad.hashCode());
                                }
                            }

                            @Override
                            public void onVideoPlayStart() {

                            }

                            @Override
                            public void onVideoPlayPause() {

                            }

                            @Override
                            public void onVideoPlayResume() {

                            }

                            @Override
                            public void onVideoPlayEnd() {

                            }

                            @Override
                            public void onVideoPlayError() {

                            }
                        });
                        // Ks views are built synchronously inside this loop, so no render counting
                        // is needed here.
                        View view = ad.getDrawView(context);
                        // Tag 2 marks a Ks view.
                        view.setTag(R.id.ttNativeExpressAd, 2);
                        havingLoadAllAds.add(view);
                        // The size reaches list.size() only on the last iteration, so the batch is
                        // delivered once with every view.
                        if (havingLoadAllAds.size() == list.size()){
                            callback.onAdsLoaded(havingLoadAllAds);
                        }
                    }
                }else {
                    // A null or empty list reports onError directly, without moving on to the next
                    // loader.
                    callback.onError();
                }
            }
        });
    }

    /**
     * 加载优量汇NativeExpressAd
     */
    public final void loadNativeExpressAd(Context context, AdLoadCallback callback){
        // Cleared so this batch's completion check counts only its own render failures.
        renderFailCount = 0;

        // Created before the request and captured by the listener, so all render callbacks of this
        // load add to the same list.
        List<View> havingLoadAllAds = new ArrayList<>();
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        expressAd = new NativeExpressAD(context,adSize,"YOUR_YLH_DRAW_POS_ID",new NativeExpressAD.NativeExpressADListener(){
            @Override
            public void onNoAD(AdError adError) {
                // After a NativeExpressAD failure the chain returns to TTAdNative, unless this was
                // the fourth failure.
                retryCount++;
                if (retryCount >= 4){
                    callback.onError();
                }else {
                    loadTtDrawAd(context,callback);
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                // Tag 1 marks a NativeExpressAD view.
                view.setTag(R.id.ttNativeExpressAd, 1);
                havingLoadAllAds.add(view);
                // Delivered once every ad actually returned has finished rendering.
                if (havingLoadAllAds.size() + renderFailCount == loadedAdCount){
                    callback.onAdsLoaded(havingLoadAllAds);
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
                // Example: 2 ads are returned; one fails (0 + 1 = 1), then the other fails (0 + 2
                // = 2) and onError fires. If the second had rendered instead, its view would be
                // delivered.
                renderFailCount++;
                // Uses the number of ads actually returned, not the fixed 3 of loadAD(3).
                if (havingLoadAllAds.size() + renderFailCount == loadedAdCount){
                    if (havingLoadAllAds.isEmpty()){
                        callback.onError();
                    }else {
                        callback.onAdsLoaded(havingLoadAllAds);
                    }
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView adView)
            {
                // NativeExpressAD clicks are recorded by the hashCode of the ad view.
                if (!clickedIds.contains(adView.hashCode())) {
                    clickedIds.add(adView.hashCode());
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {}

            @Override
            public void onADClosed(NativeExpressADView view) {}

            @Override
            public void onADLoaded(List<NativeExpressADView> adList)
            {
                // An empty result reports onError without retrying, and loadedAdCount keeps its
                // previous value.
                if(adList == null || adList.isEmpty()){
                    callback.onError();
                    return;
                }
                int numAds = adList.size();
                // Stored before any render starts, so the render callbacks compare against the
                // number actually returned.
                loadedAdCount = numAds;
                for (int i = 0; i < numAds; i++)
                {
                    NativeExpressADView adItem = adList.get(i);
                    adItem.setMediaListener(new NativeExpressMediaListener()
                    {
                        @Override
                        public void onVideoInit(NativeExpressADView adView)
                        {
                        }

                        @Override
                        public void onVideoLoading(NativeExpressADView adView)
                        {
                        }

                        @Override
                        public void onVideoCached(NativeExpressADView adView)
                        {
                        }

                        @Override
                        public void onVideoReady(NativeExpressADView adView, long duration)
                        {
                        }

                        @Override
                        public void onVideoStart(NativeExpressADView adView)
                        {
                        }

                        @Override
                        public void onVideoPause(NativeExpressADView adView)
                        {
                        }

                        @Override
                        public void onVideoComplete(NativeExpressADView adView)
                        {
                        }

                        @Override
                        public void onVideoError(NativeExpressADView adView, AdError error)
                        {
                        }

                        @Override
                        public void onVideoPageOpen(NativeExpressADView adView)
                        {
                        }

                        @Override
                        public void onVideoPageClose(NativeExpressADView adView)
                        {
                        }
                    });
                    // Each render reports through onRenderSuccess or onRenderFail on the listener
                    // passed to the constructor.
                    adItem.render();
                }
            }
        });

        VideoOption.Builder builder = new VideoOption.Builder();
        // Sets autoplay policy 1, with sound on both in the feed and on the detail page.
        VideoOption videoOption = builder.setAutoPlayPolicy(1)
                .setAutoPlayMuted(false)
                .setDetailPageMuted(false)
                .build();
        expressAd.setVideoOption(videoOption);
        // Requests three ads; the number returned may be smaller.
        expressAd.loadAD(3);

        // The download confirm policy is applied only when MyApplication.isDownloadPopup is set.
        if (MyApplication.isDownloadPopup){
            expressAd.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.Default);
        }
    }
}
