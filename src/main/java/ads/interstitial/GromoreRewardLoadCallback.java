/*
 * Handles the GroMore load outcome for one request started by loadGromoreReward, holding the
 * manager, callback, activity and coin amount (as type). A successful load marks the ad available,
 * closes the loading dialog and shows the manager's current GMRewardAd with a
 * GromoreRewardListener. A load failure adds to the shared fail count and falls back to CSJ until
 * four failures, then reports "5".
 */
package ads.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

public class GromoreRewardLoadCallback implements GMRewardedAdLoadCallback {
    public final RewardAdManager manager;
    public final RewardAdManager.RewardCallback callback;
    public final Activity activity;
    public final int type;

    public GromoreRewardLoadCallback(RewardAdManager manager, RewardAdManager.RewardCallback callback, Activity activity, int type) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onRewardVideoAdLoad() {
        manager.setAdAvailable(true);
        manager.dismissLoadingDialog();
        // When the manager holds no ad, the method returns without calling the callback, and the
        // dialog is already closed.
        if (manager.getGromoreAd() == null) {
            return;
        }
        // The listener is attached before showRewardAd so that the show and close events of this
        // ad reach it.
        manager.getGromoreAd().setRewardAdListener(new GromoreRewardListener(this));
        manager.getGromoreAd().showRewardAd(activity);
    }

    @Override
    public void onRewardVideoCached() {
        manager.setAdAvailable(true);
    }

    @Override
    public void onRewardVideoLoadFail(@NonNull AdError adError) {
        manager.incrementFailCount();
        if (manager.getFailCount() >= 4) {
            manager.dismissLoadingDialog();
            callback.onError("5");
        } else {
            manager.retryCsjReward(activity, type, callback);
        }
    }
}
