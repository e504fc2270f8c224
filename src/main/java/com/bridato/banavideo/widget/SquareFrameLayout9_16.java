/*
 * A frame layout whose height is derived from its width at 1.78 times (about 16:9 portrait), with
 * the width's measure mode reused for the height.
 */
package com.bridato.banavideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SquareFrameLayout9_16 extends FrameLayout {
    public SquareFrameLayout9_16(@NonNull Context context) {
        this(context, null);
    }

    public SquareFrameLayout9_16(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareFrameLayout9_16(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 1080 gives 1922.4, truncated to 1922. An EXACTLY width therefore makes
        // the height exact too.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (widthSize * 1.78F), widthMode));
    }
}
