package adsdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

public final class AdEventReporter {

    private AdEventReporter() {
    }

    /** Counts an ad click in today's tally (kept per day); true once it is counted. */
    public static boolean reportClick(Activity activity) {
        if (activity == null) {
            return false;
        }
        SharedPreferences sp = activity.getApplicationContext().getSharedPreferences("ad_events", Context.MODE_PRIVATE);
        String key = "clicks_" + new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date());
        sp.edit().putInt(key, sp.getInt(key, 0) + 1).apply();
        return true;
    }

    /** The device's Android id. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
