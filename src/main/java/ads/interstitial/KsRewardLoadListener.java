/*
 * Receives the KS load result for one reward request. Errors add to the manager's shared fail
 * count and pass the request to GDT until four failures, then report "6". On load, only the first
 * ad in the list is used, and it is shown with a KsRewardInteractionListener only when it is
 * non-null and enabled.
 */
package ads.interstitial;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

public class KsRewardLoadListener implements KsLoadManager.RewardVideoAdListener {
    public final RewardAdManager manager;
    public final RewardAdManager.RewardCallback callback;
    public final Activity activity;
    /**
     * Holds the coin amount that the manager passes as its coin argument.
     */
    public final int type;

    public KsRewardLoadListener(RewardAdManager manager, RewardAdManager.RewardCallback callback, Activity activity, int type) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onError(int code, String msg) {
        manager.incrementFailCount();
        if (manager.getFailCount() >= 4) {
            manager.dismissLoadingDialog();
            callback.onError("6");
        } else {
            manager.retryGdtReward(activity, type, callback);
        }
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        manager.dismissLoadingDialog();
        // An empty or null list ends the flow with "6" and, unlike onError, does not fall back to
        // another network.
        if (list == null || list.size() <= 0) {
            callback.onError("6");
            return;
        }
        KsRewardVideoAd rewardAd = list.get(0);
        // isAdEnable must be true before showing; a disabled first ad reports "6" even if later
        // list entries exist.
        if (rewardAd != null && rewardAd.isAdEnable()) {
            rewardAd.setRewardAdInteractionListener(new KsRewardInteractionListener(this));
            rewardAd.showRewardVideoAd(activity, null);
        } else {
            callback.onError("6");
        }
    }

    @Override
    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
    }

}
