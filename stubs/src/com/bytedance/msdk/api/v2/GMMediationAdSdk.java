// Stand-in for the GroMore mediation SDK entry: no ad service; ads are local placeholders.
package com.bytedance.msdk.api.v2;

public final class GMMediationAdSdk {
    /** Test switch: while true every GroMore load fails with onRewardVideoLoadFail(AdError(-1, "no ad")). */
    public static boolean loadFails;
}
