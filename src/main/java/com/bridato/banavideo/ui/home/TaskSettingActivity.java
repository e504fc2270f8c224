/*
 * Task settings screen reached through the "/task/setting" route, with a back icon, a title and
 * one switch. initView binds the views and injects route arguments. initData then sets the title,
 * shows TaskStateManager's stored pop-reward-dialog flag on the switch and writes every later
 * toggle back to it. onBack closes the screen.
 */
package com.bridato.banavideo.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.widget.switchbutton.SwitchButton;

import app.helper.TaskStateManager;

@Route(path = "/task/setting")
public class TaskSettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.sb_task)
    public SwitchButton sbTask;

    @Override
    public int layoutResId() {
        return R.layout.activity_account_task_setting;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("任务中心");
        // The initial setChecked runs before the listener is attached, so showing the stored value
        // does not write it back.
        if (TaskStateManager.getInstance().isPopRewardDialog(mContext))
            sbTask.setChecked(true);
        else
            sbTask.setChecked(false);

        sbTask.setOnCheckedChangeListener((buttonView, isChecked)
                -> TaskStateManager.getInstance().setPopRewardDialog(mContext, isChecked));
    }

    public void onBack(View view) {
        finish();
    }
}
