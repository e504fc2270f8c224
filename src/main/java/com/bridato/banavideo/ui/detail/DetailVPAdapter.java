/*
 * Pages the article detail screen. Position 0 is a DetailFragment built from json when present,
 * otherwise from the ids, and every other position is the author's UserFragment. titles sets both
 * the page count and the labels.
 */
package com.bridato.banavideo.ui.detail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bridato.banavideo.ui.user.UserFragment;

public class DetailVPAdapter extends FragmentPagerAdapter {


    public String articleId;
    public String articleUserId;
    public String json;

    public String[] titles;

    public DetailVPAdapter(@NonNull FragmentManager fm, String articleId, String articleUserId, String json, String[] titles, PageCallback pageCallback) {
        super(fm);
        this.articleId = articleId;
        this.articleUserId = articleUserId;
        this.titles = titles;
        this.json = json;
    }

    @Override
    public int getCount() {
        // Two titles, for example, give the detail page plus one user page.
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                // Empty json falls back to opening by id, matching DetailFragment's two factories.
                return TextUtils.isEmpty(json) ? DetailFragment.newInstance(articleId, articleUserId) : DetailFragment.newInstanceWithJson(json);
            default:
                return UserFragment.newInstance(articleUserId, true);
        }
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public interface PageCallback {
    }
}
