/*
 * Callbacks a Fragment implements so PullRefreshDelegate can choose refresh modes and report
 * refresh events.
 */
package g.o.a.a.refresh;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

@Deprecated
public interface PullRefreshHost {

    boolean canPullToRefresh();

    boolean isLoadMoreEnabled();

    RefreshHeader getRefreshHeader();

    void onRefresh();

    void onRefreshStart();
}
