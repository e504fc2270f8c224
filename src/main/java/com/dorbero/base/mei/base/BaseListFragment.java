/*
 * Runs one paged RecyclerView list: a subclass supplies the adapter, the view and an Observable of
 * Result for each page number. loadPage records the page as current, checks connectivity,
 * subscribes on the main thread and hands responses to handleResult. handleResult fills or extends
 * the adapter and sets its load-more state; failures pick a state through showState or mark
 * load-more failed. Page 1 loads from initView or, when isLoadOnVisible, each time the fragment
 * becomes visible, and subscriptions are disposed in onDestroyView.
 */
package com.dorbero.base.mei.base;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.core.util.ListUtils;
import com.common.lib.core.util.ParameterizedTypeImpl;
import com.google.gson.Gson;
import com.dorbero.base.R;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;
import com.dorbero.base.mei.entity.Result;
import app.tools.helper.NetworkUtils;
import common.ui.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 页面中只有一个RecyclerView主列表时继承这里
 */

public abstract class BaseListFragment<T> extends BaseFragment {

    /**
     * Weak references do not keep the Disposables reachable; onDestroyView disposes the ones still
     * present and not yet disposed.
     */
    public List<WeakReference<Disposable>> disposables = new ArrayList<>();

    public MeiBaseAdapter<T> adapter;
    /**
     * Page most recently requested by loadPage; responses for any other page are filtered out
     * against it.
     */
    public int pageNum;

    public abstract MeiBaseAdapter<T> createAdapter();

    public abstract RecyclerView getRecyclerView();

    public abstract Observable<Result<List<T>>> requestData(int page);

    public boolean isLoadMoreEnabled() {
        return false;
    }

    public boolean shouldShowCacheOnError() {
        return false;
    }

    public boolean isForceLoad() {
        return false;
    }

    public boolean isLoadOnVisible() {
        return false;
    }

    @Override
    public void initView() {
        adapter = createAdapter();
        RecyclerView recyclerView = getRecyclerView();
        if(adapter == null || recyclerView == null)
            return;

        recyclerView.setAdapter(adapter);
        if (usesRefreshLayout()) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                loadPage(adapter.getPageCount() + 1);
            });
        }
        // With isLoadOnVisible true and isForceLoad false, the first load waits for onVisible
        // instead.
        if(isForceLoad() || !isLoadOnVisible()) {
            showState(2);
            loadPage(1);
        }
    }

    @Override
    public void onLoadMore() {
        loadPage(1);
    }

    public int getPageSize() {
        return 20;
    }

    public void loadPage(int page) {
        if(adapter == null) return;

        pageNum = page;
        // Offline, page 1 with an empty list shows state 5 and returns without a toast. Page 1
        // with items keeps them, and a later page marks load-more failed; both of these then toast
        // and finish loading.
        if (!NetworkUtils.isConnected(getContext())) {
            if (pageNum == 1) {
                if (adapter.getData().isEmpty()) {
                    showState(5);
                    return;
                }
            } else {
                adapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.show(getString(R.string.base_un_connect_net));
            finishLoadMore();
            return;
        }

        // For example, if page 2 is requested and page 1 is requested again before page 2 answers,
        // pageNum becomes 1 and the late page 2 response never reaches onNext.
        Observable<Result<List<T>>> resultObservable = requestData(page);
        // A null Observable sends no request; only page 1 changes the visible state.
        if (resultObservable == null) {
            if (page == 1) {
                showState(4);
            }
            return;
        }

        // responses for a page that is no longer the current one are dropped
        resultObservable
                .observeOn(AndroidSchedulers.mainThread())
                .filter(result -> page == pageNum)
                .subscribe(new Observer<Result<List<T>>>() {

                    @Override
                    public void onError(Throwable ex) {
                        finishLoadMore();
                        if (page == 1) {
                            // When the subclass opts into showing cached items and the adapter
                            // already holds some, a failed first page leaves them on screen.
                            if (!shouldShowCacheOnError() || adapter.getDataCount() <= 0) {
                                showState(6);
                            }
                        } else {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        WeakReference<Disposable> weak = new WeakReference(disposable);
                        disposables.add(weak);
                    }

                    @Override
                    public void onNext(Result<List<T>> listResult) {
                        finishLoadMore();
                        handleResult(page, listResult);
                    }
                });

    }

    @Override
    public void onVisible() {
        super.onVisible();
        if(isLoadOnVisible()) {
            loadPage(1);
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing before super.onDestroyView cancels pending requests, so no callback reaches
        // the adapter after the view is gone.
        if (disposables != null && !disposables.isEmpty()) {
            for (WeakReference<Disposable> disposable : disposables) {
                if (disposable != null &&
                        disposable.get() != null &&
                        !disposable.get().isDisposed()) {
                    disposable.get().dispose();
                }
            }

        }
        super.onDestroyView();
    }

    @Override
    public void onErrorRetry() {
        super.onErrorRetry();
        if (!NetworkUtils.isConnected(getActivity())) {
            ToastUtils.show(getString(R.string.base_un_connect_net));
            return;
        }
        // A retry always starts again at page 1 through onLoadMore.
        onLoadMore();
    }

    /**
     * Page 1 replaces the adapter data and later pages append. With page size 20, a first page of
     * 12 items is shown, and since 12 < 20 load-more is shown as ended if isLoadMoreEnabled, else
     * disabled; 20 items leave load-more on. A later page of 20 calls loadMoreComplete, 7 calls
     * loadMoreEnd, and an empty one calls loadMoreEnd with true when the adapter holds fewer than
     * 10 items (20 / 2).
     */
    public void handleResult(int page, Result<List<T>> result) {
        List<T> dataList = result.data;
        if (page == 1) {
            if(ListUtils.isEmpty(dataList)) {
                // An empty first page shows state 6, the same state as a failed first page, and
                // leaves the existing adapter data in place.
                showState(6);
            } else {
                adapter.setNewData(dataList);
                if (dataList.size() < getPageSize()) {
                    if(isLoadMoreEnabled()) {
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
            if (ListUtils.isEmpty(dataList)) {
                adapter.getLoadMoreModule().loadMoreEnd(adapter.getData().size() < getPageSize() / 2);
            } else {
                adapter.addData(dataList);
                if (dataList.size() < getPageSize()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    public final List<T> parseList(String json, Class<T> clazz) {
        // Building the List-of-clazz type lets Gson create clazz elements instead of generic maps.
        ParameterizedTypeImpl type         = new ParameterizedTypeImpl(List.class, new Class[]{clazz});
        Gson                              gson    = new Gson();
        return gson.fromJson(json, type);
    }

    /**
     * Reads the list from the listKey field of the object stored under responseKey; for example,
     * responseKey "data" and listKey "list" read {"data":{"list":[...]}}. status and success are
     * copied only when both keys are present, and a missing key leaves data as it was, initially
     * an empty list. Malformed JSON throws inside map, so it reaches the subscriber's onError.
     */
    public Observable<Result<List<T>>> mapResponseToResult(Observable<String> observable, String responseKey, String listKey, Class<T> clazz) {
        Result<List<T>> result = new Result<>();
        List<T>         list   = new ArrayList<>();
        result.data = list;
        return observable.map(responseContent -> {
            if (!TextUtils.isEmpty(responseContent)) {
                try {
                    JSONObject jsonObject = new JSONObject(responseContent);
                    if (jsonObject.has("success") && jsonObject.has("status")) {
                        result.status = jsonObject.optInt("status");
                        result.success = Boolean.valueOf(jsonObject.optBoolean("success")).booleanValue();
                    }
                    if (responseKey != null && !jsonObject.isNull(responseKey)) {
                        String responseValue = jsonObject.optString(responseKey);
                        if (!TextUtils.isEmpty(responseValue)) {
                            // optString returns the nested object's JSON text, which is parsed
                            // again here.
                            JSONObject jsonData = new JSONObject(responseValue);
                            if (jsonData.has(listKey)) {
                                String dataList = jsonData.optString(listKey);
                                result.data = parseList(dataList, clazz);
                            }
                        }
                    }
                } catch (Exception e) {
                    throw e;
                }
            }
            return result;
        });
    }

    @Override
    public void initData() {
    }
}
