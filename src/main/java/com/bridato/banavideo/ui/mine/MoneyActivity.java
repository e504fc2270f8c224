/*
 * Screen opened through the router path "/mine/money" that binds a back icon and a title view and
 * sets the title to "零钱".
 */
package com.bridato.banavideo.ui.mine;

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

@Route(path = "/mine/money")
public class MoneyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override
    public int layoutResId() {
        return R.layout.activity_money;
    }

    @Override
    public void initView() {
        // The status bar is coloured white first; ButterKnife then fills the bound fields, and
        // ARouter injection runs last.
        StatusBarUtils.setStatusBarColor(this, true, getResources().getColor(R.color.colorWhite));
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("零钱");
    }

    /**
     * Closes the activity; the View parameter lets it act as a click handler.
     */
    public void onBack(View view) {
        finish();
    }
}
