/*
 * Shows one author's articles in a two-column staggered grid with pull-to-refresh and paging, lets
 * the owner delete them, and lets anyone toggle likes. The base list fragment loads data through
 * requestData. That method fetches a page from ApiService, drops video items in graphic mode and,
 * for later pages loaded while hidden, passes them to the activity-scoped ControllerViewModel.
 * initData sets that view model and the item spacing the decoration reads. Adapter callbacks send
 * taps to Router and send like and delete actions to ApiService, whose success callbacks patch
 * adapter rows in place; EventBus messages reload the list or mirror like changes made elsewhere.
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
import com.bridato.banavideo.event.AutoRefreshDynamicEvent;
import com.bridato.banavideo.event.PraiseChangeEvent;
import com.bridato.banavideo.ui.adapter.MineDynamicAdapter;
import com.bridato.banavideo.ui.detail.entity.ArticleItemEntity;
import com.bridato.banavideo.viewmodel.ControllerViewModel;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;
import com.dorbero.base.mei.base.BaseListFragment;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.exception.ApiException;

import app.config.ApiService;
import app.config.Router;
import app.dialog.TitleDialog;
import common.config.AdConfigManager;
import app.widget.util.DensityUtils;
import base.ui.widget.dialog.BaseDialog2;
import com.zhouyou.http.callback.SimpleCallBack;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineDynamicFragment extends BaseListFragment<ArticleItemEntity> {

    /**
     * Null until createAdapter runs; the decoration, the click callbacks and both event handlers
     * read it, and only onPraiseEvent checks it for null.
     */
    public MineDynamicAdapter dynamicAdapter;

    /**
     * Tag written into items handed to the view model and compared with incoming scroll marks; it
     * also picks this list's video items for the player.
     */
    public String fromMarkType = "dynamic";

    /**
     * Author whose articles are listed, read from the "user_id" argument in initView; the value
     * "0" or the signed-in user's id enables deletion on long press.
     */
    public String userId;

    public RecyclerView recyclerView;
    /**
     * Pixel spacing computed from 4dp in initData; it is 0 until then, so offsets taken earlier
     * are all zero.
     */
    public int itemSpacing;
    public ControllerViewModel viewModel;

    /**
     * Stores the author id under "user_id", the same key initView reads back.
     */
    public static MineDynamicFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        MineDynamicFragment newFragment = new MineDynamicFragment();
        bundle.putString("user_id", userId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void initView() {
        // Without the argument userId stays null; it is read before the base class's own initView
        // runs.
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
        dynamicAdapter = new MineDynamicAdapter(new MineDynamicAdapter.OnDynamicActionListener() {
            @Override
            public void onItemClick(boolean isVideo, String json, String articleId, String authorId) {
                // A video tap opens the player with this list's video items as JSON, the tapped id
                // and the current page number; any other tap opens the article detail by article
                // and author id.
                if (isVideo) {
                    Router.INSTANCE.openDandanVideoList(getActivity(),
                            ParseJsonUtils.toJson(dynamicAdapter.filterVideoItems(fromMarkType)), articleId, pageNum);
                } else {
                    Router.INSTANCE.openArticleDetail(articleId, authorId);
                }
            }

            @Override
            public void onLikeClick(final String id, final boolean isLike, int likeQuantity, final int position) {
                // The shown count is not passed on; likeArticle changes the stored count only
                // after the server accepts the request.
                likeArticle(id, isLike, position);
            }

            @Override
            public void onItemLongClick(String id, int originalIndex) {
                // Deletion is offered only when userId is "0" or the signed-in user's id; on other
                // authors' lists a long press does nothing.
                if (userId.equals("0") || userId.equals(AdConfigManager.getInstance().currentUserId())) {
                    // Cancel only closes the dialog; confirm closes it and sends the delete
                    // request.
                    TitleDialog titleDialog = new TitleDialog(getActivity(), "是否删除该文章？");
                    titleDialog.setListener(new TitleDialog.TitleDialogListener() {
                        @Override
                        public void onCancel(BaseDialog2 dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(BaseDialog2 dialog) {
                            dialog.dismiss();
                            // originalIndex is the index captured at long-press time.
                            // deleteArticle looks the article up by id when the response arrives.
                            deleteArticle(id, originalIndex);
                        }
                    });
                    titleDialog.show();
                }
            }
        });

        return dynamicAdapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        recyclerView = getViewById(R.id.recyclerView);
        // Two vertical columns of uneven height; change animations are turned off further down so
        // that notifyItemChanged after a like redraws the row in place without a cross-fade.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect rct, @NonNull View v, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                super.getItemOffsets(rct, v, recyclerView, state);
                // Positions at or past the data size, such as a footer row, get no offset.
                int pos = recyclerView.getChildAdapterPosition(v);
                if (dynamicAdapter.getData().size() > pos) {
                    // Even positions get full spacing on the outer left and half on the inner
                    // right, so two neighbours leave one full spacing between them; with
                    // itemSpacing 12px, position 0 gets left 12 and right 6, and position 1 gets
                    // left 6 and right 12.
                    if (pos % 2 == 0) {
                        rct.left = itemSpacing;
                        rct.right = itemSpacing / 2;
                    } else {
                        rct.right = itemSpacing;
                        rct.left = itemSpacing / 2;
                    }
                    // Positions 0 and 1 make up the first row and get one spacing on top; every
                    // later item gets two.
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
        // The server index is page - 1, so page 1 requests index 0; the "data" and "content" keys
        // select the article list inside the response.
        return mapResponseToResult(ApiService.getInstance().findArticlesByAuthor(userId, page - 1), "data", "content",
                ArticleItemEntity.class).map(result -> {
            if (result.isOk()) {
                boolean graphicMode = MyApplication.isGraphicMode();

                List<ArticleItemEntity> list = new ArrayList<>();
                // In graphic mode, video articles are removed before the page reaches the adapter;
                // otherwise the page passes through unchanged.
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
                    // Each item carries this list's tag inside the JSON given to the view model.
                    for (ArticleItemEntity d : result.data) {
                        d.fromMark = fromMarkType;
                    }
                    // Relies on viewModel from initData; a first-page load never takes this path.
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
        // Activity-scoped, so every fragment of the same activity gets this instance.
        viewModel = ViewModelProviders.of(getActivity()).get(ControllerViewModel.class);
        // Tied to the view lifecycle, so updates stop when the view is destroyed and start again
        // with a new view.
        viewModel.getTitleLiveData().observe(getViewLifecycleOwner(),
                s -> {
                    FromMarkEntity fromMarkEntity = ParseJsonUtils.parseData(s, FromMarkEntity.class);
                    // Marks for other lists are ignored; a matching mark scrolls the grid to the
                    // row with that id.
                    if (fromMarkEntity.fromMark.equals(fromMarkType)) {
                        recyclerView.scrollToPosition(dynamicAdapter.indexOfId(fromMarkEntity.id));
                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoRefreshDynamicEvent(AutoRefreshDynamicEvent autoRefreshDynamicEvent) {
        // Does nothing until getRecyclerView has run. The scroll to the top comes first, and the
        // page-1 reload is posted to the view's queue so that it runs after the current
        // main-thread work.
        if (autoRefreshDynamicEvent != null && recyclerView != null) {
            recyclerView.scrollToPosition(0);
            recyclerView.post(() -> loadPage(1));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraiseEvent(PraiseChangeEvent praiseEvent) {
        // Mirrors a like change made elsewhere: the first row with the matching id gets the new
        // flag and a count moved by one, and only that row is redrawn.
        if (praiseEvent != null && dynamicAdapter != null) {
            // Every adapter item is counted, not only articles, so i equals the adapter position
            // given to notifyItemChanged.
            int i = 0;
            for (com.chad.library.adapter.base.entity.MultiItemEntity multiItemEntity : dynamicAdapter.getData()) {
                if (multiItemEntity instanceof ArticleItemEntity) {
                    ArticleItemEntity articleItemEntity = (ArticleItemEntity) multiItemEntity;
                    if (articleItemEntity.id != null && articleItemEntity.id.equals(praiseEvent.articleId)) {
                        articleItemEntity.isLike = praiseEvent.isPrise;
                        if (articleItemEntity.isLike) {
                            articleItemEntity.likeQuantity += 1;
                        } else {
                            articleItemEntity.likeQuantity -= 1;
                            // Clamped so that an unlike on a count of 0 shows 0 rather than -1.
                            if (articleItemEntity.likeQuantity < 0) {
                                articleItemEntity.likeQuantity = 0;
                            }
                        }
                        dynamicAdapter.notifyItemChanged(i);
                        // Stops at the first match; any later row with the same id is left as it
                        // is.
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
     * Sends the delete request. On an ok result, the row is found again by id and removed; a
     * failed request or a non-ok result leaves the list unchanged.
     */
    public final void deleteArticle(String articleId, final int originalIndex) {
        ApiService.getInstance().deleteArticle(articleId, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Result<String> logoutResult = ParseJsonUtils.parseDataToResult(response, String.class);
                if (logoutResult.isOk()) {
                    // indexOfId answers 0 when the article is gone, so the row is checked.
                    int index = dynamicAdapter.indexOfId(articleId);
                    // The index is bounds-checked before use, and only a row whose id equals
                    // articleId is removed.
                    if (index < dynamicAdapter.getData().size() && articleId.equals(dynamicAdapter.getData().get(index).id)) {
                        dynamicAdapter.remove(index);
                        // Once the last row is removed, the fragment switches to state 6.
                        if (dynamicAdapter.getData().isEmpty()) {
                            setState(6);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * On an ok result, updates the tapped row by index. When isLike is true, the count drops by
     * one and the flag becomes false; when it is false, the count rises by one and the flag
     * becomes true. For example, a row at 5 with isLike false ends at 6 and liked. Errors and
     * non-ok results change nothing.
     */
    public final void likeArticle(String articleId, final boolean isLike, int originalIndex) {
        ApiService.getInstance().setArticleLiked(articleId, isLike, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Result<String> logoutResult = ParseJsonUtils.parseDataToResult(response, String.class);
                if (logoutResult.isOk()) {
                    // The row is checked by id, as the list may have changed since the tap.
                    if (originalIndex < 0 || originalIndex >= dynamicAdapter.getData().size()
                            || !articleId.equals(dynamicAdapter.getData().get(originalIndex).id)) {
                        return;
                    }
                    if (isLike) {
                        dynamicAdapter.getData().get(originalIndex).likeQuantity--;
                    } else {
                        dynamicAdapter.getData().get(originalIndex).likeQuantity++;
                    }
                    dynamicAdapter.getData().get(originalIndex).isLike = !isLike;
                    // Only this row is redrawn.
                    dynamicAdapter.notifyItemChanged(originalIndex);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

}
