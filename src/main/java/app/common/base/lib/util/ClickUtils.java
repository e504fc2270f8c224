package app.common.base.lib.util;

import android.os.SystemClock;

/**
 * Anti double-tap guard shared by the screens and the Router.
 */
public class ClickUtils {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    /**
     * True when called again within 500 ms of the previous call.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS;
        lastClickTime = now;
        return fast;
    }
}
