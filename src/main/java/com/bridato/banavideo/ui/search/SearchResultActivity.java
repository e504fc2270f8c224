/*
 * Shows search results for one keyword as two swipeable tabs: a user list and an article list,
 * each fragment built from the injected keyword. initView turns off the open animation, injects
 * the keyword and binds the views. initData wires the back and search-bar taps to close the
 * screen, fills the pager and then builds the tab strip. The pager adapter and the navigator
 * adapter both report two pages, and ViewPagerHelper keeps the strip and the pager moving
 * together.
 */
package com.bridato.banavideo.ui.search;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.widget.indicator.HalfArcIndicator;
import com.bridato.banavideo.widget.indicator.ScaleTransitionPagerTitleView;
import core.ui.statusbar.StatusBarUtils;
import com.dorbero.base.mei.base.BaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Callers reach this screen through the route path and pass the search term as the "keyword"
 * extra, which the ARouter injector copies into keyword.
 */
@Route(path = "/global/search_result")
public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.search_layout)
    public LinearLayout searchLayout;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.iv_clean)
    public ImageView ivClean;
    /**
     * initData reads this for the search bar and both fragments, so it relies on ARouter inject
     * having run in initView.
     */
    @Autowired(name = "keyword")
    public String keyword = "";

    @Override
    public int layoutResId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView() {
        // Passing zero for both animation resources turns off the enter transition, matching the
        // exit behaviour in finish.
        overridePendingTransition(0, 0);
        StatusBarUtils.setStatusBar(this, true, true);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        ivBack.setOnClickListener(v -> finish());

        tvSearch.setText(keyword);
        // Tapping the shown keyword closes this screen and goes back to the previous screen in the
        // task.
        tvSearch.setOnClickListener(v -> finish());

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the user list; any other position, which with a count of two means
                // only position 1, is the article list.
                return position == 0 ? UserSearchListFragment.newInstance(keyword) : ArticleSearchListFragment.newInstance(keyword);
            }

            @Override
            public int getCount() {
                // Must equal the navigator's count in setupIndicator, or the tabs and pages fall
                // out of step.
                return 2;
            }
        });
        setupIndicator();
    }

    public final void setupIndicator() {
        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HalfArcIndicator indicator = new HalfArcIndicator(context);
                indicator.setColors(Color.parseColor("#f57c00"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // The first tab has a fixed label; the second tab picks one of two labels
                // according to MyApplication.isGraphicMode.
                titleView.setText(index == 0 ? "用户" : MyApplication.isGraphicMode() ? "文章" : "视频/文章");
                titleView.setTextSize(18);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                // A tab click moves the pager, and the binding below carries pager scrolls back to
                // the strip.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection callbacks to the indicator, so the arc and the
        // title scaling follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that the exit transition is replaced with none.
        overridePendingTransition(0, 0);
    }
}
