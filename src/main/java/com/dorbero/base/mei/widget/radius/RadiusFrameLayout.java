/*
 * Frame container whose rounded background with pressed colours comes from a RadiusViewDelegate
 * reading its RadiusView attributes; later changes go through getDelegate.
 */
package com.dorbero.base.mei.widget.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RadiusFrameLayout extends FrameLayout {
    private final RadiusViewDelegate delegate;

    public RadiusFrameLayout(Context context) {
        this(context, null);
    }

    public RadiusFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusViewDelegate(this, attrs);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
