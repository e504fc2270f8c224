package g.o.a.a.refresh;

import app.refresh.layout.core.api.header.RefreshHeader;

@Deprecated
public interface PullRefreshHost {

    boolean canPullToRefresh();

    boolean isLoadMoreEnabled();

    RefreshHeader getRefreshHeader();

    void onRefresh();

    void onRefreshStart();
}
