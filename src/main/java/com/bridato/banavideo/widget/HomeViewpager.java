package com.bridato.banavideo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the main tabs and of the detail, user and mine pages.
 */
public class HomeViewpager extends ViewPager {

    public HomeViewpager(Context context) {
        super(context);
    }

    public HomeViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
