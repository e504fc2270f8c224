package shared.ui.util;

import android.app.Activity;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** True when there is no activity, or it is finishing or destroyed. */
    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
