/*
 * Screen routed at "/comm/web" that shows a title bar and hosts a single CommWebFragment for a
 * URL. initView colours the status bar, lets ARouter inject the url and title extras, and puts the
 * title on screen. initData then hands the injected url and title to the fragment, so injection
 * has to happen before the fragment is created.
 */
package com.bridato.banavideo.common;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.dorbero.base.mei.base.BaseActivity;

import core.ui.statusbar.StatusBarUtils;

@Route(path = "/comm/web")
public class CommWebActivity extends BaseActivity {

    @Autowired(name = "url")
    public String url = "";
    @Autowired(name = "title")
    public String title = "";

    public TextView titleView;

    @Override
    public int layoutResId() {
        return com.bridato.banavideo.R.layout.activity_comm_web;
    }

    @Override
    public void initData() {
        // If the fragment manager has already restored a CommWebFragment, for example after the
        // activity is recreated, no second fragment is added.
        if (CommWebActivity.this.findFragment(CommWebFragment.class) == null) {
            loadRootFragment(com.bridato.banavideo.R.id.fragment_container, CommWebFragment.newInstance(url, title));
        }
    }

    @Override
    public void initView() {
        StatusBarUtils.setColor(this, true, getResources().getColor(com.bridato.banavideo.R.color.purple_3));
        ARouter.getInstance().inject(this);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);

    }

    /**
     * Takes a View parameter so it can serve as a click handler; it closes the screen.
     */
    public void onBack(View view) {
        finish();
    }

}
