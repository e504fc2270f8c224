/*
 * Shows a pulsing white bar while started and hides it when stopped; show and hide are plain
 * aliases.
 */
package com.bridato.banavideo.video;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin strip over the bottom of the player that pulses from the centre while a video buffers.
 */
public class LoadingView extends View {
    /**
     * In each 600 ms cycle the bar widens from 10% to full width about its centre, the default
     * pivot, while fading. Alpha is 1.1 minus the scale, so a value of 0.5 gives scaleX 0.5 and
     * alpha 0.6, and at full width the bar is almost clear.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0.1f, 1f);

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setVisibility(GONE);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            setScaleX(value);
            setAlpha(1.1f - value);
        });
    }

    public void startLoading() {
        setVisibility(VISIBLE);
        // Repeated calls while loading leave the running cycle alone instead of restarting it.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopLoading() {
        animator.cancel();
        setVisibility(GONE);
    }

    public void show() {
        startLoading();
    }

    public void hide() {
        stopLoading();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animation repeats forever, so it is cancelled when the view leaves the window.
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
