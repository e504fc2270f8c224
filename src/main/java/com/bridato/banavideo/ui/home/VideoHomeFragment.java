/*
 * Sets up the video home page: a pager holding the recommend and follow lists built by
 * HomeVPAdapter, and two title views that act as its tabs. Title taps move the pager, page changes
 * recolour the titles through selectTab, and pause and resume signals from the adapter are passed
 * on to the optional host listener.
 */
package com.bridato.banavideo.ui.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bridato.banavideo.R;
import com.bridato.banavideo.widget.HomeViewpager;
import com.dorbero.base.mei.base.BaseFragment;

import app.video.listener.PauseResumeListener;

/**
 * Home tab in video mode: the recommend and follow video lists, switched by the titles on top.
 */
public class VideoHomeFragment extends BaseFragment {
    public HomeViewpager viewPager;
    public TextView[] tabViews;
    /**
     * Told when the playing list pauses or resumes (the host's reading timer); may stay null.
     */
    public PauseResumeListener pauseResumeListener;

    public static VideoHomeFragment newInstance() {
        VideoHomeFragment fragment = new VideoHomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Can be set at any time: the wrapper built in initData reads the field on each callback, not
     * when the adapter is made.
     */
    public void setPauseResumeListener(PauseResumeListener listener) {
        pauseResumeListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_home;
    }

    @Override
    public void initView() {
        viewPager = getViewById(R.id.vp_video);
        // Index 0 is recommend and 1 is follow, the same order as the titles array and the pager
        // pages.
        tabViews = new TextView[]{getViewById(R.id.tv_tab_recommend), getViewById(R.id.tv_tab_follow)};
    }

    @Override
    public void initData() {
        String[] titles = {getString(R.string.video_tab_recommend), getString(R.string.video_tab_follow)};
        // The wrapper listener lets the adapter always call through, while a null
        // pauseResumeListener is simply skipped.
        viewPager.setAdapter(new HomeVPAdapter(getChildFragmentManager(), titles, null, new PauseResumeListener() {
            @Override
            public void onPause() {
                if (pauseResumeListener != null) {
                    pauseResumeListener.onPause();
                }
            }

            @Override
            public void onResume() {
                if (pauseResumeListener != null) {
                    pauseResumeListener.onResume();
                }
            }
        }));
        for (int i = 0; i < tabViews.length; i++) {
            // The loop index is copied into an effectively final local so each lambda keeps its
            // own page.
            int page = i;
            tabViews[i].setOnClickListener(v -> viewPager.setCurrentItem(page));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Colours the titles for the first page, since the page-change listener is not called for
        // the initial item.
        selectTab(0);
    }

    public final void selectTab(int position) {
        for (int i = 0; i < tabViews.length; i++) {
            // The current title turns white and the others take video_tab_normal.
            tabViews[i].setTextColor(getResources().getColor(i == position ? R.color.white : R.color.video_tab_normal));
        }
    }
}
