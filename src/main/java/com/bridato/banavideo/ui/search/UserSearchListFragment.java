/*
 * Pages through server search results for users matching a keyword and shows them with follow
 * buttons in a list run by BaseMultiListFragment. newInstance stores the keyword in the arguments,
 * initView reads it before the base setup runs, and requestPage sends it with each page request. A
 * follow tap calls the API and, on success, updates every row for that user. Follow changes posted
 * on the EventBus take the same update path, so the list stays in step with follows made
 * elsewhere.
 */
package com.bridato.banavideo.ui.search;

import com.bridato.banavideo.R;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.config.ApiService;
import app.config.Router;
import app.image.CoinUtils;
import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.event.FollowUserEvent;
import com.bridato.banavideo.ui.user.FanListAdapter;
import com.bridato.banavideo.ui.user.FollowResultEntity;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;
import com.dorbero.base.mei.base.BaseMultiListFragment;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.entity.UserInfoEntity;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSearchListFragment extends BaseMultiListFragment<UserInfoEntity> {
    public String keyword;
    public FanListAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * The bundle is filled after it is attached; this works because the fragment holds the same
     * Bundle object.
     */
    public static UserSearchListFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        UserSearchListFragment fragment = new UserSearchListFragment();
        fragment.setArguments(args);
        args.putString("keyword", keyword);
        return fragment;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("keyword")) {
                keyword = bundle.getString("keyword");
            }
        }
        // The keyword is set before super.initView, so any load the base class starts there
        // already has it.
        super.initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Uses getView, so this works only after the fragment's view exists.
        recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        return recyclerView;
    }

    @Override
    public BaseMultiAdapter<UserInfoEntity> createAdapter() {
        adapter = new FanListAdapter(getContext(), new FanListAdapter.ItemActionListener() {
            @Override
            public void onFollowClick(String userId, int position) {
                followUser(userId, position);
            }

            @Override
            public void onUserClick(String userId) {
                Router.INSTANCE.openUserHome(userId);
            }

            @Override
            public void onDelete(int position) {
                adapter.notifyItemRemoved(position);
                adapter.getData().remove(position);
            }
        }, true);
        return adapter;
    }

    @Override
    public boolean canPullToRefresh() {
        return true;
    }

    @Override
    public Observable<Result<List<UserInfoEntity>>> requestPage(int page) {
        // The server's page index is one less than the base class's page number; for example, page
        // 1 asks for index 0. The users are taken from data.content in the response.
        return mapResponse(ApiService.getInstance().searchUsers(page - 1, keyword), "data", "content", UserInfoEntity.class)
                .map(it -> {
                    // A failed result is reported through CoinUtils.handleError but is still
                    // passed on unchanged to the list.
                    if (!it.isOk()) {
                        CoinUtils.handleError(getActivity(), it.status, it.msg);
                    }
                    return it;
                });
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Loading pages after the first is turned off when MyApplication.isCJBVersion is set.
        return !MyApplication.isCJBVersion;
    }

    @Override
    public boolean isLoadOnVisible() {
        return true;
    }

    @Override
    public boolean isLoadOnCreate() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserEvent(FollowUserEvent event) {
        // Null events are ignored; ThreadMode.MAIN delivers events on the main thread, where
        // adapter updates must happen.
        if (null == event) return;
        updateFollowState(event.userId, event.isFollow);
    }

    /**
     * Every row with userId is updated, using the server's nowIsFollow, so rows that moved
     * before the response arrives are still matched.
     */
    public final void followUser(String userId, final int position) {
        ApiService.getInstance().followUser(userId, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Result<FollowResultEntity> result = ParseJsonUtils.parseDataToResult(s, FollowResultEntity.class);
                // A response that parses but is not ok, or has no data, is reported to the user
                // and leaves every row unchanged.
                if (!result.isOk() || null == result.data) {
                    CoinUtils.handleError(getActivity(), result.status, result.msg);
                } else {
                    updateFollowState(userId, result.data.nowIsFollow);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    public final void updateFollowState(String userId, boolean isFollow) {
        if (adapter != null) {
            for (UserInfoEntity item : adapter.getData()) {
                // Every matching row changes, so a user who appears twice has both buttons
                // updated.
                if (item.userId.equals(userId)) {
                    item.isFollow = isFollow;
                }
            }
            // Redraws the whole list because matching rows can be at any position; before the
            // adapter exists, nothing happens.
            adapter.notifyDataSetChanged();
        }
    }
}
