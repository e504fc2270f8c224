package app.helper;

import android.content.Context;

import java.util.Locale;

import app.tools.helper.SpUtils;

/**
 * The task page's timed treasure chest: the time of the last claim and the countdown to the next.
 */
public final class CalendarReminder {

    /** Time between two chests. */
    public static final long TREASURE_INTERVAL_MS = 30 * 60 * 1000L;
    private static final String KEY_SIGN_TREASURE_TIME = "sign_treasure_time";

    private static final CalendarReminder INSTANCE = new CalendarReminder();

    private CalendarReminder() {
    }

    public static CalendarReminder getInstance() {
        return INSTANCE;
    }

    /** Milliseconds until the next chest; negative once it is due. */
    public long getRemainingSignTime(Context context) {
        long last = Long.parseLong(nonEmpty(SpUtils.getString(context, KEY_SIGN_TREASURE_TIME)));
        return last + TREASURE_INTERVAL_MS - System.currentTimeMillis();
    }

    public boolean isSignTreasureDue(Context context) {
        return getRemainingSignTime(context) <= 0;
    }

    public void saveSignTreasureTime(Context context, long time) {
        SpUtils.putString(context, KEY_SIGN_TREASURE_TIME, String.valueOf(time));
    }

    /** "mm:ss", or "h:mm:ss" from an hour up. */
    public String getFormattedDuration(int seconds) {
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    private static String nonEmpty(String value) {
        return value == null || value.isEmpty() ? "0" : value;
    }
}
