/*
 * Drives a paged, multi-type RecyclerView list: a subclass supplies the adapter, the view and one
 * Observable per page. This class decides when page 1 loads, fetches later pages through the
 * adapter's load-more callback, and feeds each response into the adapter and the page state.
 * loadPage records the requested page in the shared page field, and replies for any other page are
 * dropped, so a refresh supersedes a pending page. Helper methods turn a JSON response body into
 * the Result these requests emit.
 */
package com.dorbero.base.mei.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dorbero.base.R;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;
import com.dorbero.base.mei.entity.Result;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.lib.core.util.ListUtils;
import com.common.lib.core.util.ParameterizedTypeImpl;
import app.tools.helper.NetworkUtils;

import common.ui.ToastUtils;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 支持多条目的抽象分页列表 Fragment，可以自定义 Adapter，请求相应的网络数据，或实现分页模式。
 */
public abstract class BaseMultiListFragment<T extends MultiItemEntity> extends BaseFragment {

    /**
     * Null until initView runs; loadPage returns at once while it is null, so no request is made
     * before the view is set up.
     */
    public BaseMultiAdapter<T> adapter;
    /**
     * Last page passed to loadPage; the stream filter compares each reply's page against it to
     * drop stale ones.
     */
    public int page;
    /**
     * Full-page size: a page with fewer items than this is treated as the last one, e.g. 12 of 20
     * ends load-more.
     */
    public int pageSize = 20;
    /**
     * Set by auto retry when a page comes back short; only refresh clears it.
     */
    public boolean noMoreData = false;
    // 是否尝试再次请求
    public boolean retried = false;
    /**
     * Holds the first short reply while auto retry re-requests the same page; it is prepended to
     * the next reply and then set to null.
     */
    public List<T> cachedData = new ArrayList<>();
    /**
     * Weak references keep this list from holding finished subscriptions alive; onDestroyView
     * disposes whatever is still reachable and active.
     */
    public List<WeakReference<Disposable>> disposables = new ArrayList<>();

    /**
     * 创建 adapter 返回
     *
     * @return 多条目的 Adapter
     */
    public abstract BaseMultiAdapter<T> createAdapter();

    /**
     * 加载数据
     *
     * @param page 页码
     */
    public abstract Observable<Result<List<T>>> requestPage(int page);


    /**
     * 实现该方法返回 {@link RecyclerView} 控件
     *
     * @return RecyclerView
     */
    public abstract RecyclerView getRecyclerView();

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    @Override
    public void initView() {
        adapter = createAdapter();
        RecyclerView recyclerView = getRecyclerView();
        if (adapter != null && recyclerView != null) {
            recyclerView.setAdapter(adapter);
            if (usesRefreshLayout()) {
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // Load-more asks for the page after the count the adapter reports.
                adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadPage(adapter.getPageCount() + 1));
            }
            // With all hooks at their defaults page 1 loads here; it is left to onViewReady when
            // isLoadOnCreate is true, and to onVisible when isLoadOnVisible is true unless
            // isForceLoad is also true.
            if (!isLoadOnCreate() && (isForceLoad() || !isLoadOnVisible())) {
                showState(2);
                loadPage(1);
            }
        }
    }

    @Override
    public void initData() {
        // nothing
    }

    /**
     * 是否可以加载更多时的状态
     */
    public boolean isLoadMoreEnabled() {
        // Default false: a first page shorter than pageSize turns load-more off instead of marking
        // it ended.
        return false;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        fragmentVisible = true;
        if (isLoadOnVisible()) {
            // Reloads page 1 each time the fragment becomes visible; unlike refresh, the retry and
            // no-more-data flags are kept.
            loadPage(1);
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        fragmentVisible = false;
    }

    /**
     * 是否加载失败时保持原数据
     */
    public boolean isKeepDataOnError() {
        return false;
    }

    /**
     * 是否自动重试，如果一次分页返回数据小于 pageSize 则尝试再重试一次
     */
    public boolean isAutoRetryEnabled() {
        return false;
    }

    /**
     * 是否在 onViewReady 时加载数据
     *
     * @return 默认 false
     */
    public boolean isLoadOnCreate() {
        return false;
    }

    /**
     * 强制加载数据，即使 Fragment 不可见
     */
    public boolean isForceLoad() {
        return false;
    }

    /**
     * 是否可见时加载数据
     */
    public boolean isLoadOnVisible() {
        return false;
    }

    @Override
    public void onDestroyView() {
        if (disposables != null && !disposables.isEmpty()) {
            for (WeakReference<Disposable> disposable : disposables) {
                if (disposable != null && disposable.get() != null && !disposable.get().isDisposed()) {
                    disposable.get().dispose();
                }
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onViewReady(@Nullable Bundle savedInstanceState) {
        super.onViewReady(savedInstanceState);
        if (isLoadOnCreate()) {
            showState(2);
            loadPage(1);
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        // Checked before refresh so a reload while offline only shows a toast and keeps the
        // current state.
        if (!NetworkUtils.isConnected(getActivity())) {
            ToastUtils.show(getString(R.string.base_un_connect_net));
            return;
        }
        refresh();
    }

    public void refresh() {
        retried = false;
        noMoreData = false;
        loadPage(1);
    }

    /**
     * 处理数据返回结果
     */
    public void handleResult(int page, Result<List<T>> result) {
        List<T> data = result.data;
        if (page == 1) {
            // Page 1: an empty or null list shows state 6; otherwise the adapter's data is
            // replaced and load-more stays enabled only for a full page, e.g. 20 of 20 items.
            if (ListUtils.isEmpty(data)) {
                showState(6);
            } else {
                adapter.setNewData(data);
                // 加载完第一页判断是否有第二页
                if (data.size() < getPageSize()) {
                    if (isLoadMoreEnabled()) {
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().setEnableLoadMore(false);
                    }
                } else {
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                }
                showState(4);
            }
        } else {
            // Later pages: an empty list ends load-more, passing true when the adapter holds fewer
            // than half a page, e.g. under 10 items at pageSize 20; a non-empty list is appended
            // and ends load-more if short, else completes it.
            if (ListUtils.isEmpty(data)) {
                // 加载更多数据为空，如果 page 数据无效，则是没有第二页数据
                adapter.getLoadMoreModule().loadMoreEnd(adapter.getData().size() < getPageSize() / 2);
            } else {
                adapter.addData(data);
                if (data.size() < getPageSize()) {
                    adapter.getLoadMoreModule().loadMoreEnd();  // 没有更多页，设置到加载更多状态
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();  // 加载完成
                }
            }
        }
    }

    public void loadPage(final int page) {
        if (adapter == null) {
            return;
        }
        this.page = page;
        // Offline: page 1 with an empty adapter shows state 5 and returns without a toast; page 1
        // with data, or a later page after failing load-more, shows the offline toast and hides
        // loading.
        if (!NetworkUtils.isConnected(getContext())) {
            // 一开始没有网络,直接修改为错误状态
            if (this.page == 1) {
                if (adapter.getData().isEmpty()) {
                    showState(5);
                    return;
                }
            } else {
                adapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.show(getString(R.string.base_un_connect_net));
            hideLoading();
            return;
        }
        // A subclass may return null to skip loading; page 1 then shows state 4 directly.
        Observable<Result<List<T>>> observable = requestPage(page);
        if (observable == null) {
            if (page == 1) {
                showState(4);
            }
            return;
        }
        // Replies are handled on the main thread because they update the adapter and views; the
        // filter drops any reply whose page no longer matches this.page, e.g. a page-2 reply
        // arriving after refresh set page to 1.
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .filter(result -> page == this.page)
                .subscribe(new Observer<Result<List<T>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        WeakReference<Disposable> weakReference = new WeakReference<>(d);
                        disposables.add(weakReference);
                    }

                    @Override
                    public void onNext(Result<List<T>> result) {
                        // Auto retry with pageSize 20: a first reply of 12 items sets noMoreData,
                        // caches those 12 and requests the same page again; the second reply, say
                        // 15 items, is not retried and gets the 12 prepended, so 27 reach
                        // handleResult. data must be non-null here when auto retry is on.
                        if (isAutoRetryEnabled() && result.data.size() < getPageSize()) {
                            noMoreData = true;
                            if (!retried) {
                                retried = true;
                                cachedData = result.getData();
                                loadPage(BaseMultiListFragment.this.page);
                                return;
                            }
                        }
                        if (cachedData != null && !cachedData.isEmpty()) {
                            result.data.addAll(0, cachedData);
                            cachedData = null;
                        }
                        hideLoading();
                        handleResult(page, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        if (page == 1) {
                            // A failed page 1 keeps existing items only when isKeepDataOnError
                            // allows it, otherwise state 6 is shown; a failed later page marks
                            // load-more as failed.
                            if (isKeepDataOnError() && adapter.getDataCount() > 0) {
                                return;
                            }
                            showState(6);
                        } else {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final List<T> parseList(String responseBody, Class<T> tClass) {
        // The element class is passed as a type argument so Gson builds a List of tClass rather
        // than untyped maps.
        ParameterizedTypeImpl listType = new ParameterizedTypeImpl(List.class, new Class[]{tClass});
        Gson gson = new Gson();
        return gson.fromJson(responseBody, listType);
    }

    public boolean isSuccess(String responseBody) {
        if (!TextUtils.isEmpty(responseBody)) {
            try {
                JSONObject jsonObj = new JSONObject(responseBody);
                // True only when both keys exist, status is 0 and success is true; an empty body
                // or malformed JSON gives false.
                if (jsonObj.has("success") && jsonObj.has("status")) {
                    int status = jsonObj.optInt("status");
                    boolean success = jsonObj.optBoolean("success");
                    if (status == 0 && success) {
                        return true;
                    }
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public Observable<Result<List<T>>> mapResponse(Observable<String> responseBodyObservable, String objKey, String listKey, Class<T> tClass) {
        // One Result is created per call and reused for every emission, so a later reply lacking a
        // key keeps the earlier value.
        Result<List<T>> listResult = new Result<>();
        listResult.data = new ArrayList<>();
        // Example: with objKey "data" and listKey "list", the body
        // {"success":true,"status":0,"data":{"list":[...],"totalElements":42}} yields the parsed
        // list and totalElements 42; an empty body yields an empty list with default status.
        return responseBodyObservable.map(responseBody -> {
            if (!TextUtils.isEmpty(responseBody)) {
                try {
                    JSONObject jsonObj = new JSONObject(responseBody);
                    if (jsonObj.has("success") && jsonObj.has("status")) {
                        listResult.status = jsonObj.optInt("status");
                        listResult.success = jsonObj.optBoolean("success");
                    }
                    // The object under objKey is re-parsed from its string form; listKey and
                    // totalElements are each optional within it.
                    if (objKey != null && !jsonObj.isNull(objKey)) {
                        String objStr = jsonObj.optString(objKey);
                        if (!TextUtils.isEmpty(objStr)) {
                            JSONObject jsonObjData = new JSONObject(objStr);
                            if (jsonObjData.has(listKey)) {
                                List<T> list = parseList(jsonObjData.optString(listKey), tClass);
                                listResult.data = list;
                            }
                            if (jsonObjData.has("totalElements")) {
                                listResult.totalElements = jsonObjData.optInt("totalElements");
                            }
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is passed on as an error.
                    throw e;
                }
            }
            return listResult;
        });
    }
}
