/*
 * Lets the first child, a horizontally scrolling view, be pulled further left once it has reached
 * its right end. Interception decides when such a pull starts. From then on, onTouchEvent moves
 * the child by translation, and on release springs it back and may call the listener. lastX and
 * pulling carry state between the two methods across one gesture.
 */
package com.dorbero.base.mei.widget.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a horizontal list. Dragged on past the list's end, the list follows at half the finger's
 * speed; on release it springs back, and if it was pulled far enough the release listener runs.
 */
public class HorizontalScrollView extends FrameLayout {

    public interface OnReleaseListener {
        void onRelease();
    }

    private OnReleaseListener listener;
    private float lastX;
    /**
     * Set from the move that starts a pull until the gesture ends; onTouchEvent only takes over
     * while it is true.
     */
    private boolean pulling;

    public HorizontalScrollView(Context context) {
        super(context);
    }

    public HorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnReleaseListener(OnReleaseListener listener) {
        this.listener = listener;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                // A new gesture resets the flag, so a pull never carries over from the last one.
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // a leftward drag when the list can't go further right
                if (content != null && ev.getX() < lastX && !content.canScrollHorizontally(1)) {
                    pulling = true;
                    lastX = ev.getX();
                    // Returning true takes the rest of the gesture from the child, which receives
                    // a cancel, and sends later events to onTouchEvent.
                    return true;
                }
                lastX = ev.getX();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || !pulling) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger's movement is added and the result is capped at 0, so the child
                // only shifts left. For example, a 40 px leftward move shifts it 20 px.
                float offset = Math.min(0, content.getTranslationX() + (ev.getX() - lastX) / 2);
                content.setTranslationX(offset);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Counts as far when pulled more than a sixth of the width, e.g. more than 120 px
                // in a 720 px wide view.
                boolean far = -content.getTranslationX() > getWidth() / 6f;
                content.animate().translationX(0).setDuration(200).start();
                pulling = false;
                // A cancelled gesture springs back too, but only a real release fires the
                // listener.
                if (far && listener != null && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    listener.onRelease();
                }
                return true;
            default:
                return true;
        }
    }
}
