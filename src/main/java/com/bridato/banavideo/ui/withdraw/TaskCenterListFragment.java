/*
 * Lists task center entries without a network call. Each data request returns one successful
 * result holding MyApplication.taskCenterList, or, when that list is null or empty, the entries
 * parsed from the bundled task.json asset. The fragment supplies its own RecyclerView and layout,
 * allows pull to refresh and reports that it uses no separate refresh layout. A handler and two
 * fields track a refresh interval: the handler resets it to zero, and onResume overwrites it while
 * a what=1 message is still pending.
 */
package com.bridato.banavideo.ui.withdraw;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.TaskCenterEntity;
import com.bridato.banavideo.ui.adapter.TaskCenterAdapter;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;
import com.dorbero.base.mei.base.BaseListFragment;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;

import app.image.AssetUtils;
import app.video.core.task.listener.TaskItemListener;

import io.reactivex.Observable;

import java.util.List;

/**
 * 任务中心
 */
public class TaskCenterListFragment extends BaseListFragment<TaskCenterEntity> {

    /**
     * Starts at 30000 ms (30 s); the handler later sets it to 0, and onResume can replace it with
     * the elapsed time since pausedAt.
     */
    public long refreshInterval = 30 * 1000;
    public long pausedAt;
    /**
     * A Handler built with no Looper argument uses the looper of the thread that constructs the
     * fragment.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            refreshInterval = 0;
        }
    };


    @Override
    public MeiBaseAdapter<TaskCenterEntity> createAdapter() {
        return new TaskCenterAdapter(new TaskItemListener(this));
    }

    public RecyclerView recyclerView;

    @Override
    public RecyclerView getRecyclerView() {
        // Each call also installs a new vertical LinearLayoutManager on the list.
        recyclerView = getViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return recyclerView;
    }

    @Override
    public boolean usesRefreshLayout() {
        return false;
    }

    @Override
    public boolean canPullToRefresh() {
        return true;
    }

    /**
     * 需要请求的数据
     */
    @Override
    public Observable<Result<List<TaskCenterEntity>>> requestData(int pageNum) {
        // pageNum is ignored, so every page request yields the same full list.
        return loadTaskCenterList();
    }

    // Uses the cached task list, falling back to the bundled task.json asset
    public Observable<Result<List<TaskCenterEntity>>> loadTaskCenterList() {
        Result<List<TaskCenterEntity>> result = new Result<>();
        // The result is marked successful with status 0 whichever source supplies the data.
        result.status = 0;
        result.success = true;
        // An empty cached list counts the same as null, so the asset list is shown instead of an
        // empty screen.
        if (MyApplication.taskCenterList == null || MyApplication.taskCenterList.isEmpty()) {
            result.data = ParseJsonUtils.parseListData(AssetUtils.readAsset(getContext(), "task.json"), TaskCenterEntity.class);
        } else {
            result.data = MyApplication.taskCenterList;
        }
        // The list is chosen and the asset read right away on the calling thread; Observable.just
        // only re-emits the finished result when subscribed.
        return Observable.just(result);
    }

    public static TaskCenterListFragment newInstance() {
        // The fragment takes no arguments, so the bundle stays empty.
        Bundle args = new Bundle();
        TaskCenterListFragment fragment = new TaskCenterListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only while a what=1 message is pending: with pausedAt 10000 and a current time of 25000,
        // refreshInterval becomes 15000.
        if (refreshHandler.hasMessages(1)) {
            refreshInterval = System.currentTimeMillis() - pausedAt;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_list;
    }

}
