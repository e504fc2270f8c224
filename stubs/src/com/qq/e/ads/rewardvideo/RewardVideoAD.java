// Stand-in for the Tencent GDT/YLH reward video ad: loads at once on the main thread unless GDTAdSdk.loadFails,
// shows a placeholder full screen, played through and rewarded at once.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.AdPlaceholder;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdPlaceholder.post(() -> {
            if (GDTAdSdk.loadFails) {
                listener.onError(new AdError(AdPlaceholder.NO_AD, AdPlaceholder.NO_AD_MSG));
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity) {
        AdPlaceholder.show(activity, v -> listener.onADClick(), listener::onADClose);
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        listener.onReward(new HashMap<>());
    }
}
