/*
 * Builds a fragment's content view inside a pull-to-refresh wrapper, asking the host which of
 * refresh and load-more to enable, and routes the wrapper's refresh callbacks back to the host.
 * The host must be a Fragment. A handler can be attached so cancelCallbacks can drop its queued
 * work.
 */
package g.o.a.a.refresh;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.base.ui.common.TaskDispatcher;
import app.base.ui.common.widget.ContentHolder;
import app.base.ui.common.widget.RefreshLayoutWrapper;

@Deprecated
public class PullRefreshDelegate {

    public PullRefreshHost host;

    /**
     * Assigned from outside; cancelCallbacks only acts on it once it is set.
     */
    public TaskDispatcher.DispatchHandler handler;

    /**
     * Drops every pending callback and message on the handler. Does nothing while handler is
     * null.
     */
    public void cancelCallbacks() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public RefreshLayoutWrapper refreshView = null;

    public PullRefreshDelegate(PullRefreshHost host) {
        // Only a host that is also a Fragment is kept; any other host makes the constructor throw.
        if (host instanceof Fragment) {
            this.host = host;
        } else throw new RuntimeException("Must extends Fragment");
    }

    /**
     * Lets the anonymous listener below reach the host through the delegate instance.
     */
    public static PullRefreshHost getHost(PullRefreshDelegate delegate) {
        return delegate.host;
    }

    public View createView(int layoutId, @Nullable final ViewGroup container, ContentHolder holder) {
        // The wrapper is built once; later calls reuse it, so their layoutId, container and holder
        // arguments are not used again.
        if (refreshView == null) {
            refreshView = new RefreshLayoutWrapper(holder, container, layoutId);
        }
        boolean canRefresh = host.canPullToRefresh();
        boolean canLoadMore = host.isLoadMoreEnabled();
        View view = refreshView.createView(canRefresh, canLoadMore);
        // Header and listener are attached when either mode is on; with both off the view is
        // returned without them.
        if (canRefresh | canLoadMore) {
            refreshView.setRefreshHeader(host.getRefreshHeader());
            refreshView.setOnRefreshListener(new RefreshLayoutWrapper.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    getHost(PullRefreshDelegate.this).onRefresh();
                }

                @Override
                public void onRefreshStart() {
                    getHost(PullRefreshDelegate.this).onRefreshStart();
                }
            });
        }
        return view;
    }
}
