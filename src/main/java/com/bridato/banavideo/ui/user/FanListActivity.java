/*
 * Hosts either a following list or a fan list at route /user/fan_list, chosen by the routed type.
 * initView applies the status bar, binds views and injects userId and type. initData then sets the
 * title and loads FollowListFragment into flContainer when type is 0, and FanListFragment for any
 * other value.
 */
package com.bridato.banavideo.ui.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

import core.ui.statusbar.StatusBarUtils;

@Route(path = "/user/fan_list")
public class FanListActivity extends BaseActivity {

    @Override
    public int layoutResId() {
        return R.layout.base_message_list;
    }


    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_next)
    public RadiusTextView tvRightNext;
    @BindView(R.id.tv_save_draft)
    public RadiusTextView tvSaveDraft;
    @BindView(R.id.flContainer)
    public FrameLayout flContainer;

    @Override
    public void initView() {
        StatusBarUtils.applyStatusBar(this, true, getResources().getColor(R.color.affairs_bg_color));
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

    }

    @Override
    public void initData() {
        // type is read here and below, so the ARouter injection in initView has to have run first;
        // with no routed type it stays 0 and the following list is shown.
        tvTitle.setText(type == 0 ? "" : "");

        if (findFragment(FanListFragment.class) == null) {

            loadRootFragment(R.id.flContainer, type == 0 ? FollowListFragment.newInstance() : FanListFragment.newInstance());
        }
    }

    public void onBack(View view) {
        finish();
    }

    @Autowired(name = "userId")
    public String userId;
    @Autowired(name = "type")
    public int type = 0;

}
