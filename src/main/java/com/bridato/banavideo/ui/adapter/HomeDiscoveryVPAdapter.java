/*
 * Builds one pager page per TopicEntity: web topics become a CommWebFragment for webUrl, and the
 * rest become a RecommendListFragment for themeId, titled by themeName. getItemId hashes the three
 * fields that decide a page's content, and getItemPosition returns POSITION_NONE. After a data
 * change every page is therefore re-instantiated, reusing an existing fragment only when its id
 * still matches.
 */
package com.bridato.banavideo.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bridato.banavideo.common.CommWebFragment;
import com.bridato.banavideo.ui.home.RecommendListFragment;
import com.bridato.banavideo.ui.topic.TopicEntity;

import java.util.List;
import java.util.Objects;

public class HomeDiscoveryVPAdapter extends FragmentPagerAdapter {

    public List<TopicEntity> topics;

    public HomeDiscoveryVPAdapter(@NonNull FragmentManager fm, List<TopicEntity> topics) {
        super(fm);
        this.topics = topics;
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        TopicEntity entity = topics.get(position);
        if (entity.isWeb) {
            return CommWebFragment.newInstance(entity.webUrl, "");
        }
        return RecommendListFragment.newInstance(entity.themeId);
    }

    @Override
    public long getItemId(int position) {
        TopicEntity entity = topics.get(position);
        // Topics with equal isWeb, webUrl and themeId get equal ids, so FragmentPagerAdapter
        // reuses that fragment instead of building a new one.
        return Objects.hash(entity.isWeb, entity.webUrl, entity.themeId);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return topics.get(position).themeName;
    }
}
