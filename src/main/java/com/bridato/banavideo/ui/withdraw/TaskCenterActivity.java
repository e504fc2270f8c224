/*
 * Hosts the task center list fragment and adds a toolbar button that opens a QqGroupDialog.
 * Leaving the screen depends on whether notifications are enabled: both the back button and the
 * system back action go through onBack. onBack finishes at once when notifications are enabled;
 * otherwise it shows a prompt and finishes only if the user cancels it.
 */
package com.bridato.banavideo.ui.withdraw;

import android.graphics.Color;
import android.view.View;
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
import app.dialog.QqGroupDialog;
import app.dialog.TitleDialog;
import app.image.CoinUtils;
import base.ui.widget.dialog.BaseDialog2;

/**
 * 任务中心
 */
@Route(path = "/task/center")
public class TaskCenterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_next)
    public RadiusTextView tvRightNext;

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this, true, getResources().getColor(R.color.status_bar_bg));
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("任务中心");
        // The lookup prevents a second list fragment when one was already restored into the
        // container.
        if (findFragment(TaskCenterListFragment.class) == null) {
            loadRootFragment(R.id.fl_content, TaskCenterListFragment.newInstance());
        }
        tvRightNext.setVisibility(View.VISIBLE);
        tvRightNext.setText("联系客服");
        // The rounded button is restyled through its delegate to look like plain text: transparent
        // fill, zero stroke width and black text.
        tvRightNext.getDelegate().setBackgroundColor(Color.TRANSPARENT);
        tvRightNext.getDelegate().setStrokeWidth(0);
        tvRightNext.getDelegate().setTextColor(getResources().getColor(R.color.black));
        tvRightNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new QqGroupDialog(mContext)
                        .show();
            }
        });
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_fragment_container;
    }

    public void onBack(View view) {
        // With notifications enabled the screen closes; otherwise the prompt below decides.
        if (CoinUtils.isNotificationEnabled(mContext)) {
            finish();
        } else {
            TitleDialog dialog = new TitleDialog(mContext, "开启消息通知\n时刻关注任务动态");
            dialog.setListener(new TitleDialog.TitleDialogListener() {
                @Override
                public void onCancel(BaseDialog2 dialog) {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onConfirm(BaseDialog2 dialog) {
                    dialog.dismiss();
                    CoinUtils.openNotificationSettings(mContext);
                }
            });
            dialog.show();
        }

    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressedSupport() {
        // Sends the system back action through the same notification check; ivBack is passed only
        // to fill the View parameter, which onBack does not read.
        onBack(ivBack);
    }
}
