/*
 * Paged list of the user's withdrawal records, drawn by WithdrawLogAdapter. The base multi-list
 * fragment asks for pages through requestPage, which calls the withdraw-log endpoint and maps the
 * response into IncomeDetailEntity items. Pull-to-refresh is switched on, and the retry view is
 * hidden once initData runs.
 */
package com.bridato.banavideo.ui.withdraw;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.IncomeDetailEntity;
import com.bridato.banavideo.ui.adapter.WithdrawLogAdapter;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;
import com.dorbero.base.mei.base.BaseMultiListFragment;
import com.dorbero.base.mei.entity.Result;

import app.config.ApiService;

import io.reactivex.Observable;

import java.util.List;

public class WithdrawListFragment extends BaseMultiListFragment<IncomeDetailEntity> {

    public RecyclerView recyclerView;

    public static WithdrawListFragment newInstance() {
        Bundle args = new Bundle();
        WithdrawListFragment fragment = new WithdrawListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public BaseMultiAdapter<IncomeDetailEntity> createAdapter() {
        return new WithdrawLogAdapter();
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Looked up in the layout from getLayoutId and given a vertical LinearLayoutManager before
        // being returned to the base class.
        recyclerView = getViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return recyclerView;
    }

    @Override
    public Observable<Result<List<IncomeDetailEntity>>> requestPage(int page) {
        // Passes page - 1, so page 1 asks the service for index 0. The keys "data" and "content"
        // name where the item list sits in the response.
        return mapResponse(ApiService.getInstance().getWithdrawLog(page - 1),
                "data", "content", IncomeDetailEntity.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after the base setup so that this visibility setting is the one left in place.
        setRetryVisibility(View.GONE);
    }

    @Override
    public boolean canPullToRefresh() {
        // Both refresh flags return true here, so the base class can reload page 1 when the user
        // pulls down.
        return true;
    }

    @Override
    public boolean usesRefreshLayout() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_no_refresh;
    }

}
