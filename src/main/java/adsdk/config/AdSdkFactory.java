/*
 * Static access point for the ad SDK's manager: getInstance forwards to getAdManager, which
 * returns whatever TTAdSdk.getAdManager() yields at call time.
 */
package adsdk.config;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/** Hands out the CSJ ad manager. */
public final class AdSdkFactory {

    private AdSdkFactory() {
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static TTAdManager getInstance() {
        return getAdManager();
    }
}
