/*
 * Lists the articles a user has liked in a two-column staggered grid with pull-to-refresh and
 * paging, and lets taps open items and toggle likes. The base list fragment calls requestData for
 * each page. That method fetches the page from ApiService, drops video items in graphic mode and
 * passes later pages loaded while hidden to the activity-scoped ControllerViewModel that initData
 * sets up. Like toggles go to the server and, once accepted, patch the tapped row;
 * PraiseChangeEvent messages patch rows changed on other screens.
 */
package com.bridato.banavideo.ui.mine;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.FromMarkEntity;
import com.bridato.banavideo.event.PraiseChangeEvent;
import com.bridato.banavideo.ui.adapter.MineLikeAdapter;
import com.bridato.banavideo.ui.detail.entity.ArticleItemEntity;
import com.bridato.banavideo.viewmodel.ControllerViewModel;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;
import com.dorbero.base.mei.base.BaseListFragment;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.exception.ApiException;

import app.config.ApiService;
import app.config.Router;
import app.image.CoinUtils;
import common.config.AdConfigManager;
import app.widget.util.DensityUtils;
import com.zhouyou.http.callback.SimpleCallBack;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineLikeFragment extends BaseListFragment<ArticleItemEntity> {

    public MineLikeAdapter likeAdapter;

    /**
     * Starts as the signed-in user's id, taken when the fragment is constructed; a "user_id"
     * argument replaces it in initView.
     */
    public String userId = AdConfigManager.getInstance().currentUserId();

    /**
     * Holds the same "dynamic" value as MineDynamicFragment's tag; it is written into items and
     * compared with incoming scroll marks.
     */
    public String fromMarkType = "dynamic";

    public RecyclerView recyclerView;
    public int itemSpacing;
    public ControllerViewModel viewModel;

    public static MineLikeFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        MineLikeFragment newFragment = new MineLikeFragment();
        bundle.putString("user_id", userId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("user_id"))
            userId = arguments.getString("user_id");
        setState(2);
        super.initView();
    }

    @Override
    public boolean hasData() {
        // Returns false when MyApplication.isCJBVersion is set and true otherwise.
        return !MyApplication.isCJBVersion;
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
    public MeiBaseAdapter<ArticleItemEntity> createAdapter() {
        likeAdapter = new MineLikeAdapter(new MineLikeAdapter.OnLikeActionListener() {
            @Override
            public void onItemClick(boolean isVideo, String json, String articleId, String authorId) {
                // A video tap opens the player with this list's video items as JSON, the tapped id
                // and the page number; any other tap opens the article detail.
                if (isVideo) {
                    Router.INSTANCE.openDandanVideoList(getActivity(),
                            ParseJsonUtils.toJson(likeAdapter.filterVideoItems(fromMarkType)), articleId, pageNum);
                } else {
                    Router.INSTANCE.openArticleDetail(articleId, authorId);
                }
            }

            @Override
            public void onLikeClick(final String id, final boolean isLike, int likeQuantity, final int position) {
                // The shown count is ignored; the row changes only after the server accepts the
                // request.
                likeArticle(id, isLike, position);
            }
        });

        return likeAdapter;
    }


    @Override
    public RecyclerView getRecyclerView() {
        recyclerView = getViewById(R.id.recyclerView);
        // Two vertical staggered columns; change animations are turned off below so that like
        // updates redraw in place.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect rct, @NonNull View v, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                super.getItemOffsets(rct, v, recyclerView, state);
                int pos = recyclerView.getChildAdapterPosition(v);
                // Positions past the loaded data, such as a footer, get no offset.
                if (likeAdapter.getData().size() > pos) {
                    // Even positions get full outer-left spacing and half inner-right spacing;
                    // with 12px, position 0 gets 12 and 6, and position 1 gets 6 and 12.
                    if (pos % 2 == 0) {
                        rct.left = itemSpacing;
                        rct.right = itemSpacing / 2;
                    } else {
                        rct.right = itemSpacing;
                        rct.left = itemSpacing / 2;
                    }
                    // Positions 0 and 1 get one spacing on top; later items get two.
                    if (pos / 2 == 0) {
                        rct.top = itemSpacing;
                    } else {
                        rct.top = itemSpacing * 2;
                    }
                }

            }
        });
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        return recyclerView;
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
    public Observable<Result<List<ArticleItemEntity>>> requestData(int page) {
        // The server index is page - 1, so page 1 requests index 0.
        return mapResponseToResult(ApiService.getInstance().getLikedArticles(userId, page - 1), "data", "content",
                ArticleItemEntity.class).map(result -> {
            if (result.isOk()) {
                boolean graphicMode = MyApplication.isGraphicMode();

                List<ArticleItemEntity> list = new ArrayList<>();
                // Graphic mode removes video articles from the page; otherwise the page is
                // unchanged.
                if (graphicMode && result.data != null) {
                    for (ArticleItemEntity dt : result.data) {
                        if (!dt.isVideoType()) {
                            list.add(dt);
                        }
                    }
                    result.setData(list);
                }
                // pages loaded while hidden are tagged and handed to the shared view model
                if (page > 1 && !isVisible() && result.data != null) {
                    for (ArticleItemEntity d : result.data) {
                        d.fromMark = fromMarkType;
                    }
                    // Relies on viewModel from initData; the first page never reaches here.
                    viewModel.setUrlValue(ParseJsonUtils.toJson(result.data));
                }
            }
            return result;
        });
    }

    @Override
    public void initData() {
        super.initData();
        // 4dp in pixels, for example 12px at a density of 3.
        itemSpacing = DensityUtils.dpToPx(4);
        viewModel = ViewModelProviders.of(getActivity()).get(ControllerViewModel.class);
        // Observes with the fragment as owner, so the observer lasts until the fragment is
        // destroyed rather than its view; recyclerView must be set when a mark arrives.
        viewModel.getTitleLiveData().observe(this,
                s -> {
                    FromMarkEntity fromMarkEntity = ParseJsonUtils.parseData(s, FromMarkEntity.class);
                    // A matching mark scrolls to the row with the given id; other marks are
                    // ignored.
                    if (fromMarkEntity.fromMark.equals(fromMarkType)) {
                        recyclerView.scrollToPosition(likeAdapter.indexOfId(fromMarkEntity.id));
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraiseEvent(PraiseChangeEvent praiseEvent) {
        // Mirrors a like change made elsewhere on the first row with the matching id, then redraws
        // only that row.
        if (praiseEvent != null && likeAdapter != null) {
            // Counts every adapter item so that i stays equal to the adapter position.
            int i = 0;
            for (com.chad.library.adapter.base.entity.MultiItemEntity multiItemEntity : likeAdapter.getData()) {
                if (multiItemEntity instanceof ArticleItemEntity) {
                    ArticleItemEntity articleItemEntity = (ArticleItemEntity) multiItemEntity;
                    if (articleItemEntity.id != null && articleItemEntity.id.equals(praiseEvent.articleId)) {
                        articleItemEntity.isLike = praiseEvent.isPrise;
                        if (articleItemEntity.isLike) {
                            articleItemEntity.likeQuantity += 1;
                        } else {
                            articleItemEntity.likeQuantity -= 1;
                            // Keeps the count at 0 or more, so an unlike at 0 shows 0.
                            if (articleItemEntity.likeQuantity < 0) {
                                articleItemEntity.likeQuantity = 0;
                            }
                        }
                        likeAdapter.notifyItemChanged(i);
                        return;
                    }
                }
                i++;
            }
        }
    }


    @Override
    public boolean usesRefreshLayout() {
        return true;
    }

    @Override
    public void onEmptyRetry() {
        super.onEmptyRetry();
        // Opens the gold task screen after the base retry handling.
        Router.INSTANCE.openGoldTask();
    }

    @Override
    public boolean isCenterGravity() {
        return false;
    }

    /**
     * On an ok result, updates the tapped row. When isLike is true, the count drops by one and the
     * flag becomes false; otherwise the count rises by one and the flag becomes true, so 5 unliked
     * becomes 6 liked.
     */
    public final void likeArticle(String articleId, final boolean isLike, int originalIndex) {
        ApiService.getInstance().setArticleLiked(articleId, isLike, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Result<String> logoutResult = ParseJsonUtils.parseDataToResult(response, String.class);
                if (logoutResult.isOk()) {
                    // The row is checked by id, as the list may have changed since the tap.
                    if (originalIndex < 0 || originalIndex >= likeAdapter.getData().size()
                            || !articleId.equals(likeAdapter.getData().get(originalIndex).id)) {
                        return;
                    }
                    if (isLike) {
                        likeAdapter.getData().get(originalIndex).likeQuantity--;
                    } else {
                        likeAdapter.getData().get(originalIndex).likeQuantity++;
                    }
                    likeAdapter.getData().get(originalIndex).isLike = !isLike;
                    likeAdapter.notifyItemChanged(originalIndex);
                } else {
                    // A non-ok result shows the server's status and message; network errors are
                    // dropped silently.
                    CoinUtils.showMessage(getActivity(), logoutResult.status, logoutResult.msg);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

}
