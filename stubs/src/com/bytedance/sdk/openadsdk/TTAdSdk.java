// Stand-in for the CSJ/Pangle ad SDK entry: no ad service; ads are local placeholders.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    /** Test switch: while true every CSJ load fails with onError(-1, "no ad"). */
    public static boolean loadFails;
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
