/*
 * Formats dates as text, either with a pattern the caller passes or, for millisecond times, with a
 * fixed minute pattern in the default locale.
 */
package base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    private DateUtils() {
    }

    public static String format(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /** Millis as "yyyy-MM-dd HH:mm". */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
