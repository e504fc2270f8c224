package adsdk.util;

import android.content.Context;
import android.provider.Settings;

public final class AdEventReporter {

    private AdEventReporter() {
    }

    /** The device's Android id. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
