/*
 * Adds to the rounded-background delegate a text colour list, so the text changes colour while
 * pressed, and a left-icon setter. Each colour setter rebuilds the background and the text colours
 * together.
 */
package com.dorbero.base.mei.widget.radius;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorbero.base.R;

/**
 * The radius background plus normal and pressed text colours and a left icon.
 */
public class RadiusTextViewDelegate extends RadiusViewDelegate {
    private int textColor;
    private int textPressedColor;

    public RadiusTextViewDelegate(TextView view, AttributeSet attrs) {
        super(view, attrs);
    }

    @Override
    protected void readMore(TypedArray a) {
        // Unset attributes keep the text's current colour, and the pressed colour falls back to
        // the normal one, so a view without text attributes looks unchanged.
        int current = ((TextView) view).getCurrentTextColor();
        textColor = a.getColor(R.styleable.RadiusView_rv_textColor, current);
        textPressedColor = a.getColor(R.styleable.RadiusView_rv_textPressedColor, textColor);
    }

    @Override
    public void init() {
        // The text colours are applied even when super.init returns early for a background
        // resource. The pressed entry is listed first because a ColorStateList takes the first
        // matching entry, and the empty set matches every state.
        super.init();
        ((TextView) view).setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{textPressedColor, textColor}));
    }

    /**
     * Sets both colours, so a pressed colour set earlier is dropped.
     */
    public void setTextColor(int color) {
        textColor = color;
        textPressedColor = color;
        init();
    }

    public void setTextPressedColor(int color) {
        textPressedColor = color;
        init();
    }

    /** Shows the drawable as the left icon. */
    public void setIconResource(int res) {
        ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }

    public void setDrawableResource(int res) {
        setIconResource(res);
    }
}
