/*
 * Moves its content sideways by 2 px every 30 ms between startScroll and stopScroll, and jumps
 * back to the start once the child's right edge is reached. The step runnable reposts itself. The
 * scrolling flag both ends that chain and keeps startScroll from starting a second one.
 */
package com.bridato.banavideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A strip that scrolls its content sideways while the list is shown, and starts over at the end.
 */
public class HorizontalScrollAdView extends HorizontalScrollView {

    private static final long STEP_MS = 30;
    private boolean scrolling;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!scrolling) {
                return;
            }
            // max is how far the child can move; a child no wider than the view gives max ≤ 0, so
            // each step stays at scrollTo(0).
            int max = getChildCount() == 0 ? 0 : getChildAt(0).getWidth() - getWidth();
            scrollTo(getScrollX() >= max ? 0 : getScrollX() + 2, 0);
            postDelayed(this, STEP_MS);
        }
    };

    public HorizontalScrollAdView(Context context) {
        super(context);
    }

    public HorizontalScrollAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startScroll() {
        if (!scrolling) {
            scrolling = true;
            postDelayed(step, STEP_MS);
        }
    }

    public void stopScroll() {
        scrolling = false;
        removeCallbacks(step);
    }
}
