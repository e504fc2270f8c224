/*
 * Runs a reward-ad flow through a process-wide singleton. It checks config, may ask for
 * confirmation, picks an ad network, and loads and shows a reward video behind a loading dialog.
 * The network is chosen from MyApplication type flags and from per-network click counts in the
 * stored AdvertEntity. A failed load passes the same activity, coin amount and callback to the
 * next network (GDT to CSJ, CSJ to KS, KS to GDT, GroMore to CSJ) until the shared failCount
 * reaches four. When an ad closes, loadServerReward decides the payout from lastAdTime and
 * adClicked, which the listeners set during playback.
 */
package ads.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.entity.AdvertEntity;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.zhouyou.http.exception.ApiException;

import common.config.AdConfigManager;
import adsdk.config.AdSdkFactory;
import adsdk.util.AdEventReporter;
import adsdk.util.AdGuard;
import app.config.ApiService;
import app.dialog.ConfirmCheckDialog;
import app.dialog.LoadingDialog;
import app.helper.TaskStateManager;
import com.zhouyou.http.callback.SimpleCallBack;
import com.common.util.ScreenUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class RewardAdManager {

    /**
     * Millisecond time of the last ad show or exposure. Its initial 0 makes the 15-second check
     * pass when no ad was stamped.
     */
    public long lastAdTime = 0;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile RewardAdManager instance;
    /**
     * Static and shared by every listener. It is reset at dispatch and at ad start, set by click
     * callbacks, and read by loadServerReward.
     */
    public static boolean adClicked;
    public LoadingDialog loadingDialog;
    /**
     * Reset to true on each dispatch and overwritten by each CSJ load, from the ad's interaction
     * type.
     */
    public static boolean isDownloadAd = true;
    /**
     * Network load failures within one flow; reset to 0 by dispatchRewardLoad, and at 4 or more no
     * further network is tried.
     */
    public int failCount = 0;

    public GMRewardAd gromoreAd;
    /**
     * Used only by the GroMore listeners to stop the payout after a failed show or playback.
     */
    public boolean adAvailable = true;
    /**
     * Kept as a field so the anonymous listener's onADLoad can show the ad that loadGdtReward
     * created.
     */
    public RewardVideoAD gdtAd;

    /**
     * onRewarded receives the coins paid, 0 when none were asked for; onError receives a short
     * code such as "1001" for disabled ads; onClose ends a flow that paid nothing.
     */
    public interface RewardCallback {
        void onRewarded(int coin);

        void onError(String msg);

        void onClose();
    }

    public interface SuccessCallback {
        void onReward(int coin);
    }

    public static RewardAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        return instance;
    }

    public boolean getAdAvailable() {
        return adAvailable;
    }

    public void setAdAvailable(boolean available) {
        adAvailable = available;
    }

    public GMRewardAd getGromoreAd() {
        return gromoreAd;
    }

    public int getFailCount() {
        return failCount;
    }

    public void incrementFailCount() {
        failCount++;
    }

    /**
     * Static, taking the manager explicitly, so the CSJ and KS listeners can stamp the time on
     * their owner's manager.
     */
    public static void setLastAdTime(RewardAdManager manager, long time) {
        manager.lastAdTime = time;
    }

    /**
     * Each retry method forwards directly to the matching load method with the same arguments.
     */
    public void retryServerReward(Activity activity, int coin, RewardCallback callback) {
        loadServerReward(activity, coin, callback);
    }

    public void retryCsjReward(Activity activity, int coin, RewardCallback callback) {
        loadCsjReward(activity, coin, callback);
    }

    public void retryKsReward(Activity activity, int coin, RewardCallback callback) {
        loadKsReward(activity, coin, callback);
    }

    public void retryGdtReward(Activity activity, int coin, RewardCallback callback) {
        loadGdtReward(activity, coin, callback);
    }

    /**
     * @param coin 奖励金币数，0 表示不发放金币
     */
    public void loadRewardAdIfAllowed(Activity activity, int coin, RewardCallback callback) {
        // Both the ad and the reward switches must be on, or the flow ends with "1001". If AdGuard
        // blocks, the method returns without calling the callback.
        if (AdConfigManager.getInstance().isAdEnabled() && AdConfigManager.getInstance().isRewardEnabled()) {
            if (AdGuard.isBlocked()) return;
            // The reward count is increased and the watch flag cleared before any ad loads, so an
            // attempt is counted even when every network fails.
            TaskStateManager.getInstance().incrementRewardCount(activity);
            TaskStateManager.getInstance().setWatchReward(activity, false);
            dispatchWithWarmCheck(activity, coin, callback);
        } else {
            callback.onError("1001");
        }
    }

    public final void dispatchWithWarmCheck(Activity activity, int coin, RewardCallback callback) {
        //播放-聚合激励
        if (!TaskStateManager.getInstance().isWatchVideoWarm(activity)) {
            // Without the warm flag, loading starts only from the confirm dialog's action.
            new ConfirmCheckDialog(activity, () -> dispatchRewardLoad(activity, coin, callback)).show();
        } else {
            dispatchRewardLoad(activity, coin, callback);
        }
    }

    public final void dispatchRewardLoad(Activity activity, int coin, RewardCallback callback) {
        // Resets per-flow state so that fail counts, download and click flags from an earlier flow
        // do not carry over.
        failCount = 0;
        isDownloadAd = true;
        adClicked = false;
        showLoadingDialog(activity);
        if (TaskStateManager.getInstance().isUnChinaUser(activity)) {
            //非中国用户只播放广点通激励，失败不再重试
            failCount = 4;
            loadGdtReward(activity, coin, callback);
            return;
        }
        // Priority order: non-China users, then adRewardType 16 or 32, then adH5RewardType 2, 4 or
        // 32, then routing by click counts.
        if (MyApplication.adRewardType == 16) {
            //使用gromore广告
            loadGromoreReward(activity, coin, callback);
            return;
        }
        if (MyApplication.adRewardType == 32) {
            //此类型不在这里播放
            dismissLoadingDialog();
            callback.onClose();
            return;
        }
        if (MyApplication.adH5RewardType != 0) {
            if (MyApplication.adH5RewardType == 2) {
                loadCsjReward(activity, coin, callback);
                return;
            }
            if (MyApplication.adH5RewardType == 4) {
                loadKsReward(activity, coin, callback);
                return;
            }
            if (MyApplication.adH5RewardType == 32) {
                //此类型不在这里播放
                dismissLoadingDialog();
                callback.onClose();
                return;
            }
        }
        // A network counts as open when its stored click count exceeds 20. With none open,
        // adRewardType picks the network: 1 chooses CSJ or KS at random, 2 is CSJ, 4 is KS, 8 is
        // GDT, and anything else is CSJ. With one open, a random pick is made from the other two,
        // and with two open the remaining one is used. For example, TT at 25, Tencent at 3 and KS
        // at 21 leads to GDT.
        AdvertEntity ae = TaskStateManager.getInstance().getAdvert(activity);
        boolean isTTOpen = ae.ttRewardClickCount > 20;
        boolean isTecentOpen = ae.tecentRewardClickCount > 20;
        boolean isKSOpen = ae.ksRewardClickCount > 20;
        if (!isTTOpen && !isTecentOpen && !isKSOpen) {
            //没有打开
            if (MyApplication.adRewardType == 1) {
                //50%
                if (new Random().nextBoolean()) {
                    loadCsjReward(activity, coin, callback);
                } else {
                    loadKsReward(activity, coin, callback);
                }
            } else if (MyApplication.adRewardType == 2) {
                loadCsjReward(activity, coin, callback);
            } else if (MyApplication.adRewardType == 4) {
                loadKsReward(activity, coin, callback);
            } else if (MyApplication.adRewardType == 8) {
                loadGdtReward(activity, coin, callback);
            } else {
                loadCsjReward(activity, coin, callback);
            }
        } else if (isTTOpen && !isTecentOpen && !isKSOpen) {
            //打开了穿山甲
            if (new Random().nextBoolean()) {
                loadGdtReward(activity, coin, callback);
            } else {
                loadKsReward(activity, coin, callback);
            }
        } else if (isTecentOpen && !isTTOpen && !isKSOpen) {
            if (new Random().nextBoolean()) {
                loadCsjReward(activity, coin, callback);
            } else {
                loadKsReward(activity, coin, callback);
            }
        } else if (isKSOpen && !isTecentOpen && !isTTOpen) {
            if (new Random().nextBoolean()) {
                loadGdtReward(activity, coin, callback);
            } else {
                loadCsjReward(activity, coin, callback);
            }
        } else if (isTTOpen && isTecentOpen && !isKSOpen) {
            loadKsReward(activity, coin, callback);
        } else if (isTTOpen && isKSOpen && !isTecentOpen) {
            loadGdtReward(activity, coin, callback);
        } else if (isKSOpen && isTecentOpen && !isTTOpen) {
            loadCsjReward(activity, coin, callback);
        } else {
            //全部打开，播放插屏
            InterstitialAdManager.getInstance().showFullScreen(activity, new InterstitialAdManager.FullScreenListener() {
                @Override
                public void onAdReady() {
                    // Treating the interstitial as clicked and stamping the time means the later
                    // close pays only if 15 seconds have passed, and it sends the click report.
                    adClicked = true;
                    lastAdTime = System.currentTimeMillis();
                    dismissLoadingDialog();
                }

                @Override
                public void onClose() {
                    loadServerReward(activity, coin, callback);
                }

                @Override
                public void onError() {
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * 播放-服务端激励
     */
    public final void loadServerReward(Activity activity, int coin, RewardCallback callback) {
        // For example, an ad shown at 100000 ms and closed at 110000 ms gives a difference of
        // 10000, which is below 15000, so onClose is called and no coins are saved.
        if (System.currentTimeMillis() - lastAdTime < 15000 || !AdConfigManager.getInstance().isCoinEnabled()) {
            callback.onClose();
            return;
        }
        // A coin value of 0 returns onRewarded(0) at once, skipping both the click report and the
        // server save.
        if (coin == 0) {
            callback.onRewarded(0);
            return;
        }
        // adClicked is checked first, so reportClick runs only after a click, and reportScanVideo
        // runs only when reportClick returns true.
        if (adClicked && AdEventReporter.reportClick(activity)) {
            ApiService.getInstance().reportScanVideo(activity);
        }
        // A server failure ends with onClose; only a successful save reports the coins to the
        // caller.
        ApiService.getInstance().saveCoin(coin, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                callback.onClose();
            }

            @Override
            public void onSuccess(String response) {
                callback.onRewarded(coin);
            }
        });
    }

    /**
     * 播放-广点通激励
     */
    public final void loadGdtReward(Activity activity, int coin, RewardCallback callback) {
        // Each call replaces gdtAd, and onADLoad shows whatever the field holds when the load
        // finishes.
        gdtAd = new RewardVideoAD(activity, "YOUR_GDT_REWARD_POS_ID", new RewardVideoADListener() {

            @Override
            public void onADClick() {
                AdEventReporter.reportClick(activity);
                adClicked = true;
            }

            @Override
            public void onADClose() {
                loadServerReward(activity, coin, callback);
            }

            @Override
            public void onADExpose() {
                // Exposure, not load, stamps the time that the 15-second check measures from.
                lastAdTime = System.currentTimeMillis();
            }

            @Override
            public void onADLoad() {
                adClicked = false;
                dismissLoadingDialog();
                gdtAd.showAD(activity);
            }

            @Override
            public void onError(AdError adError) {
                // GDT counts its failures directly on the field; its fallback is CSJ.
                failCount++;
                if (failCount >= 4) {
                    dismissLoadingDialog();
                    callback.onError("2");
                } else {
                    loadCsjReward(activity, coin, callback);
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onVideoComplete() {
                if (MyApplication.isOpenTecenTReward) {
                }
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onReward(Map<String, Object> map) {
            }

        });
        gdtAd.loadAD();
    }

    /**
     * 播放-Gromore激励
     */
    public final void loadGromoreReward(Activity activity, int coin, RewardCallback callback) {
        // Only one GroMore ad is held, so the previous one is destroyed before the field is
        // replaced.
        if (gromoreAd != null) {
            gromoreAd.destroy();
        }
        gromoreAd = new GMRewardAd(activity, "YOUR_GROMORE_REWARD_UNIT_ID");
        Map<String, String> customData = new HashMap<>();
        customData.put("pangle", "pangle media_extra");
        customData.put("gdt", "gdt custom data");
        customData.put("ks", "ks custom data");
        // The slot always asks for 100 of the reward named "金币", independent of the coin argument,
        // which only reaches the load callback.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(false)
                .setVolume(0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(customData)
                .setRewardName("金币")
                .setRewardAmount(100)
                .setUserID(AdConfigManager.getInstance().getUserId())
                .setUseSurfaceView(false)
                .setOrientation(1)
                .build();
        // The coin argument travels as the callback's type, for loadServerReward after close.
        gromoreAd.loadAd(adSlot, new GromoreRewardLoadCallback(this, callback, activity, coin));
    }

    /**
     * 播放-快手激励
     */
    public final void loadKsReward(Activity activity, int coin, RewardCallback callback) {
        KsScene scene = new KsScene.Builder(6998000001L)
                .screenOrientation(1)
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsRewardLoadListener(this, callback, activity, coin));
    }

    /**
     * 播放-穿山甲激励
     */
    public final void loadCsjReward(Activity activity, int coin, RewardCallback callback) {
        // Download type is 1 when MyApplication.isDownloadPopup is set, else 0; the image size
        // requested is the full screen size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_REWARD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity))
                .setDownloadType(MyApplication.isDownloadPopup ? 1 : 0)
                .setUserID(AdConfigManager.getInstance().getUserId())
                .setOrientation(1)
                .setMediaExtra("media_extra")
                .build();
        TTAdNative adNative = AdSdkFactory.getAdManager().createAdNative(activity);
        adNative.loadRewardVideoAd(adSlot, new CsjRewardLoadListener(this, activity, callback, coin));
    }


    public final void showLoadingDialog(Activity activity) {
        // Any dialog still showing is dismissed first, and the field then points at the new one.
        dismissLoadingDialog();
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
    }

    public final void dismissLoadingDialog() {
        // Does nothing when no dialog was created or the current one is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 播放激励广告，不发放金币
     */
    public void loadRewardAd(Activity activity, RewardAdManager.RewardCallback callback) {
        // A coin value of 0 makes loadServerReward report onRewarded(0) without contacting the
        // server.
        loadRewardAdIfAllowed(activity, 0, callback);
    }

    /**
     * 播放激励广告，奖励随机金币
     */
    public void loadRandomDelayRewardAd(Activity activity, RewardCallback callback) {
        // nextInt(479) yields 0 to 478, so coin ranges from 188 to 666. Half-coin mode uses
        // integer division, giving 94 to 333; for example, 189 becomes 94.
        int coin = new Random().nextInt(479) + 188;
        if (AdConfigManager.getInstance().isHalfCoin()) {
            coin = coin / 2;
        }
        loadRewardAdIfAllowed(activity, coin, callback);
    }

}
