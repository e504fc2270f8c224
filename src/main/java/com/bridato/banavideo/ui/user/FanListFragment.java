/*
 * Shows the user's followers page by page. Once the follower pages run out, it keeps paging into
 * recommended users under a single header row. requestPage switches source when isNoMoreData()
 * returns true, and recommendStartPage and hasAddedHeader hold the state that makes the switch and
 * the header happen once. refresh resets both before reloading. Follow clicks call the follow API
 * and write the server's answer into matching rows, and FollowUserEvent posts from other screens,
 * such as UserFragment's follow toggle, update rows the same way.
 */
package com.bridato.banavideo.ui.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.event.FollowUserEvent;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;
import com.dorbero.base.mei.base.BaseMultiListFragment;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.entity.UserInfoEntity;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.exception.ApiException;

import app.config.ApiService;
import app.config.Router;
import app.image.CoinUtils;
import com.zhouyou.http.callback.SimpleCallBack;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FanListFragment extends BaseMultiListFragment<UserInfoEntity> {
    public RecyclerView recyclerView;
    public FanListAdapter adapter;
    /**
     * Set once the recommendation header row is inserted, so later recommendation pages do not add
     * another.
     */
    public boolean hasAddedHeader = false;
    /**
     * Page number at which recommendations began. 0 means they have not begun yet, which works
     * because list pages start at 1.
     */
    private int recommendStartPage = 0;

    public static FanListFragment newInstance() {
        Bundle args = new Bundle();
        FanListFragment fragment = new FanListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean hasData() {
        return !MyApplication.isCJBVersion;
    }

    @Override
    public BaseMultiAdapter<UserInfoEntity> createAdapter() {

        adapter = new FanListAdapter(getContext(),new FanListAdapter.ItemActionListener() {
            @Override
            public void onFollowClick(String userId,int position) {
                requestFollow(userId, position);
            }

            @Override
            public void onUserClick(String id) {
                Router.INSTANCE.openUserHome(id);
            }

            @Override
            public void onDelete(int position) {
                adapter.notifyItemRemoved(position);
                adapter.getData().remove(position);
            }
        },true);
        return adapter;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public boolean isAutoRetryEnabled() {
        return true;
    }

    @Override
    public boolean canPullToRefresh() {
        return true;
    }

    @Override
    public boolean usesRefreshLayout() {
        return true;
    }

    @Override
    public RecyclerView getRecyclerView() {
        recyclerView = getView().findViewById(R.id.recyclerView);

        // Change animations are turned off so that notifyDataSetChanged after a follow update
        // redraws rows in place without a cross-fade.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        return recyclerView;
    }

    @Override
    public void refresh() {

        // Both resets must come before super.refresh(), or a reload would skip the header and send
        // shifted recommendation page numbers.
        hasAddedHeader = false;
        recommendStartPage = 0;
        super.refresh();
    }

    @Override
    public Observable<Result<List<UserInfoEntity>>> requestPage(int page) {
        // page - 1 converts the follower page number for the API, so page 1 is sent as 0.
        if (isNoMoreData()) {
            // Worked example: follower pages 1 to 3 are loaded and page 4 is the first request
            // after no more data. recommendStartPage becomes 4, so page 4 asks for recommendation
            // page 0 and page 5 asks for page 1.
            if (recommendStartPage == 0) {
                recommendStartPage = page;
            }
            return mapResponse(ApiService.getInstance().getRecommendedUsers(page - recommendStartPage),"data", "content", UserInfoEntity.class).map(result -> {
                if (!result.isOk()) {
                    CoinUtils.showResultError(getActivity(), result.status, result.msg);
                } else {
                    // The header is added only when this page has users, at index 0, so it sits
                    // right above the first recommendation.
                    if (result.data.size() > 0 && !hasAddedHeader){
                        hasAddedHeader = true;
                        UserInfoEntity header = new UserInfoEntity();
                        header.itemType = 1;
                        result.data.add(0, header);
                    }
                    // Retypes plain rows to 2 so they bind with the recommendation layout; the
                    // header already has type 1 and is left alone.
                    for (UserInfoEntity item : result.data) {
                        if (item.itemType == 0) {
                            item.itemType = 2;
                        }
                    }

                }
                return result;
            });
        }
        return mapResponse(ApiService.getInstance().findFollowers(page - 1),"data", "content", UserInfoEntity.class).map(result -> {
            if (!result.isOk()) {
                CoinUtils.showResultError(getActivity(), result.status, result.msg);
            }
            return result;
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Runs on the main thread because it changes adapter data and notifies the RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserEvent(FollowUserEvent event) {
        if (event != null) {
            updateFollowState(event.userId, event.isFollow);
        }
    }

    /**
     * Sends a follow toggle for userId. A good result writes the server's new state to every row
     * of that user, and a failed result shows the error.
     */
    public final void requestFollow(String userId,int position) {
        ApiService.getInstance().followUser(userId, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String jsonStr) {
                Result<FollowResultEntity> result = ParseJsonUtils.parseDataToResult(jsonStr, FollowResultEntity.class);
                if (result.isOk() && result.data != null) {
                    updateFollowState(userId, result.data.nowIsFollow);
                } else {
                    CoinUtils.showResultError(getActivity(), result.status, result.msg);
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Matches rows by userId, sets isFollow on each match and redraws the whole list. Does nothing
     * before createAdapter has run.
     */
    public final void updateFollowState(String userId,boolean isFollow){

        if (adapter != null) {
            for (UserInfoEntity item : adapter.getData()) {
                if (item.userId.equals(userId)) {
                    item.isFollow = isFollow;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
