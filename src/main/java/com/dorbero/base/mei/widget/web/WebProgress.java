/*
 * Draws a filled bar whose width is the progress share of the view's width, animating the stored
 * progress toward each new value over 200 ms. Reaching 100 also fades the view out, hides it and
 * resets progress to 0, so the next load starts empty.
 */
package com.dorbero.base.mei.widget.web;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin bar that follows a page's loading progress smoothly and fades out when it is done.
 */
public class WebProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private ValueAnimator animator;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF2D55"));
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void show() {
        // Cancels a fade still pending from a finished load, so its hide-and-reset does not run,
        // and restores full opacity.
        animate().cancel();
        setAlpha(1f);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** Moves the bar to the new progress (0 to 100); at 100 it fades out. */
    public void setWebProgress(int newProgress) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the value drawn now, so quick updates chain smoothly, and the target is
        // clamped to 0 to 100.
        animator = ValueAnimator.ofFloat(progress, Math.max(0, Math.min(100, newProgress)));
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
        if (newProgress >= 100) {
            // The 200 ms delay lets the bar finish growing before it fades.
            animate().alpha(0f).setStartDelay(200).setDuration(200).withEndAction(() -> {
                hide();
                progress = 0;
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // E.g. a 1080 px wide view at progress 50 fills 540 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
