/*
 * Profile screen reached through the /user/home route. It hosts a UserFragment for the user id
 * passed with the route.
 */
package com.bridato.banavideo.ui.user;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.dorbero.base.mei.base.BaseActivity;

import core.ui.statusbar.StatusBarUtils;

@Route(path = "/user/home")
public class UserActivity extends BaseActivity {

    @Autowired(name = "userId")
    public String userId = "";

    @Override
    public void initView() {
        StatusBarUtils.setLightStatusBar(this, true);
        // Injects userId from the intent; this must happen before initData passes it to the
        // fragment.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_user;
    }

    @Override
    public void initData() {
        // Skips adding when a UserFragment is already present, such as one restored after
        // recreation, so it is not duplicated.
        if (findFragment(UserFragment.class) == null) {
            loadRootFragment(R.id.fl_root, UserFragment.newInstanceForUser(userId));
        }
    }
}
