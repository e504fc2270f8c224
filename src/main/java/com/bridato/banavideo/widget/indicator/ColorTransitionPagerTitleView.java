package com.bridato.banavideo.widget.indicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Text color follows the scroll fraction. The onEnter and onLeave callbacks pass the same fraction but swap
 * the order of the two inherited color fields.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView
{

    public ColorTransitionPagerTitleView(Context context)
    {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight)
    {
        this.setTextColor(ArgbEvaluatorHolder.eval(enterPercent, this.mNormalColor, this.mSelectedColor));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight)
    {
        this.setTextColor(ArgbEvaluatorHolder.eval(leavePercent, this.mSelectedColor, this.mNormalColor));
    }

    /**
     * Empty overrides, so these two-argument callbacks change nothing in this class.
     */
    @Override
    public void onDeselected(int index, int totalCount)
    {
    }

    @Override
    public void onSelected(int index, int totalCount)
    {
    }

}
