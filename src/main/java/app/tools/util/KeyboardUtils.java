/*
 * Opens and closes the soft keyboard through InputMethodManager. Several public names are aliases
 * that route to showSoftInput or hideKeyboard.
 */
package app.tools.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Focuses the view and opens the keyboard on it. */
    public static void showSoftInput(Context context, View view) {
        // The view is focused first so the keyboard attaches to it. SHOW_IMPLICIT is only a
        // request, and the system may decline it.
        view.requestFocus();
        imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(Context context, View view) {
        showSoftInput(context, view);
    }

    public static void showSoftKeyboard(Context context, View view) {
        showSoftInput(context, view);
    }

    public static void hideKeyboard(Context context, View view) {
        // Hiding works through the view's window token, so the view has to be attached to a
        // window.
        imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the keyboard from the activity's focused view. */
    public static void hideKeyboard(Context context) {
        // A non-Activity context, or an activity with no focused view, is left as it is.
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            if (focus != null) {
                hideKeyboard(context, focus);
            }
        }
    }

    public static void hideSoftInput(Context context) {
        hideKeyboard(context);
    }
}
