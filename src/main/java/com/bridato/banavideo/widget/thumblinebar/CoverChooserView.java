/*
 * Stacks a holder for one thumb line bar above a row of two equal-width text actions: the first
 * calls the listener's onCancel and the second its onConfirm. Clicks do nothing until a listener
 * is set. The bar comes later through addThumbLineBar, which replaces any bar shown before.
 */
package com.bridato.banavideo.widget.thumblinebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The cover chooser: a thumb line bar to pick the frame, with cancel and confirm.
 */
public class CoverChooserView extends LinearLayout {

    public interface OnChooserListener {
        void onCancel();

        void onConfirm();
    }

    private final LinearLayout barHolder;
    private OnChooserListener chooserListener;
    private boolean firstShow;

    public CoverChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        barHolder = new LinearLayout(context);
        addView(barHolder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout actions = new LinearLayout(context);
        // A width of 0 with weight 1 splits the row evenly between the two actions.
        actions.addView(action("取消", () -> chooserListener.onCancel()), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        actions.addView(action("完成", () -> chooserListener.onConfirm()), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(actions);
    }

    private TextView action(String text, Runnable onClick) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 32, 0, 32);
        // The listener is checked at click time, so one set after construction still receives
        // clicks.
        tv.setOnClickListener(v -> {
            if (chooserListener != null) onClick.run();
        });
        return tv;
    }

    public void addThumbLineBar(ThumbLineBar bar) {
        // Clearing first keeps at most one bar in the holder when this is called again.
        barHolder.removeAllViews();
        barHolder.addView(bar);
    }

    /** Whether the chooser is shown for the first time (the bar then starts at the first frame). */
    public void setFirstShow(boolean firstShow) {
        this.firstShow = firstShow;
    }

    public void setOnChooserListener(OnChooserListener listener) {
        this.chooserListener = listener;
    }
}
