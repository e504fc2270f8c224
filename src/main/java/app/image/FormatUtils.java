package app.image;

import android.content.Context;

import app.ui.util.NumberFormatter;

public final class FormatUtils {

    private FormatUtils() {
    }

    public static String formatCount(int count) {
        return NumberFormatter.formatCount(count);
    }

    /** Forgets the saved login, as after the account is erased. */
    public static void clearLoginState(Context context) {
        CoinUtils.logout(context);
    }
}
