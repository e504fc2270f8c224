/*
 * Shows a pull-to-refreshable feed of HomeEntity rows, loaded ten per page through requestPage.
 * Adapter callbacks open user or article screens, open share and report dialogs, or send a like
 * through sendPraise, which patches the tapped row when the server replies. EventBus handlers keep
 * like state, banner pages and scroll position in step with events posted elsewhere. All of them
 * do nothing until getRecyclerView has stored the list. A ControllerViewModel shared at activity
 * scope ends the refresh whenever it reports progress while this fragment is visible.
 */
package com.bridato.banavideo.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bridato.banavideo.R;
import com.bridato.banavideo.dialog.BottomShareDialog;
import com.bridato.banavideo.dialog.ReportDialog;
import com.bridato.banavideo.entity.HomeEntity;
import com.bridato.banavideo.event.PraiseChangeEvent;
import com.bridato.banavideo.event.RefreshHomeListEvent;
import com.bridato.banavideo.event.SynchronizePosEvent;
import com.bridato.banavideo.ui.adapter.HomeAdapter;
import com.bridato.banavideo.ui.adapter.ImageResourceViewHolder;
import com.bridato.banavideo.viewmodel.ControllerViewModel;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;
import com.dorbero.base.mei.base.BaseMultiListFragment;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.exception.ApiException;
import com.zhpan.bannerview.BannerViewPager;

import app.config.ApiService;
import app.config.Router;
import app.image.CoinUtils;
import common.config.AdConfigManager;
import com.zhouyou.http.callback.SimpleCallBack;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class HomeListFragment extends BaseMultiListFragment<HomeEntity> {

    public HomeAdapter adapter;
    public BannerViewPager<Integer, ImageResourceViewHolder> bannerView;
    public ControllerViewModel controllerViewModel;
    public RecyclerView recyclerView;


    public static HomeListFragment newInstance() {
        Bundle args = new Bundle();
        HomeListFragment fragment = new HomeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public BaseMultiAdapter<HomeEntity> createAdapter() {
        // The listener is passed in at construction, so every row action goes through the handlers
        // below, and the adapter field is set before the base class receives it.
        adapter = new HomeAdapter(new HomeAdapter.ActionListener() {
            @Override
            public void onAuthorClick(String s) {
                Router.INSTANCE.openUserHome(s);
            }

            @Override
            public void onLikeClick(String articleId, boolean isPrise, int likeQuantity, int position) {
                sendPraise(articleId, isPrise, position);
            }

            @Override
            public void onPicClick(String articleId, String url) {
                // The share dialog receives the image url and a callback, and that callback opens
                // a report dialog in turn.
                showDialog(new BottomShareDialog(url, () -> {
                    showDialog(new ReportDialog());
                }));
            }

            @Override
            public void onItemClick(String articleId, String authorId) {
                Router.INSTANCE.openArticleDetail(articleId, authorId);
            }
        });
        return adapter;
    }





    @Override
    public RecyclerView getRecyclerView() {
        // Storing the list here is what lets the event handlers below pass their recyclerView null
        // checks.
        recyclerView = getViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
       ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        return recyclerView;
    }

    /**
     * The server is asked for page - 1, so base page 1 becomes server page 0. Observable.zip emits
     * only once both requests have emitted, so a failure in either one fails the page. The result
     * always holds a list, and that list is empty when the body is empty or isSuccess rejects it.
     */
    @Override
    public Observable<Result<List<HomeEntity>>> requestPage(int page) {
        // only the first response (the page list) is parsed; the second one is ignored
        return Observable.zip(ApiService.getInstance().getHomePageList(page - 1),
                ApiService.getInstance().emptyString(), (data, data2) -> {
                    Result<List<HomeEntity>> result = new Result<>();
                    result.data = new ArrayList<>();
                    if (!TextUtils.isEmpty(data) && isSuccess(data)) {
                        List<HomeEntity> list = ParseJsonUtils.parseListData(data, "data", "content", HomeEntity.class);
                        result.data.addAll(list);
                    }
                    return result;
                });
    }

    @Override
    public void initData() {
        super.initData();
        // Tapping a picture opens the preview with its position, urls and cover, and passes the
        // tapped view along for the transition.
        adapter.setPicClickListener((position, cover, urls, view) -> {
            Router.INSTANCE.openPicturePreviewWithTag(getActivity(), position, urls, cover, view);
        });
        // This instance is scoped to the activity, so other fragments in the same activity share
        // it. The observer is tied to the view lifecycle, so it stops when this view is destroyed.
        controllerViewModel = ViewModelProviders.of(getActivity()).get(ControllerViewModel.class);
        controllerViewModel.getProgressLiveData().observe(getViewLifecycleOwner(), p -> {
            // Only the visible fragment ends its refresh on a progress update, so hidden instances
            // keep their own refresh state.
            if (fragmentVisible) {
                finishRefresh();
            }

        });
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
    public int getPageSize() {
        return 10;
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.startLoop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerView != null) {
            bannerView.stopLoop();
        }
    }



    /**
     * isPrise is the row's like state before the tap, so true sends an unlike and false sends a
     * like. position is an adapter position that includes headers.
     */
    public final void sendPraise(String articleId, boolean isPrise, int position) {
        ApiService.getInstance().setArticleLiked(articleId, isPrise, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                Result<String> response = ParseJsonUtils.parseDataToResult(data, String.class);
                // Header rows shift adapter positions, so with one header, position 3 maps to data
                // index 2.
                int index = position - adapter.getHeaderLayoutCount();
                // The row is checked by id, as the list may have changed since the tap.
                if (index < 0 || index >= adapter.getData().size() || !TextUtils.equals(articleId, adapter.getData().get(index).articleId)) return;
                HomeEntity list = adapter.getData().get(index);
                // The list is created when null so that the add or remove below can run.
                if(list.likeUserHead ==null){
                    list.likeUserHead = new ArrayList<>();
                }
                if (response.isOk()) {
                    // The new state is the opposite of the old one. For an unlike, a count of 1
                    // drops to 0, and a count already at 0 would go to -1 and is clamped back to
                    // 0.
                    list.isLike = !isPrise;
                    if (isPrise) {
                        if (--list.likeQuantity <= 0) {
                            list.likeQuantity = 0;
                        }
                        // Only the first entry that matches the current user's header url is
                        // removed.
                        for (int i = 0; i < list.likeUserHead.size(); i++) {
                            if (list.likeUserHead.get(i).equals(AdConfigManager.getInstance().getUserInfo().headerUrl)) {
                                list.likeUserHead.remove(i);
                                break;
                            }
                        }
                    } else {
                        list.likeQuantity++;
                        list.likeUserHead.add(AdConfigManager.getInstance().getUserInfo().headerUrl);
                    }
                    // The unshifted position is used here because notifyItemChanged expects an
                    // adapter position.
                    adapter.notifyItemChanged(position);
                } else {
                    // A reply that is not ok leaves the row as it is and hands the status and
                    // message to CoinUtils.
                    CoinUtils.handleResultError(getActivity(), response.status, response.msg);
                }
            }

            @Override
            public void onError(ApiException e) {
                // getActivity() returns null once the fragment is detached, so the toast is shown
                // only while it is attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Moves the banner inside the row whose view tag equals event.tag to page event.pos. Nothing
     * happens when the tag is empty, no row has that tag, the row has no banner, or pos falls
     * outside 0 to data size - 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynchronizePosEvent(SynchronizePosEvent event) {
        if (event != null&&recyclerView!=null) {
            if (TextUtils.isEmpty(event.tag)) return;
            final View view = recyclerView.findViewWithTag(event.tag);
            if (view != null) {
                View banner = view.findViewById(R.id.banner_view);
                if (banner != null && banner instanceof BannerViewPager) {
                    BannerViewPager bannerViewPager = (BannerViewPager) banner;
                    if (bannerViewPager.getData() != null && bannerViewPager.getData().size() > event.pos && event.pos >= 0) {
                        bannerViewPager.setCurrentItem(event.pos);
                    }
                }
            }
        }

    }

    /**
     * Here event.isPrise is the new state, which is the opposite sense of the isPrise parameter of
     * sendPraise. Only the first row with a matching articleId is updated, and each later match is
     * left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraiseEvent(PraiseChangeEvent event) {
        if (event != null&&recyclerView!=null) {
            int headSize = adapter.getHeaderLayoutCount();
            for (int i = 0; i < adapter.getData().size(); i++) {
               HomeEntity homeEntity = adapter.getData().get(i);
                if (homeEntity.articleId.equals(event.articleId)) {
                    homeEntity.isLike = event.isPrise;
                    if(homeEntity.likeUserHead==null){
                        homeEntity.likeUserHead = new ArrayList<>();
                    }
                    if (!homeEntity.isLike) {
                        // The unlike branch clamps the count at 0 and removes the current user's
                        // head, as sendPraise does.
                        if (--homeEntity.likeQuantity <= 0) {
                            homeEntity.likeQuantity = 0;
                        }
                        for (int j = 0; j < homeEntity.likeUserHead.size(); j++) {
                            if (homeEntity.likeUserHead.get(j).equals(AdConfigManager.getInstance().getUserInfo().headerUrl)) {
                                homeEntity.likeUserHead.remove(j);
                                break;
                            }
                        }
                    } else {
                        homeEntity.likeQuantity++;
                        homeEntity.likeUserHead.add(AdConfigManager.getInstance().getUserInfo().headerUrl);
                    }
                    try {
                        // The data index i is turned back into an adapter position by adding the
                        // header count.
                        adapter.notifyItemChanged(i+headSize);
                    }catch (Exception e){
                    }
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeListEvent(RefreshHomeListEvent event) {
        // Jumps to the first row without animation, then ends any refresh in progress.
        if (event!=null&&recyclerView!=null) {
            recyclerView.scrollToPosition(0);
            finishRefresh();
        }
    }

}
