/*
 * Paged, pull-to-refresh list of income detail entries shown with IncomeAdapter. The base list
 * fragment asks for the adapter, the RecyclerView and each page through the overrides here. It
 * then renders the parsed Result lists those pages return. The retry view is hidden once base
 * setup completes.
 */
package com.bridato.banavideo.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiService;

import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.IncomeDetailEntity;
import com.bridato.banavideo.ui.adapter.IncomeAdapter;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;
import com.dorbero.base.mei.base.BaseMultiListFragment;
import com.dorbero.base.mei.entity.Result;

import io.reactivex.Observable;

import java.util.List;

public class IncomeListFragment extends BaseMultiListFragment<IncomeDetailEntity> {
    public RecyclerView recyclerView;

    /**
     * The arguments bundle is empty, so every instance starts the same way.
     */
    public static IncomeListFragment newInstance() {
        Bundle args = new Bundle();
        IncomeListFragment fragment = new IncomeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_details;
    }

    @Override
    public boolean canPullToRefresh() {
        return true;
    }

    @Override
    public boolean usesRefreshLayout() {
        return true;
    }

    @Override
    public BaseMultiAdapter<IncomeDetailEntity> createAdapter() {
        return new IncomeAdapter();
    }

    @Override
    public RecyclerView getRecyclerView() {
        // A new LinearLayoutManager is attached on every call, so repeated calls replace the
        // layout manager rather than adding one.
        recyclerView = getViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return recyclerView;
    }

    /**
     * The response is reduced to a list by mapResponse, using the keys "data" then "content" and
     * IncomeDetailEntity as the element class. A base page of 1 becomes request 0.
     */
    @Override
    public Observable<Result<List<IncomeDetailEntity>>> requestPage(int page) {
        // the server counts pages from zero
        return mapResponse(ApiService.getInstance().getCoinLog(page - 1),
                "data", "content", IncomeDetailEntity.class);
    }

    /**
     * setRetryVisibility runs only after the base setup in super.initData has finished.
     */
    @Override
    public void initData() {
        super.initData();
        setRetryVisibility(View.GONE);
    }
}
