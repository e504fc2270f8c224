/*
 * Shows the gold-coin detail screen: it loads an income list fragment into the shared fragment
 * container layout, titles the page, and turns the right-hand toolbar button into a link that
 * opens the withdrawal list through Router. initView binds the views and adds the fragment;
 * initData sets the title.
 */
package com.bridato.banavideo.ui.withdraw;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.bridato.banavideo.ui.home.IncomeListFragment;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

import core.ui.statusbar.StatusBarUtils;
import app.config.Router;

/**
 * 金币明细列表
 */
@Route(path = "/withdraw/gold_detail_list")
public class GoldDetailListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_next)
    public RadiusTextView tvRightNext;

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this, true, getResources().getColor(R.color.status_bar_bg));
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // The lookup prevents adding a second list fragment when the fragment manager has already
        // restored one, for example after the activity is recreated.
        if (findFragment(IncomeListFragment.class) == null) {
            loadRootFragment(R.id.fl_content, IncomeListFragment.newInstance());
        }
        tvRightNext.setText("提现明细");
        // The button is reused from the shared container layout and only shown here, after its
        // text and click action are set.
        tvRightNext.setOnClickListener(view -> {
            Router.INSTANCE.openWithdrawList();
        });
        tvRightNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        tvTitle.setText("金币明细");
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_fragment_container;
    }

    public void onBack(View view) {
        finish();
    }

}
