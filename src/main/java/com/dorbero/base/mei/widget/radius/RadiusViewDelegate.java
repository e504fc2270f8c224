/*
 * Builds a view's background from RadiusView XML attributes: a StateListDrawable holding two
 * GradientDrawables, one for the pressed state and one for any other, with the same radius and
 * stroke width. The constructor reads the attributes and lets a subclass read more through
 * readMore. It paints only if some attribute was set. Each setter stores a value and calls init,
 * which rebuilds the whole drawable; a non-zero background resource wins over every colour
 * setting.
 */
package com.dorbero.base.mei.widget.radius;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.dorbero.base.R;

/**
 * A rounded background with normal and pressed colours and a stroke, drawn behind its view. The
 * attributes come from the RadiusView styleable; each setter applies at once.
 */
public class RadiusViewDelegate {
    protected final View view;
    protected float radius;
    protected boolean radiusHalfHeight;
    protected int backgroundColor;
    protected int backgroundPressedColor;
    protected int strokeColor;
    protected int strokePressedColor;
    protected int strokeWidth;
    protected int backgroundRes;

    public RadiusViewDelegate(View view, AttributeSet attrs) {
        this.view = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.RadiusView);
        radius = a.getDimension(R.styleable.RadiusView_rv_radius, 0);
        radiusHalfHeight = a.getBoolean(R.styleable.RadiusView_rv_radiusHalfHeight, false);
        backgroundColor = a.getColor(R.styleable.RadiusView_rv_backgroundColor, 0);
        // Pressed colours default to the normal ones, so without pressed attributes pressing
        // changes nothing.
        backgroundPressedColor = a.getColor(R.styleable.RadiusView_rv_backgroundPressedColor, backgroundColor);
        strokeColor = a.getColor(R.styleable.RadiusView_rv_strokeColor, 0);
        strokePressedColor = a.getColor(R.styleable.RadiusView_rv_strokePressedColor, strokeColor);
        strokeWidth = a.getDimensionPixelSize(R.styleable.RadiusView_rv_strokeWidth, 0);
        // Runs before the array is recycled and before init, so a subclass's values are ready for
        // the first draw.
        readMore(a);
        // Counted before recycling, since the array cannot be read after that. With no attribute
        // set, the view keeps its own background until a setter or applyStyle runs.
        boolean styled = a.getIndexCount() > 0;
        a.recycle();
        if (styled) {
            init();
        }
    }

    /** Lets subclasses read their own attributes. */
    protected void readMore(TypedArray a) {
    }

    private GradientDrawable shape(int color, int stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        // drawRoundRect caps the radius at half the height
        d.setCornerRadius(radiusHalfHeight ? 9999f : radius);
        // A width of 0 means no stroke, and the stroke colours are then ignored.
        if (strokeWidth > 0) {
            d.setStroke(strokeWidth, stroke);
        }
        return d;
    }

    /** Draws the background from the current settings. */
    public void init() {
        if (backgroundRes != 0) {
            view.setBackgroundResource(backgroundRes);
            return;
        }
        StateListDrawable states = new StateListDrawable();
        // Pressed is added first because a StateListDrawable picks the first matching entry, and
        // the empty set matches any state.
        states.addState(new int[]{android.R.attr.state_pressed}, shape(backgroundPressedColor, strokePressedColor));
        states.addState(new int[]{}, shape(backgroundColor, strokeColor));
        view.setBackground(states);
    }

    public void applyStyle() {
        init();
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        init();
    }

    /**
     * Unlike setBackgroundColor, which changes only the normal colour, this sets both, so pressing
     * leaves the colour unchanged.
     */
    public void setSolidColor(int color) {
        backgroundColor = color;
        backgroundPressedColor = color;
        init();
    }

    public void setBackgroundColorRes(int res) {
        setSolidColor(view.getResources().getColor(res));
    }

    public void setBackgroundRes(int res) {
        backgroundRes = res;
        init();
    }

    public void setBackgroundPressedColor(int color) {
        backgroundPressedColor = color;
        init();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        init();
    }

    public void setStrokePressedColor(int color) {
        strokePressedColor = color;
        init();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        init();
    }
}
