/*
 * Shows the users the current user follows, one page at a time, in a FanListAdapter built with
 * isFanList false, so followed users show the plain following icon. requestPage sends the page to
 * the API and shows the error of any failed result. A follow click toggles through the API and
 * writes the returned state into each matching row; row deletion does nothing here.
 */
package com.bridato.banavideo.ui.user;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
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

public class FollowListFragment extends BaseMultiListFragment<UserInfoEntity> {
    public RecyclerView recyclerView;
    public FanListAdapter adapter;

    public static FollowListFragment newInstance() {
        Bundle args = new Bundle();
        FollowListFragment fragment = new FollowListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public boolean hasData() {
        return !MyApplication.isCJBVersion;
    }

    @Override
    public BaseMultiAdapter<UserInfoEntity> createAdapter() {

        // isFanList is false, and the listener's onDelete is empty; in the adapter only type-2
        // rows call it.
        adapter = new FanListAdapter(getContext(),new FanListAdapter.ItemActionListener() {
            @Override
            public void onFollowClick(String userId, int position) {
                requestFollow(userId, position);
            }

            @Override
            public void onUserClick(String id) {
                Router.INSTANCE.openUserHome(id);
            }

            @Override
            public void onDelete(int position) {
            }
        },false);
        return adapter;
    }

    @Override
    public boolean isLoadMoreEnabled() {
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

        // Change animations are off so that notifyItemChanged after a follow toggle swaps the icon
        // without a cross-fade.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        return recyclerView;
    }

    @Override
    public Observable<Result<List<UserInfoEntity>>> requestPage(int page) {

        // The base list counts pages from 1 and the API from 0, so page 1 asks for page 0.
        return mapResponse(ApiService.getInstance().findMasters(page - 1),"data", "content", UserInfoEntity.class).map(result -> {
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
     * Toggles follow for userId. A failed result shows through CoinUtils, and a network error
     * shows as a short toast while the fragment is still attached.
     */
    public final void requestFollow(String userId,int position) {
        ApiService.getInstance().followUser(userId, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String jsonStr) {
                Result<FollowResultEntity> result = ParseJsonUtils.parseDataToResult(jsonStr, FollowResultEntity.class);
                if (result.isOk() && result.data != null) {
                    // Stores the server's state on every row of this user, found again by id since
                    // rows may have moved since the click.
                    List<UserInfoEntity> data = adapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (userId.equals(data.get(i).userId)) {
                            data.get(i).isFollow = result.data.nowIsFollow;
                            // Notifying per match redraws only the rows that changed.
                            adapter.notifyItemChanged(i);
                        }
                    }
                } else {
                    CoinUtils.showResultError(getActivity(), result.status, result.msg);
                }

            }

            @Override
            public void onError(ApiException e) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
