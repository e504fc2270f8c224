/*
 * Wraps a page's content in a SmartRefreshLayout. createView builds the layout, inflates the page
 * layout into it and sets which gestures are enabled. The setters then configure that same layout,
 * so createView must run before them or they hit a null field.
 */
package app.base.ui.common.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * Inflates a page's layout inside a SmartRefreshLayout.
 */
public class RefreshLayoutWrapper {

    public interface OnRefreshListener {
        void onRefresh();

        void onRefreshStart();
    }

    private final ContentHolder holder;
    private final ViewGroup container;
    private final int layoutId;
    private SmartRefreshLayout refreshLayout;

    public RefreshLayoutWrapper(ContentHolder holder, ViewGroup container, int layoutId) {
        this.holder = holder;
        this.container = container;
        this.layoutId = layoutId;
    }

    public View createView(boolean canRefresh, boolean canLoadMore) {
        refreshLayout = new SmartRefreshLayout(container.getContext());
        refreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (layoutId != 0) {
            // A layoutId of 0 leaves the refresh layout without content; attachToRoot is false
            // because setRefreshContent adds the inflated view itself.
            refreshLayout.setRefreshContent(LayoutInflater.from(container.getContext()).inflate(layoutId, refreshLayout, false));
        }
        refreshLayout.setEnableRefresh(canRefresh);
        refreshLayout.setEnableLoadMore(canLoadMore);
        return refreshLayout;
    }

    public void setRefreshHeader(RefreshHeader header) {
        refreshLayout.setRefreshHeader(header);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        // Every pull-to-refresh calls onRefreshStart and then onRefresh, in that order, on the
        // same listener.
        refreshLayout.setOnRefreshListener(layout -> {
            listener.onRefreshStart();
            listener.onRefresh();
        });
    }
}
