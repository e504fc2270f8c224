/*
 * Shows interstitial and full-screen video ads, picking one of three ad SDKs and falling back
 * across them when a load fails. Both flows rotate through the same cycle, GDT to TT to KS and
 * back to GDT, by having each failure callback start the next loader. Each flow keeps its own
 * retry counter, which its public entry method resets, and it gives up after four failed loads in
 * total. The single GDT ad object is shared by both flows, and loading a new one destroys the
 * previous one. Only the full-screen paths record lastShowTime and report a close.
 */
package ads.interstitial;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bridato.banavideo.MyApplication;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import app.helper.TaskStateManager;
import app.image.DownloadPopupHelper;

import common.config.AdConfigManager;
import adsdk.config.AdSdkFactory;
import app.widget.util.DensityUtils;
import com.common.util.ScreenUtils;

import java.util.List;
import java.util.Random;

public class InterstitialAdManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built manager to
     * other threads.
     */
    public static volatile InterstitialAdManager instance;
    /**
     * Shared by the interstitial and full-screen GDT loaders; each of them destroys whatever is
     * held here before replacing it, so starting one flow discards an ad still held by the other.
     */
    public UnifiedInterstitialAD unifiedAd;
    // 各广告源轮流重试的次数，达到 4 次后回调失败
    public int retryCount = 0;
    // 全屏广告链路单独计数，与插屏链路互不影响
    private int fullScreenRetryCount = 0;
    /**
     * Epoch milliseconds of the last full-screen ad shown, set by the GDT exposure and the TT and
     * KS show callbacks; the interstitial paths never update it.
     */
    public long lastShowTime;

    /**
     * Per request, either onAdReady or onError is expected from one of the three loaders, after
     * any fallbacks have run.
     */
    public interface InterstitialListener {
        void onAdReady();
        void onError();
    }

    /**
     * Entry point for interstitials: checks the global ad switch, resets the shared retry counter,
     * then picks the first SDK; the later fallbacks are driven by the load callbacks.
     */
    public void showInterstitial(Activity activity, InterstitialListener listener) {
        if (!AdConfigManager.getInstance().isAdEnabled()) {
            listener.onError();
            return;
        }
        retryCount = 0;
        if (TaskStateManager.getInstance().isUnChinaUser(activity)) {
            // Because onError in the KS loader increments first, the counter becomes 5, and 5 >= 4
            // goes straight to onError without trying GDT.
            retryCount = 4; // 标记为已达最大重试次数，失败时不再重试
            loadKsInterstitial(activity,listener);
            return;
        }
        // A value of 8 starts with GDT and 4 starts with KS; any other value, including an unset
        // 0, starts with TT.
        int adType = MyApplication.adInterType;
        if (adType == 8) {
            loadGdtInterstitial(activity, listener);
        } else if (adType == 4) {
            loadKsInterstitial(activity, listener);
        } else {
            loadTtInterstitial(activity, listener);
        }
    }

    /**
     * Creates a fresh GDT interstitial, shows it as soon as it is received, and on no-fill hands
     * off to TT while retryCount stays below 4.
     */
    public final void loadGdtInterstitial(Activity activity, InterstitialListener listener) {
        // 先释放旧的
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
        unifiedAd = new UnifiedInterstitialAD(activity, "YOUR_GDT_INTERSTITIAL_POS_ID", new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // The ad is shown before onAdReady, so by the time the caller hears of it the ad
                // is already on screen.
                unifiedAd.show(activity);
                listener.onAdReady();
            }

            @Override
            public void onVideoCached() {}
            @Override
            public void onADExposure() {}
            @Override
            public void onADClicked() {}

            @Override
            public void onADClosed() {}

            @Override
            public void onADLeftApplication() {}
            @Override
            public void onADOpened() {}

            @Override
            public void onRenderSuccess() {
            }
            @Override
            public void onRenderFail() {
                //渲染失败
            }

            @Override
            public void onNoAD(AdError adError) {
                // Starting from TT with retryCount at 0: TT fails (1) to KS, KS fails (2) to GDT,
                // GDT fails (3) to TT, and TT fails (4) to onError, so at most four loads run.
                retryCount++;
                if (retryCount >= 4) {
                    listener.onError();
                } else {
                    loadTtInterstitial(activity, listener);
                }
            }

        });
        unifiedAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setDetailPageMuted(false)
                .build());
        unifiedAd.loadAD();
        // The same flag picks the download type of the TT slots, so every SDK follows one
        // download-confirmation setting.
        if (MyApplication.isDownloadPopup) {
            unifiedAd.setDownloadConfirmListener(DownloadPopupHelper.downloadConfirmListener);
        }
    }

    /**
     * Requests one KS interstitial; a load error counts toward retryCount and falls back to GDT,
     * while a successful load shows the ad right away.
     */
    public final void loadKsInterstitial(Activity activity, InterstitialListener listener) {
        KsScene scene = new KsScene.Builder(6998000002L).adNum(1).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                retryCount++;
                if (retryCount >= 4) {
                    listener.onError();
                } else {
                    loadGdtInterstitial(activity, listener);
                }
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                // A null or empty result fails the request at once; it neither counts as a retry
                // nor tries another SDK.
                if (adList == null || adList.isEmpty()) {
                    listener.onError();
                } else {
                    // Each returned ad is shown with sound off, and onAdReady fires once per ad,
                    // directly after the show call rather than from the ad's own show callback.
                    for (KsInterstitialAd ad : adList) {
                        KsVideoPlayConfig adPlayConfigImpl = new KsVideoPlayConfig.Builder()
                                .videoSoundEnable(false)
                                .build();
                        ad.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {}
                            @Override
                            public void onAdShow() {}
                            @Override
                            public void onAdClosed() {}
                            @Override
                            public void onSkippedAd() {}
                            @Override
                            public void onPageDismiss() {}
                            @Override
                            public void onVideoPlayStart() {}
                            @Override
                            public void onVideoPlayEnd() {}
                            @Override
                            public void onVideoPlayError(int i, int i1) {}
                        });
                        ad.showInterstitialAd(activity, adPlayConfigImpl);
                        listener.onAdReady();
                    }
                }
            }

            @Override
            public void onRequestResult(int i) {
            }
        });
    }

    public final void loadTtInterstitial(Activity activity, InterstitialListener listener) {
        int w = ScreenUtils.getScreenWidth(activity);
        // The express view width is half the screen width, converted from pixels by
        // DensityUtils.px2dp; the full-screen slot uses the whole width instead.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_INTERSTITIAL_CODE_ID")
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setDownloadType(MyApplication.isDownloadPopup ? 1 : 0)
                .setExpressViewAcceptedSize(DensityUtils.px2dp(w)/ 2,0)
                .setOrientation(1)
                .build();

        AdSdkFactory.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Every TT error is first passed to the overseas-error handler; the retry counting
                // and fallback to KS still run afterward.
                TaskStateManager.getInstance().handleOverseasError(activity,i,s);
                retryCount++;
                if (retryCount >= 4) {
                    listener.onError();
                } else {
                    loadKsInterstitial(activity, listener);
                }
            }
            @Override
            public void onFullScreenVideoCached() {
            }
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A null ad ends the request with onError and no fallback, leaving retryCount
                // unchanged.
                if (ad == null) {
                    listener.onError();
                    return;
                }
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Unlike the GDT and KS paths, onAdReady here waits until the SDK reports
                        // the ad as shown.
                        listener.onAdReady();
                    }
                    @Override
                    public void onAdVideoBarClick() {
                    }
                    @Override
                    public void onAdClose() {
                    }
                    @Override
                    public void onVideoComplete() {
                    }
                    @Override
                    public void onSkippedVideo() {
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    /**
     * Adds onClose to the interstitial callbacks, because the full-screen loaders report when the
     * user dismisses the ad.
     */
    public interface FullScreenListener { void onAdReady(); void onClose(); void onError(); }

    /**
     * Lazily creates the single manager; the second null check inside the lock stops two threads
     * from each building one.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) instance = new InterstitialAdManager();
            }
        }
        return instance;
    }

    /**
     * Entry point for full-screen ads: checks the global ad switch, resets only the full-screen
     * counter, then starts with TT or GDT at random.
     */
    public void showFullScreen(Activity activity, FullScreenListener listener) {
        if (!AdConfigManager.getInstance().isAdEnabled()) {
            listener.onError();
            return;
        }
        // This is a separate counter, so a running interstitial request neither uses up nor resets
        // the full-screen budget.
        fullScreenRetryCount = 0;
        // Each call has an even chance of starting with TT or GDT; KS is reached only as a
        // fallback after a TT failure.
        boolean sdkType = new Random().nextBoolean();
        if (sdkType) {
            loadTtFullScreen(activity, listener);
        } else {
            loadGdtFullScreen(activity, listener);
        }
    }

    /**
     * Same as the GDT interstitial loader, except it loads and shows the full-screen format,
     * reports close, and stamps lastShowTime on exposure.
     */
    public final void loadGdtFullScreen(Activity activity, FullScreenListener listener) {
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
        unifiedAd = new UnifiedInterstitialAD(activity, "YOUR_GDT_FULLSCREEN_POS_ID", new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // onAdReady is fired right after the show call, before exposure has set
                // lastShowTime.
                unifiedAd.showFullScreenAD(activity);
                listener.onAdReady();
            }

            @Override
            public void onVideoCached() {}

            @Override
            public void onADExposure() {
                lastShowTime = System.currentTimeMillis();
            }

            @Override
            public void onADClicked() {}

            @Override
            public void onADClosed() {
                // The only way the GDT full-screen path tells the caller that the ad was
                // dismissed.
                listener.onClose();
            }

            @Override
            public void onADLeftApplication() {}


            @Override
            public void onADOpened() {}

            @Override
            public void onRenderSuccess() {
            }
            @Override
            public void onRenderFail() {
                //渲染失败
            }

            @Override
            public void onNoAD(AdError adError) {
                // Mirrors the interstitial cycle: GDT fails to TT, TT to KS, KS to GDT, and the
                // fourth failure in a row calls onError.
                fullScreenRetryCount++;
                if (fullScreenRetryCount >= 4) {
                    listener.onError();
                } else {
                    loadTtFullScreen(activity, listener);
                }
            }

        });
        unifiedAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setDetailPageMuted(false)
                .build());
        unifiedAd.loadFullScreenAD();
        if (MyApplication.isDownloadPopup) {
            unifiedAd.setDownloadConfirmListener(DownloadPopupHelper.downloadConfirmListener);
        }
    }

    /**
     * Full-screen TT slot at the whole screen width in dp; its errors skip the overseas handler
     * that the interstitial TT path calls.
     */
    public final void loadTtFullScreen(Activity activity, FullScreenListener listener) {
        int w = ScreenUtils.getScreenWidth(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_FULLSCREEN_CODE_ID")
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setDownloadType(MyApplication.isDownloadPopup ? 1 : 0)
                .setExpressViewAcceptedSize(DensityUtils.px2dp(w),0)
                .setOrientation(1)
                .build();

        AdSdkFactory.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                fullScreenRetryCount++;
                if (fullScreenRetryCount >= 4) {
                    listener.onError();
                } else {
                    // A TT failure here falls back to the KS full-screen loader, not to the KS
                    // interstitial loader.
                    loadKsFullScreenAd(activity, listener);
                }
            }
            @Override
            public void onFullScreenVideoCached() {
            }
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A null ad fails the request without a fallback and without touching
                // fullScreenRetryCount.
                if (ad == null) {
                    listener.onError();
                    return;
                }
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // The time is stamped before onAdReady, so a listener that reads
                        // lastShowTime sees this show.
                        lastShowTime = System.currentTimeMillis();
                        listener.onAdReady();
                    }
                    @Override
                    public void onAdVideoBarClick() {
                    }
                    @Override
                    public void onAdClose() {
                        listener.onClose();
                    }
                    @Override
                    public void onVideoComplete() {
                    }
                    @Override
                    public void onSkippedVideo() {
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
        });
    }

    /**
     * Loads one KS interstitial for the full-screen flow, tracking the show time and close, and on
     * error falls back to GDT full-screen.
     */
    public final void loadKsFullScreenAd(Activity activity, FullScreenListener listener) {
        KsScene scene = new KsScene.Builder(6998000005L).adNum(1).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                fullScreenRetryCount++;
                if (fullScreenRetryCount >= 4) {
                    listener.onError();
                } else {
                    loadGdtFullScreen(activity, listener);
                }
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                // An empty or null list reports onError without retrying, as in the KS
                // interstitial loader.
                if (adList == null || adList.isEmpty()) {
                    listener.onError();
                } else {
                    for (KsInterstitialAd ad : adList) {
                        KsVideoPlayConfig adPlayConfigImpl = new KsVideoPlayConfig.Builder()
                                .videoSoundEnable(false)
                                .build();
                        ad.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {}
                            @Override
                            public void onAdShow() {
                                lastShowTime = System.currentTimeMillis();
                            }
                            @Override
                            public void onAdClosed() {
                                // Forwards dismissal so the caller can continue after the ad; this
                                // is the only close signal on the KS path.
                                listener.onClose();

                            }
                            @Override
                            public void onSkippedAd() {}
                            @Override
                            public void onPageDismiss() {}
                            @Override
                            public void onVideoPlayStart() {}
                            @Override
                            public void onVideoPlayEnd() {}
                            @Override
                            public void onVideoPlayError(int i, int i1) {}
                        });
                        ad.showInterstitialAd(activity, adPlayConfigImpl);
                        // Fires once per returned ad straight after the show call, which may be
                        // before onAdShow has set lastShowTime.
                        listener.onAdReady();

                    }
                }
            }

            @Override
            public void onRequestResult(int i) {
            }
        });
    }
}
