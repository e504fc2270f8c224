/*
 * Animates a container's height between zero and its full measured height by scaling the measured
 * height with a fraction from 0 to 1. expand and collapse start a 300 ms animation from the
 * current fraction. Each frame stores the fraction, requests a new layout and reports the fraction
 * and state to the listener.
 */
package com.dorbero.base.mei.widget.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows its content in full or not at all, animating the height between the two. Starts
 * collapsed.
 */
public class ExpandableLayout extends FrameLayout {

    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    public interface OnExpansionUpdateListener {
        /** fraction: 0 collapsed to 1 expanded; state: one of the constants above. */
        void onExpansionUpdate(float expansionFraction, int state);
    }

    /**
     * Starts at 0, so the layout measures zero tall until expand runs.
     */
    private float fraction;
    private int state = COLLAPSED;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return state == EXPANDING || state == EXPANDED;
    }

    public void expand() {
        animateTo(1f);
    }

    public void collapse() {
        animateTo(0f);
    }

    private void animateTo(float target) {
        // Cancelling first stops the old animator's updates from fighting the new ones. The new
        // animator starts from the current fraction, so collapsing at 0.6 runs 0.6 to 0.
        if (animator != null) {
            animator.cancel();
        }
        state = target > fraction ? EXPANDING : COLLAPSING;
        animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration(300);
        animator.addUpdateListener(a -> setFraction((float) a.getAnimatedValue(), target));
        animator.start();
    }

    private void setFraction(float value, float target) {
        fraction = value;
        // The animator's last frame gives exactly the target value, and that is when the state
        // settles to EXPANDED or COLLAPSED.
        if (value == target) {
            state = target == 1f ? EXPANDED : COLLAPSED;
        }
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(fraction, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: if the children measure 400 px tall and fraction is 0.25, the layout reports
        // 100 px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * fraction));
    }
}
