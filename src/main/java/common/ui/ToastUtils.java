/*
 * Every public method ends in show, which drops null or empty text and posts the toast through one
 * shared main-looper Handler, so any thread can call it.
 */
package common.ui;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.dorbero.base.mei.BaseApplication;

/**
 * A short toast on the application context, from any thread.
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Even a call from the main thread is posted, so the toast appears on a later turn of the
        // main loop, not inside the caller's frame.
        MAIN.post(() -> Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show());
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }
}
