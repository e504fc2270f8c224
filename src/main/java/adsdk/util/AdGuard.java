package adsdk.util;

import android.os.SystemClock;

import app.common.base.lib.util.ClickUtils;

/** Guards against double taps and repeated ad or share triggers. */
public final class AdGuard {

    private static final long BLOCK_INTERVAL = 1000;
    private static long lastTrigger;

    private AdGuard() {
    }

    public static boolean isFastClick() {
        return ClickUtils.isFastClick();
    }

    /** True when another ad or share was triggered within the last second. */
    public static synchronized boolean isBlocked() {
        long now = SystemClock.elapsedRealtime();
        if (lastTrigger != 0 && now - lastTrigger < BLOCK_INTERVAL) {
            return true;
        }
        lastTrigger = now;
        return false;
    }
}
