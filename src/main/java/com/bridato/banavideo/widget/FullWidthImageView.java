/*
 * Measures the image at the full width it is given and a height that keeps the drawable's aspect
 * ratio. With no drawable, or one without an intrinsic width, it measures as an ordinary image
 * view.
 */
package com.bridato.banavideo.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that fills the width and takes the height its picture's proportions give.
 */
public class FullWidthImageView extends AppCompatImageView {

    public FullWidthImageView(Context context) {
        super(context);
    }

    public FullWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Integer math ignores the height spec: width 1080 with a 400×300 picture gives
        // 1080*300/400 = 810.
        setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
    }
}
