/*
 * Screen opened at route /article/detail that shows an article and its author in a paged view.
 * initView binds the pager view and fills the extra-backed fields through the router. initData
 * then works out the article and author ids, either from the separate extras or from a JSON
 * payload that overrides them. It passes those ids, the raw JSON and one or two tab titles to
 * DetailVPAdapter. initData reads fields and the view that initView fills in.
 */
package com.bridato.banavideo.ui.detail;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.bridato.banavideo.ui.detail.entity.DetailEntity;
import com.bridato.banavideo.widget.HomeViewpager;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.utils.ParseJsonUtils;

import app.detail.listener.DetailAdapterListener;
import common.config.AdConfigManager;
import core.ui.statusbar.StatusBarUtils;

@Route(path = "/article/detail")
public class DetailActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    public HomeViewpager viewpager;

    @Autowired(name = "id")
    public String articleId = "";
    @Autowired(name = "userId")
    public String userId = "";
    @Autowired(name = "json")
    public String json = "";
    @Autowired(name = "from")
    public String fromSource;
    
    /**
     * Two tabs by default, the detail page and the author's profile page; initData cuts this to
     * one tab in a single case.
     */
    public String[] tabTitles = new String[]{"详情", "个人主页"};

    @Override
    public int layoutResId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTransparent(this, true, true);
        ButterKnife.bind(this);
        // Overwrites the "" defaults above with the launching intent's extras, so any extra that
        // is absent becomes null.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        // A non-empty json extra takes precedence: its articleId and authorId replace whatever the
        // id and userId extras supplied.
        if (!TextUtils.isEmpty(json)) {
            DetailEntity entity = ParseJsonUtils.parseData(json, DetailEntity.class);
            articleId = entity.articleId;
            userId =  entity.authorId;
        }
        // The null check covers a missing userId extra. When the author is the current user, for
        // example someone viewing their own post, only the "详情" tab remains and the profile tab is
        // dropped.
        if (userId != null && userId.equals(AdConfigManager.getInstance().getUserId())) {
            tabTitles = new String[]{"详情"};
        }
        // init pager adapter
        viewpager.setAdapter(new DetailVPAdapter(getSupportFragmentManager(), articleId, userId, json, tabTitles, new DetailAdapterListener(this)));
    }
}
