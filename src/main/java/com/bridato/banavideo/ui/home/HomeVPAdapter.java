/*
 * Supplies the pages of a view pager from a titles array. The page count is titles.length. When
 * dpWidget is present, page 0 is the widget's fragment and each later page builds a
 * CommVideoListFragment for position - 1. With three titles and a widget, the pages are the
 * widget, then lists 0 and 1. Every CommVideoListFragment returned by instantiateItem gets a
 * listener that forwards its pause and resume calls to pageListener.
 */
package com.bridato.banavideo.ui.home;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bytedance.sdk.dp.IDPWidget;
import com.bridato.banavideo.ui.task.CommVideoListFragment;

import app.video.listener.PauseResumeListener;

public class HomeVPAdapter extends FragmentPagerAdapter {
    public IDPWidget dpWidget;
    public String[] titles;
    public PauseResumeListener pageListener;

    @SuppressLint("WrongConstant")
    public HomeVPAdapter(@NonNull FragmentManager fm, String[] titles, IDPWidget dpWidget, PauseResumeListener pageListener) {
        // Behavior 0 is passed as a plain int, and that literal is what the WrongConstant
        // suppression covers.
        super(fm, 0);
        this.dpWidget = dpWidget;
        this.titles = titles;
        this.pageListener = pageListener;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (dpWidget != null && position == 0) {
            return dpWidget.getFragment();
        }
        return CommVideoListFragment.newInstance(dpWidget != null ? position - 1 : position);
    }


    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super.instantiateItem may return a fragment that the FragmentManager already holds
        // instead of calling getItem, so the listener is attached here on each call rather than in
        // getItem. pageListener must be non-null by the time a list page pauses or resumes.
        Object obj = super.instantiateItem(container, position);
        if (obj instanceof CommVideoListFragment) {
            ((CommVideoListFragment) obj).setPauseResumeListener(new PauseResumeListener() {
                @Override
                public void onPause() {
                   pageListener.onPause();
                }

                @Override
                public void onResume() {
                    pageListener.onResume();
                }
            });
        }
        return obj;
    }
}
