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

    public ColorTransitionPagerTitleView(Context paramContext)
    {
        super(paramContext);
    }

    @Override
    public void onEnter(int paramInt1, int paramInt2, float paramFloat, boolean paramBoolean)
    {
        this.setTextColor(ArgbEvaluatorHolder.eval(paramFloat, this.mNormalColor, this.mSelectedColor));
    }

    @Override
    public void onLeave(int paramInt1, int paramInt2, float paramFloat, boolean paramBoolean)
    {
        this.setTextColor(ArgbEvaluatorHolder.eval(paramFloat, this.mSelectedColor, this.mNormalColor));
    }

    /**
     * Empty overrides, so these two-argument callbacks change nothing in this class.
     */
    @Override
    public void onDeselected(int paramInt1, int paramInt2)
    {
    }

    @Override
    public void onSelected(int paramInt1, int paramInt2)
    {
    }

}
