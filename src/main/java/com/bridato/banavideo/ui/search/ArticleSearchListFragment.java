/*
 * Shows article search results for one keyword in a two-column staggered grid. newInstance puts
 * the keyword in the arguments, and initView reads it back before the base list setup runs.
 * requestData fetches a page through ApiService and, in graphic mode, drops video items. Likes
 * change a row in two ways: the adapter's like tap goes through requestLike and updates the row
 * when the server answers, and a PraiseChangeEvent on the event bus updates the matching row.
 * itemSpacing is filled in initData and read by the grid's item decoration whenever it lays out
 * rows.
 */
package com.bridato.banavideo.ui.search;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.event.PraiseChangeEvent;
import com.bridato.banavideo.ui.adapter.MineLikeAdapter;
import com.bridato.banavideo.ui.detail.entity.ArticleItemEntity;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;
import com.dorbero.base.mei.base.BaseListFragment;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import app.config.ApiService;
import app.config.Router;
import app.image.CoinUtils;
import app.widget.util.DensityUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleSearchListFragment extends BaseListFragment<ArticleItemEntity> {
    /**
     * Stays null if the arguments lack "keyword", and is then passed to searchArticles as null.
     */
    public String keyword;
    public int itemSpacing;
    public MineLikeAdapter likeAdapter;
    public RecyclerView recyclerView;
    /**
     * Passed to filterVideoItems to pick the list handed to the video screen.
     */
    public String searchTag = "search_article";

    /**
     * Static accessors used by the anonymous listener and decoration classes below; getPageOffset
     * returns getPageSize().
     */
    public static String getSearchTag(ArticleSearchListFragment articleSearchListFragment) {
        return articleSearchListFragment.searchTag;
    }
    public static MineLikeAdapter getLikeAdapter(ArticleSearchListFragment articleSearchListFragment) {
        return articleSearchListFragment.likeAdapter;
    }
    public static int getPageOffset(ArticleSearchListFragment articleSearchListFragment) {
        return articleSearchListFragment.getPageSize();
    }
    public static int getItemSpacing(ArticleSearchListFragment articleSearchListFragment) {
        return articleSearchListFragment.itemSpacing;
    }
    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // The keyword is taken only when the key is present, so a missing key leaves any earlier
        // value in place.
        if (arguments != null && arguments.containsKey("keyword")) {
            this.keyword = arguments.getString("keyword");
        }
        super.initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_container;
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
    public MeiBaseAdapter<ArticleItemEntity> createAdapter() {
        // The adapter is kept in likeAdapter because the decoration, the event handler and
        // requestLike all read its data.
        this.likeAdapter = new MineLikeAdapter(new MineLikeAdapter.OnLikeActionListener() {
            @Override
            public void onItemClick(boolean isVideoType, String json, String articleId, String author) {
                // For a video, the video list opens with the adapter's list for searchTag as JSON
                // and the tapped id. Otherwise article detail opens, but only when author is
                // non-null.
                if (isVideoType) {
                    Router.INSTANCE.openDandanVideoList(getActivity(), ParseJsonUtils.toJson(ArticleSearchListFragment.getLikeAdapter(ArticleSearchListFragment.this).filterVideoItems(ArticleSearchListFragment.getSearchTag(ArticleSearchListFragment.this))), articleId, ArticleSearchListFragment.getPageOffset(ArticleSearchListFragment.this));
                } else if (author != null) {
                    Router.INSTANCE.openArticleDetail(articleId, author);
                }
            }

            @Override
            public void onLikeClick(String articleId, boolean isLike, int likeQuantity, int position) {
                // Passes the item's current liked state along, so requestLike learns what the tap
                // is meant to undo.
                ArticleSearchListFragment.likeFromAdapter(ArticleSearchListFragment.this, articleId, isLike, position);
            }
        });
        return this.likeAdapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        recyclerView = getViewById(R.id.recycler);
        // Two vertical columns; the decoration below assumes even positions sit on the left.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(rect, view, parent, state);
                // Offsets are worked out from the adapter position on each layout pass, so they
                // follow inserts and removals.
                int position = parent.getChildAdapterPosition(view);
                // Positions at or past the data count keep whatever offsets super set.
                if (ArticleSearchListFragment.getLikeAdapter(ArticleSearchListFragment.this).getData().size() > position) {
                    // left column gets the full outer gap, right column the full gap on the other side
                    if (position % 2 == 0) {
                        rect.left = ArticleSearchListFragment.getItemSpacing(ArticleSearchListFragment.this);
                        rect.right = ArticleSearchListFragment.getItemSpacing(ArticleSearchListFragment.this) / 2;
                    } else {
                        rect.right = ArticleSearchListFragment.getItemSpacing(ArticleSearchListFragment.this);
                        rect.left = ArticleSearchListFragment.getItemSpacing(ArticleSearchListFragment.this) / 2;
                    }
                    // Only positions 0 and 1 get a single gap on top; every later row gets double.
                    // With itemSpacing 12 px, position 1 gets top 12, left 6, right 12, and
                    // position 2 gets top 24, left 12, right 6.
                    if (position / 2 == 0) {
                        rect.top = ArticleSearchListFragment.getItemSpacing(ArticleSearchListFragment.this);
                    } else {
                        rect.top = ArticleSearchListFragment.getItemSpacing(ArticleSearchListFragment.this) * 2;
                    }
                }
            }
        });
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        return recyclerView;
    }

    @Override
    public boolean usesRefreshLayout() {
        return true;
    }

    @Override
    public Observable<Result<List<ArticleItemEntity>>> requestData(int page) {
        // The base class counts pages from 1 and searchArticles from 0, so page 1 is sent as 0.
        // The mapped result then goes through filterNonVideo before it reaches the list.
        return mapResponseToResult(ApiService.getInstance().searchArticles(page - 1, this.keyword), "data", "content", ArticleItemEntity.class).map(ArticleSearchListFragment::filterNonVideo);
    }

    @Override
    public void initData() {
        super.initData();
        // 4 dp converted to pixels; until this runs, itemSpacing is 0 and every decoration offset
        // is 0.
        this.itemSpacing = DensityUtils.dp2px(4.0f);
    }

    @Override
    public boolean canPullToRefresh() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraiseEvent(PraiseChangeEvent praiseChangeEvent) {
        // Stops at the first ArticleItemEntity whose id matches, sets its liked flag, moves its
        // count by one and redraws only that row. Items without a match are left as they are.
        if (praiseChangeEvent != null) {
            if (this.likeAdapter != null) {
                int i = 0;
                for (MultiItemEntity next : this.likeAdapter.getData()) {
                    if (next instanceof ArticleItemEntity) {
                        ArticleItemEntity articleItemEntity = (ArticleItemEntity) next;
                        String id = articleItemEntity.id;
                        if (id != null && id.equals(praiseChangeEvent.articleId)) {
                            articleItemEntity.isLike = praiseChangeEvent.isPrise;
                            if (praiseChangeEvent.isPrise) {
                                articleItemEntity.likeQuantity++;
                            } else {
                                // Unliking is clamped at zero: a count of 0 becomes -1, then is
                                // set back to 0.
                                int j = articleItemEntity.likeQuantity - 1;
                                articleItemEntity.likeQuantity = j;
                                if (j <= 0) {
                                    j = 0;
                                }
                                articleItemEntity.likeQuantity = j;
                            }
                            this.likeAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                    // Counted for every entry, article or not, so i stays equal to the data index
                    // given to notifyItemChanged.
                    i++;
                }
            }
        }
    }

    /**
     * Static bridge from the anonymous adapter listener to requestLike.
     */
    public static void likeFromAdapter(ArticleSearchListFragment articleSearchListFragment, String articleId, boolean wasLiked, int position) {
        articleSearchListFragment.requestLike(articleId, wasLiked, position);
    }

    /**
     * wasLiked is the item's liked state before the tap. A successful response sets isLike to
     * !wasLiked and moves the count by one: down when wasLiked is true, up when it is false.
     */
    public final void requestLike(final String articleId, final boolean wasLiked, final int position) {
        // Sends the pre-tap state; onError is empty, so a failed request leaves the row unchanged.
        ApiService.getInstance().setArticleLiked(articleId, wasLiked, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // position is the data index captured at tap time. When the response arrives, the
                // item with the tapped id is looked up again, and nothing is updated if it is gone.
                Result result = ParseJsonUtils.parseDataToResult(response, String.class);
                if (result.isOk()) {
                    // indexOfId answers 0 when the article is gone, so the row is checked.
                    int index = likeAdapter.indexOfId(articleId);
                    if (index >= likeAdapter.getData().size() || !articleId.equals(likeAdapter.getData().get(index).id)) {
                        return;
                    }
                    if (wasLiked) {
                        // With wasLiked false and a count of 5, the row becomes liked with 6; with
                        // wasLiked true and 5, it becomes unliked with 4.
                        ArticleSearchListFragment.getLikeAdapter(ArticleSearchListFragment.this).getData().get(index).likeQuantity--;
                    } else {
                        ArticleSearchListFragment.getLikeAdapter(ArticleSearchListFragment.this).getData().get(index).likeQuantity++;
                    }
                    ArticleSearchListFragment.getLikeAdapter(ArticleSearchListFragment.this).getData().get(index).isLike = !wasLiked;
                    ArticleSearchListFragment.getLikeAdapter(ArticleSearchListFragment.this).notifyItemChanged(index);
                    return;
                }
                // A parsed but not-ok result shows its status and message instead of changing the
                // row.
                CoinUtils.showResultError(getActivity(), result.status, result.msg);
            }

            @Override
            public void onError(ApiException apiException) {
            }
        });
    }

    /**
     * Use this rather than the bare constructor, since the keyword reaches the fragment only
     * through its arguments.
     */
    public static ArticleSearchListFragment newInstance(String keyword) {
        Bundle bundle = new Bundle();
        ArticleSearchListFragment articleSearchListFragment = new ArticleSearchListFragment();
        articleSearchListFragment.setArguments(bundle);
        bundle.putString("keyword", keyword);
        return articleSearchListFragment;
    }

    /**
     * Runs only in graphic mode with an ok result and non-null data; otherwise the result passes
     * through untouched. The data list is replaced by a new one holding the non-video items in
     * their original order, so [video, article, video] becomes [article].
     */
    public static Result filterNonVideo(Result result) throws Exception {
        if (MyApplication.isGraphicMode() && result.isOk() && result.getData() != null) {
            List arrayList = new ArrayList();
            Iterator it = ((List) result.getData()).iterator();
            while (it.hasNext()) {
                ArticleItemEntity articleItemEntity = (ArticleItemEntity) it.next();
                if (!articleItemEntity.isVideoType()) {
                    arrayList.add(articleItemEntity);
                }
            }
            result.setData(arrayList);
        }
        return result;
    }
}
