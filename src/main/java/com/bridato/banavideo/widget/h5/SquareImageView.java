/*
 * An ImageView kept square by measuring both dimensions with the width spec.
 */
package com.bridato.banavideo.widget.h5;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(@NonNull Context context) {
        this(context, null);
    }

    public SquareImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public SquareImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // heightMeasureSpec is ignored. A 300 px wide view measures 300 × 300 whatever its
        // layout_height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
