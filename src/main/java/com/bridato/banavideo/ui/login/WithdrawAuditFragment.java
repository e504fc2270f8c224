/*
 * Shows a list of withdrawal records fetched through ApiService in a vertically stacked
 * RecyclerView. initView finds the list and gives it a linear layout manager. initData makes one
 * request whose success handler parses the records and installs a new adapter.
 */
package com.bridato.banavideo.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.WithdrawEntity;
import com.bridato.banavideo.ui.adapter.WithdrawAuditAdapter;
import com.dorbero.base.mei.base.BaseFragment;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.exception.ApiException;

import com.zhouyou.http.callback.SimpleCallBack;
import app.config.ApiService;

import java.util.List;

public class WithdrawAuditFragment extends BaseFragment {


    public RecyclerView recyclerView;

    public static WithdrawAuditFragment newInstance() {

        Bundle args = new Bundle();

        WithdrawAuditFragment fragment = new WithdrawAuditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        recyclerView = getViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initData() {
        ApiService.getInstance().getWithdrawDealList(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // An empty reply leaves the list without an adapter. Otherwise the records are
                // parsed with the keys data and content, and a new adapter replaces any earlier
                // one.
                if (!TextUtils.isEmpty(data)) {
                    List<WithdrawEntity> entities = ParseJsonUtils.parseListData(data, "data", "content", WithdrawEntity.class);
                    recyclerView.setAdapter(new WithdrawAuditAdapter(entities));
                }
            }

            // Errors are shown to the user as a short message.
            @Override
            public void onError(ApiException e) {
                // The reply can arrive after the fragment has lost its activity, and then there is
                // no context for the toast, so it is skipped.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw_audit;
    }
}
