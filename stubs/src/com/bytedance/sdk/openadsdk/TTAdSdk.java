// Stand-in for the CSJ/Pangle ad SDK entry: no ad service; ads are local placeholders.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    /** The interaction type the placeholder ads report: a landing-page ad (4 would be a download ad). */
    static final int INTERACTION_TYPE = 3;
    /** Test switch: while true every CSJ load fails with onError(failCode, failMessage). */
    public static boolean loadFails;
    /** Test switch: the code and message that a failing load reports. */
    public static int failCode = -1;
    public static String failMessage = "no ad";
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
