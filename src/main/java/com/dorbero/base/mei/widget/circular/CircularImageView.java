/*
 * Same centre-crop scaling and oval clipping as CircleImageView under a second name; it adds no
 * behaviour.
 */
package com.dorbero.base.mei.widget.circular;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An image clipped to a circle.
 */
public class CircularImageView extends CircleImageView {

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
