/*
 * Shows a static information screen reached at route /user/about. initView colors the status bar
 * white and binds the views, then initData fills in the title, the footer text and a version label
 * read through ScreenUtils. The companion binding class wires the two protocol rows to onClick,
 * which opens the matching web page through Router.
 */
package com.bridato.banavideo.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.dorbero.base.mei.base.BaseActivity;

import app.config.AppConfig;
import app.config.Router;
import core.ui.statusbar.StatusBarUtils;
import com.common.util.ScreenUtils;

@Route(path = "/user/about")
public class AboutActivity extends BaseActivity {

    @BindView(R.id.iv_back) public ImageView ivBack;
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.user_protocol) public LinearLayout userProtocol;
    @BindView(R.id.privacy_protocol) public LinearLayout privacyProtocol;
    @BindView(R.id.tv_company_name) public TextView tvCompanyName;
    @BindView(R.id.tv_version) public TextView tvVersion;

    @Override
    public int layoutResId() {
        return R.layout.activity_setting_about;
    }

    @Override
    public void initView() {
        StatusBarUtils.setColor(this, true, getResources().getColor(R.color.colorWhite));
        // ButterKnife.bind fills the @BindView fields, so any use of tvTitle or the other views
        // before this call would find them null.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("关于");
        tvCompanyName.setText("@2020 示例工作室");
        tvVersion.setText("版本  " + ScreenUtils.getVersionName(mContext));
    }

    public void onBack(View view) {
        finish();
    }

    @OnClick({R.id.user_protocol, R.id.privacy_protocol})
    public void onClick(View view) {
        // Each protocol row id maps to one AppConfig URL plus a page title; any other id falls to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.user_protocol:
                Router.INSTANCE.openWebLink(AppConfig.userAgreementUrl, "用户协议");
                break;
            case R.id.privacy_protocol:
                Router.INSTANCE.openWebLink(AppConfig.privacyPolicyUrl, "隐私条款");
                break;
            default:
                break;
        }
    }
}
