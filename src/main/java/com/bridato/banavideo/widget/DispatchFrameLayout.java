/*
 * Reports the start of each touch gesture on this layout to a listener while watching is on,
 * without consuming or changing the touch. The listener runs before any child sees the event, and
 * dispatch then carries on as usual.
 */
package com.bridato.banavideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Tells the listener of each touch that starts on it while watching is on.
 */
public class DispatchFrameLayout extends FrameLayout {

    public interface OnDispatchListener {
        void onDispatch();
    }

    private boolean watching;
    private OnDispatchListener listener;

    public DispatchFrameLayout(Context context) {
        super(context);
    }

    public DispatchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWatching(boolean watching) {
        this.watching = watching;
    }

    public void setOnDispatchListener(OnDispatchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN counts, so one gesture calls the listener once however many move events
        // follow it.
        if (watching && listener != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            listener.onDispatch();
        }
        return super.dispatchTouchEvent(ev);
    }
}
