/*
 * Receives the CSJ load result for one reward request and carries the manager, activity, callback
 * and coin amount along the failover chain. A load error adds to the manager's shared fail count.
 * It then either ends the flow with "1003" after four failures or passes the request on to the KS
 * network. A successful load records whether the ad is a download ad, attaches a
 * CsjRewardInteractionListener and shows the ad on the UI thread.
 */
package ads.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.helper.TaskStateManager;

public class CsjRewardLoadListener implements TTAdNative.RewardVideoAdListener {
    public final RewardAdManager manager;
    public final Activity activity;
    public final RewardAdManager.RewardCallback callback;
    /**
     * Holds the coin amount, since every load method passes its coin argument into this slot.
     */
    public final int type;

    public CsjRewardLoadListener(RewardAdManager manager, Activity activity, RewardAdManager.RewardCallback callback, int type) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onError(int code, String message) {
        String test = "test9 " + code + "  " + message;
        TaskStateManager.getInstance().handleOverseasError(activity, code, message);
        manager.incrementFailCount();
        // The count is shared by all networks and reset only in dispatchRewardLoad. For example,
        // starting from 0, GDT fails (1), then CSJ (2), then KS (3), then CSJ again (4), and that
        // fourth failure reports "1003".
        if (manager.getFailCount() >= 4) {
            manager.dismissLoadingDialog();
            callback.onError("1003");
        } else {
            manager.retryKsReward(activity, type, callback);
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        manager.dismissLoadingDialog();
        // A null ad ends the flow with onClose rather than onError, after the loading dialog has
        // already been dismissed.
        if (ad == null) {
            callback.onClose();
            return;
        }
        //交互类型 4 为下载类广告
        RewardAdManager.isDownloadAd = (ad.getInteractionType() == 4);
        ad.setRewardAdInteractionListener(new CsjRewardInteractionListener(this));
        // Every download callback is empty, so download progress and installs change nothing in
        // the reward flow.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
        // Showing is posted to the activity's UI thread, so it runs there whichever thread
        // delivered the load callback.
        activity.runOnUiThread(() -> ad.showRewardVideoAd(activity));
    }

    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {

    }

}
