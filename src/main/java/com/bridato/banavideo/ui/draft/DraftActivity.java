/*
 * Screen that hosts the draft list and is reached through the /user/draft route. On view setup it
 * sets a white status bar, binds the annotated views and runs ARouter injection. On data setup it
 * attaches one DraftListFragment to the container and sets the page title.
 */
package com.bridato.banavideo.ui.draft;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

import core.ui.statusbar.StatusBarUtils;

@Route(path = "/user/draft")
public class DraftActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_next)
    public RadiusTextView tvRightNext;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;

    @Override
    public int layoutResId() {
        return R.layout.activity_draft;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, true, getResources().getColor(R.color.colorWhite));
        // Fills the @BindView fields, which stay null until this runs.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        // Loading is skipped when a DraftListFragment is already attached, such as after
        // recreation, so two copies of the list are never stacked.
        if (findFragment(DraftListFragment.class) == null) {
            loadRootFragment(R.id.fl_container, DraftListFragment.newInstance());
        }
        tvTitle.setText("草稿箱");
    }

    /**
     * The View parameter matches the signature of a layout onClick handler.
     */
    public void onBack(View view) {
        finish();
    }

}
