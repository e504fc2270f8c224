/*
 * An image view whose height is four thirds of its width (3:4 portrait); the height spec reuses
 * the width's mode.
 */
package com.bridato.banavideo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView3_4 extends AppCompatImageView {

    public SquareImageView3_4(Context context) {
        super(context);
    }

    public SquareImageView3_4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView3_4(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // The multiply happens before the integer divide, so 900 gives 1200 and 301 gives 1204 / 3
        // = 401.
        int height = widthSize * 4 / 3;

        int heightNewMeasureSpec = MeasureSpec.makeMeasureSpec(height, widthMode);
        super.onMeasure(widthMeasureSpec, heightNewMeasureSpec);
    }
}
