// Small working replacement of XhsEmoticonsKeyboard: soft keyboard and dp helpers.
package sj.keyboard.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EmoticonsKeyboardUtils {
    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void openSoftKeyboard(EditText et) {
        if (et == null) return;
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(et, 0);
    }

    public static void closeSoftKeyboard(Context context) {
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        View focus = activity.getCurrentFocus();
        // With no focused view, this stub still hides the keyboard through the decor view; the
        // library returns without hiding it.
        closeSoftKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void closeSoftKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
