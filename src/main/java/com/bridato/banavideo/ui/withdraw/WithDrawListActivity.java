/*
 * Screen that shows the withdrawal history under a fixed title, reachable through the router path
 * /withdraw/list. initView binds the views, injects router extras and puts a WithdrawListFragment
 * into the content container. The fragment does the loading; this activity only holds the title
 * bar and the back action.
 */
package com.bridato.banavideo.ui.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.dorbero.base.mei.base.BaseActivity;

import core.ui.statusbar.StatusBarUtils;

@Route(path = "/withdraw/list")
public class WithDrawListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override
    public int layoutResId() {
        return R.layout.activity_with_draw_list;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, true, getResources().getColor(R.color.colorRedText));
        // Binding must come before the tvTitle.setText call below, because tvTitle is null until
        // then.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        tvTitle.setText("提现明细");
        WithdrawListFragment withdrawListFragment = findFragment(WithdrawListFragment.class);
        // When the activity is recreated, the fragment may already be restored, so a new one is
        // added only when none is found; otherwise two lists would be stacked.
        if (withdrawListFragment == null) {
            loadRootFragment(R.id.content, WithdrawListFragment.newInstance());
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Takes a View so it can be used as a click handler; it just closes the screen.
     */
    public void onBack(View view) {
        finish();
    }
}
