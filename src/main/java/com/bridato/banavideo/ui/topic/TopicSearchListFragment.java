/*
 * Lists selectable topics in one page with no pull-to-refresh and returns the tapped one to the
 * host activity. requestPage wraps the getThemes response into a list that starts with a type 1
 * entry and, when any themes parse, a type 2 entry followed by the themes. The adapter's listener
 * puts the chosen name and id into the activity result and finishes the activity.
 */
package com.bridato.banavideo.ui.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiService;

import com.bridato.banavideo.R;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;
import com.dorbero.base.mei.base.BaseMultiListFragment;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class TopicSearchListFragment extends BaseMultiListFragment<TopicEntity> {

    public RecyclerView recyclerView;

    /**
     * The flag is stored under add_header in the fragment arguments, so it is still there when the
     * fragment is recreated from its arguments.
     */
    public static TopicSearchListFragment newInstance(boolean addHeader) {
        Bundle bundle = new Bundle();
        TopicSearchListFragment fragment = new TopicSearchListFragment();
        bundle.putBoolean("add_header", addHeader);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle arguments = getArguments();
        boolean addHeader = arguments != null && arguments.containsKey("add_header") && arguments.getBoolean("add_header");
    }

    @Override
    public boolean canPullToRefresh() {
        return false;
    }

    @Override
    public boolean usesRefreshLayout(){
        return false;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public BaseMultiAdapter<TopicEntity> createAdapter() {
        return new TopicSearchAdapter((themeName, themeId) -> {
            Intent intent = new Intent();
            intent.putExtra("theme", themeName);
            intent.putExtra("themeId", themeId);
            // The caller reads the choice from the extras theme and themeId with RESULT_OK;
            // getActivity must be non-null, so the fragment has to still be attached when the tap
            // arrives.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        });
    }

    @Override
    public RecyclerView getRecyclerView() {
        // getView is dereferenced directly, so this needs the fragment view to exist; every call
        // installs a new LinearLayoutManager.
        recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return recyclerView;
    }


    @Override
    public Observable<Result<List<TopicEntity>>> requestPage(int page) {
        // The page argument is not sent; every call maps the same getThemes response. Example:
        // three parsed themes give five entries (type 1, type 2, then the three), while none give
        // only the type 1 entry. Parsed themes keep whatever itemType parsing left, 0 by default.
        return ApiService.getInstance().getThemes().map(data -> {
            Result<List<TopicEntity>> result = new Result<>();
            List<TopicEntity> data1 = ParseJsonUtils.parseListData(data, "data", TopicEntity.class);
            List<TopicEntity> list = new ArrayList<>();
            TopicEntity bean = new TopicEntity();
            bean.itemType = 1;
            list.add(bean);
            if (!data1.isEmpty()) {
                TopicEntity bean1 = new TopicEntity();
                bean1.itemType = 2;
                list.add(bean1);
                list.addAll(data1);
            }


            result.data = list;
            return result;
        });
    }

}
