/*
 * Hosts the topic picker screen at route /topic/search. initView applies the status bar, binds
 * views and injects the routed isSelect flag into select. initData then places a
 * TopicSearchListFragment built from select into flContainer. The fragment, not this activity,
 * sets the result and finishes the activity when a topic is tapped.
 */
package com.bridato.banavideo.ui.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.dorbero.base.mei.base.BaseActivity;

import core.ui.statusbar.StatusBarUtils;

@Route(path = "/topic/search")
public class TopicSearchActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @Autowired(name = "isSelect")
    public boolean select = false;

    @Override
    public int layoutResId() {
        return R.layout.activity_topic_search;
    }

    @Override
    public void initView() {
        StatusBarUtils.applyStatusBar(this, true, getResources().getColor(R.color.affairs_bg_color));
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

    }

    @Override
    public void initData() {
        tvTitle.setText("");
        // The fragment is added only when none is present yet, so a recreated activity keeps the
        // fragment the system restored instead of stacking a second list.
        if (findFragment(TopicSearchListFragment.class) == null) {

            loadRootFragment(R.id.flContainer, TopicSearchListFragment.newInstance(select));
        }
    }

    public void onBack(View view) {
        finish();
    }
}
