/*
 * Tab title that keeps the library's color transition and adds 16dp side padding, a bold typeface
 * while selected, and scaling tied to the scroll fraction. In onEnter and onLeave the superclass's
 * color change runs first, and then both axes are scaled by the same factor.
 */
package com.bridato.banavideo.widget.indicator;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ScaleTransitionPagerTitleView
        extends net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView {
    /**
     * Scale of a fully unselected title. A value above 1 would make the entering title shrink
     * instead of grow.
     */
    public float minScale = 0.85f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        int padding = UIUtil.dip2px(context, 16);
        setPadding(padding, 0, padding, 0);
    }

    /**
     * The onDeselected callback sets the normal typeface and onSelected sets bold, each before the
     * superclass runs.
     */
    @Override
    public void onDeselected(int index, int totalCount) {
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        super.onDeselected(index, totalCount);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        super.onSelected(index, totalCount);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Grows linearly from minScale to 1. With 0.85 and enterPercent 0.4, the factor is 0.85 +
        // 0.15 * 0.4 = 0.91.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Shrinks linearly from 1 back to minScale. With 0.85 and leavePercent 0.4, the factor is
        // 1 - 0.15 * 0.4 = 0.94, and at 1.0 it reaches 0.85.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }
}
