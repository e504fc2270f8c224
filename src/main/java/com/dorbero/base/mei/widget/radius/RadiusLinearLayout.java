/*
 * Linear container whose rounded background with pressed colours comes from a RadiusViewDelegate
 * reading its RadiusView attributes; later changes go through getDelegate.
 */
package com.dorbero.base.mei.widget.radius;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class RadiusLinearLayout extends LinearLayout {
    private final RadiusViewDelegate delegate;

    public RadiusLinearLayout(Context context) {
        this(context, null);
    }

    public RadiusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusViewDelegate(this, attrs);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
