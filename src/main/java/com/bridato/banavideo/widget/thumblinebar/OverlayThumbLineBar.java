/*
 * Draws a white 6 px outline, one frame wide, over the bar at the place of the current seek time.
 */
package com.bridato.banavideo.widget.thumblinebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A ThumbLineBar with a frame drawn over the chosen position.
 */
public class OverlayThumbLineBar extends ThumbLineBar {

    private final Paint paint = new Paint();

    public OverlayThumbLineBar(Context context) {
        super(context);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (timeline == null || timeline.getDuration() <= 0 || config == null) return;
        int count = Math.max(1, config.getFrameCount());
        float w = getWidth() / (float) count;
        // The box slides from x 0 to width−w, so it stays on the bar: with width 1000, 10 frames,
        // duration 20000 and seekTime 5000, w is 100 and x is 900*0.25 = 225.
        float x = (getWidth() - w) * seekTime / timeline.getDuration();
        canvas.drawRect(x, 0, x + w, getHeight(), paint);
    }
}
