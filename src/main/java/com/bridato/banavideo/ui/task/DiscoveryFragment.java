/*
 * Shows the discovery screen: a ViewPager of topic pages with a title indicator above it and a
 * search entry. In graphic mode there is one local topic; otherwise topics come from the cache, or
 * from the themes API when the cache is empty, with a "推荐" tab put first and the result cached.
 * setupPager installs the pager adapter and then builds the indicator from the same list and binds
 * it to the pager. loadTopics calls setState with 2 before the request, 4 after a non-empty list,
 * 6 for an empty one and 5 on failure.
 */
package com.bridato.banavideo.ui.task;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.tools.helper.NetworkUtils;
import common.ui.ToastUtils;
import app.helper.CacheStore;
import app.config.ApiService;
import app.config.Router;

import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.ui.adapter.HomeDiscoveryVPAdapter;
import com.bridato.banavideo.ui.topic.TopicEntity;
import com.bridato.banavideo.widget.indicator.HalfArcIndicator;
import com.bridato.banavideo.widget.indicator.ScaleTransitionPagerTitleView;
import com.dorbero.base.mei.base.BaseFragment;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * DiscoveryFragment 发现
 * <p>
 * 先设置 ViewPager 适配器，然后设置顶部指示器
 */

public class DiscoveryFragment extends BaseFragment {

  public static DiscoveryFragment newInstance() {
    // The bundle is empty, so newInstance passes no arguments.
    Bundle bundle = new Bundle();
    DiscoveryFragment fragment = new DiscoveryFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  public MagicIndicator magicIndicator;

  public ViewPager viewPager;
  public ImageView ivEntry;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_discovery;
  }

  @Override
  public void initView() {
    magicIndicator = (MagicIndicator) getViewById(R.id.magic_indicator);
    viewPager = (ViewPager) getViewById(R.id.view_pager);

    ivEntry = (ImageView) getViewById(R.id.iv_entry);
  }

  @Override
  public void initData() {

    ivEntry.setOnClickListener(v -> Router.INSTANCE.openSearch());

    // Graphic mode makes no request and shows one tab with theme id "-1".
    if (MyApplication.isGraphicMode()) {
      List<TopicEntity> list = new ArrayList<>();
      TopicEntity entity = new TopicEntity();
      entity.themeId = "-1";
      entity.themeName = "图文";
      list.add(entity);
      setupPager(list);
    } else {
      // 优先使用缓存的频道列表
      List<TopicEntity> topics = CacheStore.getDiscoveryTabList();
      // A cached list is shown as it is and not refreshed here; only an empty cache starts a
      // request.
      if (topics.isEmpty()) {
        loadTopics();
      } else {
        setupPager(topics);
      }
    }
  }

  @Override
  public void onEmptyRetry() {
    super.onEmptyRetry();
    // Retrying from the empty state opens the gold task screen instead of reloading the topics.
    Router.INSTANCE.openGoldTask();
  }

  @Override
  public void onErrorRetry() {
    super.onErrorRetry();
    // Without a network a toast is shown and no request is made, so the current state stays.
    if (!NetworkUtils.isNetworkConnected(getActivity())) {
      ToastUtils.show(getString(R.string.home_net_unavailable));
      return;
    }
    loadTopics();
  }

  public final void loadTopics() {
    setState(2);
    ApiService.getInstance().getThemes(new SimpleCallBack<String>() {
      @Override
      public void onSuccess(String msg) {
        // The response may arrive after the fragment has left its host; the result is then
        // dropped.
        if (getHost() == null) return;
        List<TopicEntity> list = ParseJsonUtils.parseListData(msg, "data", TopicEntity.class);
        // The tab with id "0" is added only when the server sent at least one topic, so 3 themes
        // become 4 tabs while an empty reply shows the empty state and no lone tab.
        if (!list.isEmpty()) {
          TopicEntity entity = new TopicEntity();
          entity.themeId = "0";
          entity.themeName = "推荐";
          list.add(0, entity);
          DiscoveryFragment.this.setupPager(list);
          // The cached list already holds the prepended tab, so a later load from the cache shows
          // it without adding it again.
          CacheStore.saveDiscoveryTabList(list);
          setState(4);
        } else {
          setState(6);
        }
      }

      @Override
      public void onError(ApiException e) {
        setState(5);
      }
    });
  }

  public final void setupPager(List<TopicEntity> topics) {
    viewPager.setAdapter(
      new HomeDiscoveryVPAdapter(getChildFragmentManager(), topics));
    // Every topic page is kept alive once it is created; with 5 topics the limit is 5.
    viewPager.setOffscreenPageLimit(topics.size());

    setupIndicator(topics);
  }

  public final void setupIndicator(List<TopicEntity> topics) {
    CommonNavigator commonNavigator = new CommonNavigator(getContext());
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return topics == null ? 0 : topics.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        scaleTransitionPagerTitleView.setText(topics.get(index).themeName);
        scaleTransitionPagerTitleView.setTextSize(18.0f);
        scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#666666"));
        scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#333333"));
        // index is the title's position in topics, and it is used as the page number.
        scaleTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
        return scaleTransitionPagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        HalfArcIndicator indicator = new HalfArcIndicator(context);
        indicator.setColors(Color.parseColor("#f57c00"));
        return indicator;
      }
    });
    magicIndicator.setNavigator(commonNavigator);
    // bind forwards the pager's scroll and selection events to the indicator, so the titles and
    // the arc follow swipes.
    ViewPagerHelper.bind(magicIndicator, viewPager);
  }

}
