/*
 * Lists the medal tasks stored through TaskStateManager and lets the user claim a medal's coins.
 * The rows are read from local storage in initData; a claim from the adapter calls saveCoin on the
 * server and, only on success, sets the row's task_status to 1, saves the list back, redraws that
 * row and shows the reward dialog. A failed request only shows a toast, so the medal stays
 * claimable.
 */
package com.bridato.banavideo.ui.task;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.MedalEntity;
import com.bridato.banavideo.ui.adapter.MedalListAdapter;
import com.dorbero.base.mei.base.BaseActivity;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

import app.config.ApiService;
import app.dialog.CoinRewardDialog;
import app.helper.TaskStateManager;
import common.ui.ToastUtils;

/**
 * 勋章任务：today's watch count against each medal; a reached medal is claimed once.
 */
@Route(path = "/task/medallist")
public class MedalListActivity extends BaseActivity {

    public MedalListAdapter adapter;

    @Override
    public int layoutResId() {
        return R.layout.activity_medal_list;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("勋章任务");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter calls claim with the row position and the coin amount to credit.
        adapter = new MedalListAdapter(this::claim);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // setCoinBalance receives the stored play-video count, and is set before the rows are
        // handed over.
        adapter.setCoinBalance(TaskStateManager.getInstance().getPlayVideoCount(mContext));
        adapter.setNewData(TaskStateManager.getInstance().getMedals(mContext));
    }

    /** Credits the medal's coins on the server, then marks it claimed. */
    public final void claim(int pos, int newCoins) {
        ApiService.getInstance().saveCoin(newCoins, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                List<MedalEntity> list = adapter.getTaskItems();
                MedalEntity item = adapter.getData().get(pos);
                // 1 marks the medal claimed in the list saved on the next line.
                item.task_status = 1;
                TaskStateManager.getInstance().saveMedals(mContext, list);
                adapter.notifyItemChanged(pos);
                new CoinRewardDialog(mContext, newCoins).show();
            }

            @Override
            public void onError(ApiException e) {
                // Nothing is changed locally on failure, so the user can tap again.
                ToastUtils.showToast("领取失败，请稍后重试~");
            }
        });
    }
}
