// Stand-in for the Kuaishou ad SDK entry: no ad service; ads are local placeholders.
package com.kwad.sdk.api;

public final class KsAdSDK {
    /** Test switch: while true every Kuaishou load fails with onError(-1, "no ad"). */
    public static boolean loadFails;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
