/*
 * Text view using RadiusTextViewDelegate, which adds normal and pressed text colours and a left
 * icon to the rounded background; getDelegate exposes it for later changes.
 */
package com.dorbero.base.mei.widget.radius;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RadiusTextView extends AppCompatTextView {
    private final RadiusTextViewDelegate delegate;

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusTextViewDelegate(this, attrs);
    }

    public RadiusTextViewDelegate getDelegate() {
        return delegate;
    }
}
