/*
 * Pager for a user's two content tabs: position 0 shows MineDynamicFragment and every other
 * position shows MineLikeFragment, both for userId. The tab count and titles come from the titles
 * array.
 */
package com.bridato.banavideo.ui.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bridato.banavideo.ui.mine.MineDynamicFragment;
import com.bridato.banavideo.ui.mine.MineLikeFragment;

public class HomeVPAdapter extends FragmentPagerAdapter {
    public String[] titles;
    public String userId;

    @SuppressLint("WrongConstant")
    public HomeVPAdapter(@NonNull FragmentManager fm, String[] titles, String userId, PageListener
            listener) {
        // With this behavior only the visible fragment reaches RESUMED, and the others stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.userId = userId;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // With three titles, positions 1 and 2 would both show MineLikeFragment.
        return position == 0 ? MineDynamicFragment.newInstance(userId) : MineLikeFragment.newInstance(userId);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public interface PageListener {
    }
}
