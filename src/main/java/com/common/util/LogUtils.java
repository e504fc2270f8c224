/*
 * Writes info-level log lines; a null message is logged as the text "null".
 */
package com.common.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
