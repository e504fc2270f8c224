// Stand-in for the Tencent GDT/YLH interstitial and full-screen ad: loads at once on the main thread unless
// GDTAdSdk.loadFails, shows a placeholder full screen.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.AdPlaceholder;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    /** Placeholder ads download nothing, so the listener is never asked. */
    public void setDownloadConfirmListener(DownloadConfirmListener confirmListener) {
    }

    public void loadAD() {
        AdPlaceholder.post(() -> {
            if (GDTAdSdk.loadFails) {
                listener.onNoAD(new AdError(AdPlaceholder.NO_AD, AdPlaceholder.NO_AD_MSG));
                return;
            }
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        AdPlaceholder.show(activity, v -> listener.onADClicked(), listener::onADClosed);
        listener.onADOpened();
        listener.onADExposure();
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    /** The stand-in holds nothing to release. */
    public void destroy() {
    }
}
