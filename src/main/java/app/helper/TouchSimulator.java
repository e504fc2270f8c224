package app.helper;

import android.app.Activity;

import java.util.Random;

/**
 * Decides when the income page shows its interstitial: at most once a day (the withdraw
 * interaction flag), and then one visit in {@link #sampleInterval}.
 */
public final class TouchSimulator {

    /** 1..3, from the remote config's drawCount (MyService). */
    public static int sampleInterval = 1;

    private static final TouchSimulator INSTANCE = new TouchSimulator();
    private final Random random = new Random();

    private TouchSimulator() {
    }

    public static TouchSimulator getInstance() {
        return INSTANCE;
    }

    public boolean shouldSimulateRandomTap(Activity activity) {
        if (TaskStateManager.getInstance().isShowWithdrawInteraction(activity)) return false;
        return random.nextInt(Math.max(1, sampleInterval)) == 0;
    }
}
