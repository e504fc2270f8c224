/*
 * Shows a permission information screen by loading the task permission list fragment into the
 * shared container layout and setting the title; onBack simply finishes the activity.
 */
package com.bridato.banavideo.ui.withdraw;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.dorbero.base.mei.base.BaseActivity;

import core.ui.statusbar.StatusBarUtils;

/**
 * 权限
 */
@Route(path = "/task/permission")
public class TaskPermissionActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this, true, getResources().getColor(R.color.status_bar_bg));
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("权限信息");
        // The lookup avoids a second list fragment when one was already restored into the
        // container.
        if (findFragment(TaskPermissionListFragment.class) == null) {
            loadRootFragment(R.id.fl_content, TaskPermissionListFragment.newInstance());
        }
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_fragment_container;
    }

    public void onBack(View view) {
        finish();
    }

}
