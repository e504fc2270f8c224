/*
 * An ImageView whose height follows its width at a fixed ratio taken from XML attributes,
 * defaulting to 750 wide by 1206 tall. During measurement it keeps the parent's width and derives
 * the height from that ratio.
 */
package com.bridato.banavideo.widget.h5;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bridato.banavideo.R;

public class AdapterImageView extends AppCompatImageView {
    public int ratioWidth;
    public int ratioHeight;

    public AdapterImageView(@NonNull Context context) {
        this(context, null);
    }

    public AdapterImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdapterImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The ratio is read once here. Assigning the public fields later only takes effect at the
        // next measure pass.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdapterImageView, defStyleAttr, 0);

        ratioWidth = a.getInt(R.styleable.AdapterImageView_ratio_width, 750);
        ratioHeight = a.getInt(R.styleable.AdapterImageView_ratio_height, 1206);

        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Multiplying before dividing keeps integer precision: a width of 375 gives 1206 * 375 /
        // 750 = 603. A ratioWidth of 0 would throw ArithmeticException.
        int height = ratioHeight * width / ratioWidth;
        width = MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec));
        // The height spec reuses the width's mode. An EXACTLY width therefore yields an exact
        // height, while AT_MOST makes the derived height only an upper bound.
        height = MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(widthMeasureSpec));

        super.onMeasure(width, height);
    }
}
