package com.bridato.banavideo.widget.indicator;

import android.content.Context;

import k.a.a.a.e.a_2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Text color follows the scroll fraction. The a and b callbacks pass the same fraction but swap
 * the order of the two inherited color fields.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView
{

    public ColorTransitionPagerTitleView(Context paramContext)
    {
        super(paramContext);
    }

    @Override
    public void a(int paramInt1, int paramInt2, float paramFloat, boolean paramBoolean)
    {
        this.setTextColor(a_2.a(paramFloat, this.b_3, this.a));
    }

    @Override
    public void b(int paramInt1, int paramInt2, float paramFloat, boolean paramBoolean)
    {
        this.setTextColor(a_2.a(paramFloat, this.a, this.b_3));
    }

    /**
     * Empty overrides, so these two-argument callbacks change nothing in this class.
     */
    @Override
    public void a(int paramInt1, int paramInt2)
    {
    }

    @Override
    public void b(int paramInt1, int paramInt2)
    {
    }

}
