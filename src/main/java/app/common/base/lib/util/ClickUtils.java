package app.common.base.lib.util;

import android.os.SystemClock;

public final class ClickUtils {

    private static final long INTERVAL = 500;
    private static long lastClick;

    private ClickUtils() {
    }

    /** True when called again within half a second of the last accepted click. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
