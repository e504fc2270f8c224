/*
 * Paged, pull-to-refresh list of PromoteEntity rows built on BaseListFragment. Each page request
 * asks ApiManager.getPromoteList for a zero-based page filtered by keyword, and the response is
 * mapped into list results. The search button sets keyword and reloads from page 1, while
 * onLoadMore clears it first. keyword is the state shared between those handlers and requestData.
 */
package com.bridato.banavideo.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.PromoteEntity;
import com.bridato.banavideo.ui.adapter.PromoteAdapter;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;
import com.dorbero.base.mei.base.BaseListFragment;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.widget.radius.RadiusEditText;

import app.main.core.net.ApiManager;

import io.reactivex.Observable;

import java.util.List;

public class PromoteListFragment extends BaseListFragment<PromoteEntity> {
    public RecyclerView recyclerView;
    public TextView searchButton;
    public RadiusEditText searchEdit;
    /**
     * An empty keyword means no filter. It is set only by the search button and cleared by
     * onLoadMore.
     */
    public String keyword = "";

    public static PromoteListFragment newInstance() {
        Bundle args = new Bundle();
        PromoteListFragment fragment = new PromoteListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promote_list;
    }

    @Override
    public void initView() {
        // These are assigned before super.initView, so they already exist when the base setup runs
        // and calls getRecyclerView.
        recyclerView = getViewById(R.id.rv_content);
        searchButton = getViewById(R.id.tv_promote);
        searchEdit = getViewById(R.id.et_phone);
        super.initView();
    }

    @Override
    public MeiBaseAdapter<PromoteEntity> createAdapter() {
        return new PromoteAdapter();
    }

    @Override
    public boolean usesRefreshLayout() {
        return true;
    }

    @Override
    public boolean canPullToRefresh() {
        return true;
    }

    @Override
    public RecyclerView getRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return recyclerView;
    }

    @Override
    public void onLoadMore() {
        // Drop the search filter before the base reload
        keyword = "";
        super.onLoadMore();
    }

    @Override
    public Observable<Result<List<PromoteEntity>>> requestData(int pageNum) {
        // The page number is shifted by one, so page 1 requests 0 from the API. The result is read
        // from the "data" and then "content" keys as PromoteEntity items.
        return mapResponseToResult(ApiManager.getInstance().getPromoteList(pageNum - 1, keyword),
                                   "data", "content", PromoteEntity.class);
    }

    @Override
    public void initData() {
        super.initData();
        searchButton.setOnClickListener((v) -> {
            // The check does not trim, so text of only spaces still starts a search. An empty box
            // leaves the current keyword and list unchanged.
            if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                keyword = searchEdit.getText().toString();
                loadPage(1);
            }
        });
    }
}
