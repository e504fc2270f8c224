/*
 * Deprecated fragment base that builds its view through a PullRefreshDelegate and answers that
 * delegate's questions. Pull-to-refresh and load-more are switched on by marking the concrete
 * subclass with the SyncMarker or CalendarEvent annotation. The refresh callbacks are empty so
 * subclasses override only what they need, and onDetach cancels the delegate's callbacks before
 * the fragment detaches.
 */
package com.dorbero.base.mei.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dorbero.base.mei.RxFragment;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import g.o.a.a.annotation.CalendarEvent;
import g.o.a.a.annotation.SyncMarker;
import g.o.a.a.refresh.PullRefreshHost;
import g.o.a.a.refresh.PullRefreshDelegate;
import com.app.base.core.refresh.PullRefreshCallback;

/**
 * 支持下拉刷新和加载更多的 Fragment 父类。
 */
@Deprecated
public class MeiCompatFragment extends RxFragment implements PullRefreshHost, PullRefreshCallback {

    public final PullRefreshDelegate delegate = new PullRefreshDelegate(this);

    @Override
    public boolean canPullToRefresh() {
        // Checks the runtime class, so each subclass answers by its own annotation unless it
        // overrides this.
        return getClass().isAnnotationPresent(SyncMarker.class);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Like canPullToRefresh, this reads the annotation from the runtime class.
        return getClass().isAnnotationPresent(CalendarEvent.class);
    }

    public boolean isCustomLayout() {
        // Default true, so the delegate builds the view unless a subclass opts out.
        return true;
    }

    public int getLayoutRes() {
        // Default 0; a subclass using the delegate layout supplies its own resource here.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Opting out falls back to the parent fragment's own view creation.
        if (!isCustomLayout()) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return delegate.createView(getLayoutRes(), container, this);
    }

    @Override
    public void onRefreshStart() {
    }

    @Deprecated
    @Override
    public void onPullState(int state) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        // A new header is built for each call, tied to the current activity.
        return new ClassicsHeader(getActivity());
    }

    @Override
    public void onDetach() {
        // Callbacks are cancelled before super.onDetach.
        delegate.cancelCallbacks();
        super.onDetach();
    }

}
