// Stand-in for the Tencent GDT/YLH ad SDK entry: no ad service; ads are local placeholders.
package com.qq.e.comm.managers;

public final class GDTAdSdk {
    /** Test switch: while true every GDT load fails with onNoAD/onError(AdError(-1, "no ad")). */
    public static boolean loadFails;
}
