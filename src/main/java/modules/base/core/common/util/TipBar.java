/*
 * Builds one semi-transparent black TextView per instance and lets callers set its text and colour
 * in a chained style. show then adds it to the anchor as a full-width bottom child and removes it
 * 2000 ms later.
 */
package modules.base.core.common.util;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A short tip shown over the bottom of a content view for two seconds.
 */
public class TipBar {

    private final ViewGroup parent;
    private final TextView view;

    private TipBar(ViewGroup parent) {
        this.parent = parent;
        view = new TextView(parent.getContext());
        view.setBackgroundColor(0xCC000000);
        view.setGravity(Gravity.CENTER);
        // Padding is 12 dp in pixels, for example 36 px at density 3.0.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
    }

    public static TipBar create(View anchor) {
        // The anchor must itself be a ViewGroup or this cast throws ClassCastException.
        return new TipBar((ViewGroup) anchor);
    }

    public TipBar setTextColor(int color) {
        view.setTextColor(color);
        return this;
    }

    public TipBar setText(CharSequence text) {
        view.setText(text);
        return this;
    }

    public void show() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        parent.addView(view, params);
        // show must not run again before this removal, since addView throws IllegalStateException
        // for a view that still has a parent.
        view.postDelayed(() -> parent.removeView(view), 2000);
    }
}
