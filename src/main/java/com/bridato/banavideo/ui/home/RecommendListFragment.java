/*
 * Shows one theme's article feed in a two-column staggered grid, loading pages from the
 * article-by-theme API and mixing feed ad views into the first page. requestPage turns each
 * response into list items. Page 1 also places any pending ads and starts the next ad load, and
 * that load's callback places ads into the adapter if page 1 is already shown. An activity-scoped
 * ControllerViewModel links this feed to the rest of the activity: later pages are published
 * through it, and title events naming this theme scroll the grid and can trigger the next page.
 * Like counts change through this screen's own like requests and through PraiseChangeEvent posts
 * on the event bus.
 */
package com.bridato.banavideo.ui.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.FromMarkEntity;
import com.bridato.banavideo.entity.InfoFlowAdEntity;
import com.bridato.banavideo.event.PraiseChangeEvent;
import com.bridato.banavideo.ui.detail.DetailAdapter;
import com.bridato.banavideo.ui.detail.entity.ArticleItemEntity;
import com.bridato.banavideo.viewmodel.ControllerViewModel;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;
import com.dorbero.base.mei.base.BaseMultiListFragment;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.exception.ApiException;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.config.ApiService;
import app.config.Router;
import common.config.AdConfigManager;
import app.widget.util.DensityUtils;
import com.zhouyou.http.callback.SimpleCallBack;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import ads.interstitial.FeedAdLoader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendListFragment extends BaseMultiListFragment<MultiItemEntity> {
    public ControllerViewModel controllerViewModel;
    public RecyclerView recyclerView;
    public DetailAdapter detailAdapter;

    /**
     * Ad views waiting to be placed into page 1. The field is swapped for a new empty list after
     * placing and is refilled by the ad loader callback.
     */
    public List<View> adViews = new ArrayList<>();
    /**
     * True once the current page 1 holds ads, so insertAdViews does not place a second set.
     */
    public boolean adsInserted = false;

    /**
     * Theme whose articles are listed. It is read from the "themeId" argument in initView and is
     * also the fromMark tag that title events are matched against.
     */
    public String themeId = "0";
    /**
     * Set when a title event triggers the next page and cleared in handleResult, so events
     * arriving close together don't request the same page twice.
     */
    public boolean loadingMore = false;
    /**
     * When true, a page-1 load skips fetching new ads. An ad dislike sets it, and so does
     * setRefreshing.
     */
    public boolean refreshing = false;

    @Override
    public void initView() {
        // Reads the theme before super.initView runs. A missing bundle or key keeps "0".
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("themeId")) {
            themeId = bundle.getString("themeId", "0");
        }
        super.initView();
    }

    @Override
    public boolean isLoadOnCreate() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.detail_recycler_view;
    }

    @Override
    public BaseMultiAdapter<MultiItemEntity> createAdapter() {

        // The adapter is also kept in detailAdapter, because the callbacks and title events use
        // its article lookup and marking.
        return detailAdapter = new DetailAdapter("0", new DetailAdapter.DetailListener() {

            @Override
            public void onLikeClick(String articleId, boolean isLiked, int likeQuantity, int position) {
                toggleLike(articleId, isLiked, position);

            }

            @Override
            public void onBannerClick(int position, List<String> imageUrlList, View v) {

            }


            @Override
            public void onArticleClick(boolean isVideo, String articleJson, String articleId, String editor) {
                // A video opens a video list given the current items, marked with this theme, as
                // JSON, along with the tapped id and the page size. Any other article opens its
                // detail page with the id and editor.
                if (isVideo) {
                    Router.INSTANCE.openDandanVideoList(
                            getActivity(),
                            ParseJsonUtils.toJson(
                                    getDetailAdapter(RecommendListFragment.this).markArticleItems(RecommendListFragment.getThemeId(RecommendListFragment.this))),
                            articleId,
                            getPageSize(RecommendListFragment.this));
                } else {
                    Router.INSTANCE.openArticleDetail(articleId, editor);
                }
            }

            @Override
            public void onCommentsClick(String id, boolean focus) {

            }

            @Override
            public void onUserClick(String id) {

            }

            @Override
            public void onPicClick(String fromMark, String picUrl) {
            }
        });


    }

    /**
     * Static accessors like this one give the anonymous callbacks and listeners access to the
     * fragment's fields.
     */
    public static DetailAdapter getDetailAdapter(RecommendListFragment recommendListFragment) {
        return recommendListFragment.detailAdapter;
    }


    public static String getThemeId(RecommendListFragment recommendListFragment) {
        return recommendListFragment.themeId;
    }

    public static int getPageSize(RecommendListFragment recommendListFragment) {
        return recommendListFragment.getPageSize();
    }

    @Override
    public RecyclerView getRecyclerView() {
        recyclerView = (RecyclerView) getViewById(R.id.recycler_view);
        // Two columns stacked vertically, where items in each column may have different heights.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Layout position of the child. Positions at or beyond the adapter's data size get
                // no offsets.
                int index = parent.getChildLayoutPosition(view);
                if (index < getDetailAdapter(RecommendListFragment.this).getData().size()) {
                    StaggeredGridLayoutManager.LayoutParams postion = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

                    int positionTotal1 = postion.getSpanIndex();
                    // Integer division gives 0 only for positions 0 and 1, so those have no top
                    // gap and every later item gets 8dp.
                    if ((index / 2) != 0)
                        outRect.top = DensityUtils.dp2px(8);
                    // Both branches give the item 2dp on each side whatever its span, so
                    // neighbouring columns sit 4dp apart.
                    if (positionTotal1 % 2 != 0) {
                        outRect.left = DensityUtils.dp2px(2);
                        outRect.right = outRect.left;
                    } else {
                        outRect.right = DensityUtils.dp2px(2);
                        outRect.left = outRect.right;
                    }
                }
            }


        });

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        return recyclerView;
    }

    @Override
    public boolean canPullToRefresh() {
        return true;
    }

    @Override
    public boolean usesRefreshLayout() {
        return true;
    }

    /**
     * Number of articles between ads. With 1, ad i goes to position i + (i + 1), that is 1, 3, 5
     * and so on.
     */
    public final int getAdInterval() {
        return 1;
    }

    @Override
    public Observable<Result<List<MultiItemEntity>>> requestPage(int page) {
        // The API counts pages from zero while this list counts from one, so page 1 requests index
        // 0.
        return ApiService.getInstance().getArticlesByTheme(page - 1, getPageSize(), themeId)
                .map(s -> {
                    // status -2 on the first page: reset and show the retry state
                    if (!TextUtils.isEmpty(s) && page == 1) {
                        // Only page 1 is checked for a status here. Returning an empty string
                        // makes the filter below drop the response, so the stream emits no page.
                        Result<String> stringResult = ParseJsonUtils.parseDataToResult(s, String.class);
                        if (!stringResult.isOk() && stringResult.status == -2) {
                            AdConfigManager.getInstance().reset();
                            finishLoadMore();
                            switchState(5, "点击刷新~");
                            return "";
                        }
                    }
                    return s;
                })
                .filter(s -> !TextUtils.isEmpty(s))
                .map(s -> {
                    Result<List<MultiItemEntity>> result = new Result<>();
                    result.data = new ArrayList<>();
                    // Articles are read from data.content of the response body.
                    List<ArticleItemEntity> list = ParseJsonUtils.parseListData(s, "data", "content", ArticleItemEntity.class);

                    result.data.addAll(list);

                    // Later pages are tagged with this theme and published as JSON to the shared
                    // view model, so its observers receive the new articles.
                    if (page > 1) {
                        for (ArticleItemEntity articleItemEntity : list) {
                            articleItemEntity.fromMark = themeId;
                        }
                        controllerViewModel.setUrlValue(ParseJsonUtils.toJson(list));
                    }
                    if (page == 1) {

                        // Each fresh page 1 starts without ads. Pending ads are placed only when
                        // the page has at least two articles.
                        adsInserted = false;
                        if (adViews.size() > 0 && result.data != null && result.data.size() > 1) {
                            adsInserted = true;

                            for (int i = 0; i < adViews.size(); i++) {
                                // Example with 3 pending ads and 4 articles: ad 0 goes to 1 (size
                                // 5), ad 1 to 3 (size 6) and ad 2 to 5 (size 7). The result is
                                // article, ad, article, ad, article, ad, article. An ad is skipped
                                // when its position would lie past the end.
                                if (result.data.size() >= i + getAdInterval() * (i + 1)) {
                                    InfoFlowAdEntity infoFlowAdEntity = new InfoFlowAdEntity();
                                    View view = adViews.get(i);
                                    infoFlowAdEntity.adView = view;
                                    infoFlowAdEntity.viewHashCode = view.hashCode();
                                    result.data.add(i + getAdInterval() * (i + 1), (MultiItemEntity) infoFlowAdEntity);
                                }
                            }
                            // Placed views leave the pending list so a later page 1 does not place
                            // them again.
                            adViews = new ArrayList<>();
                        }
                        // Requests the next batch of ads. The loader callback places them into the
                        // adapter once they arrive.
                        if (!refreshing) {
                            /* Fetch new ads */
                            loadAdViews();
                        }
                    }
                    return result;
                });
    }

    @Override
    public void loadPage(int page) {
        super.loadPage(page);
    }

    @Override
    public void initData() {
        super.initData();
        // Scoped to the activity, so every theme fragment shares this view model. The observers
        // follow this fragment's lifecycle.
        controllerViewModel = ViewModelProviders.of(getActivity()).get(ControllerViewModel.class);
        // Clearing this fragment's observers first keeps a repeated initData from registering
        // duplicate observers.
        controllerViewModel.getProgressLiveData().removeObservers(this);
        controllerViewModel.getTitleLiveData().removeObservers(this);
        controllerViewModel.getProgressLiveData().observe(this, progress -> {
            // Only the visible theme reacts, by jumping to the top and ending the pull-to-refresh
            // animation.
            if (fragmentVisible) {
                recyclerView.scrollToPosition(0);
                finishRefresh();
            }
        });
        controllerViewModel.getTitleLiveData().observe(this, s -> {

            // Title events carry an article id and the theme they came from. Events for other
            // themes are ignored.
            FromMarkEntity fromMarkEntity = ParseJsonUtils.parseData(s, FromMarkEntity.class);
            if (fromMarkEntity.fromMark.equals(themeId)) {
                int position = detailAdapter.findArticlePosition(fromMarkEntity.id);
                // The next page is loaded early when the article is within three items of the end.
                // With 20 items, positions 17 to 19 trigger it. loadingMore blocks repeats until
                // handleResult runs.
                if (!loadingMore && position >= detailAdapter.getData().size() - 3) {
                    loadingMore = true;
                    loadPage(adapter.getPageCount() + 1);
                }
                recyclerView.scrollToPosition(position);
            }
        });
    }

    @Override
    public void handleResult(int page, Result<List<MultiItemEntity>> data) {
        super.handleResult(page, data);
        // Allows the next title event to request another page.
        loadingMore = false;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 点赞变化事件
     *
     * @param event 点赞状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraiseEvent(PraiseChangeEvent event) {
        if (event == null || recyclerView == null) return;
        if (adapter != null) {
            int length = adapter.getData().size();
            // Only the first article with the event's id is updated. Liking adds one, and unliking
            // subtracts one but never goes below zero. Only that row is rebound.
            for (int i = 0; i < length; i++) {
                MultiItemEntity item = adapter.getData().get(i);
                if (item instanceof ArticleItemEntity) {
                    ArticleItemEntity data = (ArticleItemEntity) item;
                    String id = data.id;
                    if (id != null && id.equals(event.articleId)) {
                        data.isLike = event.isPrise;
                        if (data.isLike) {
                            data.likeQuantity += 1;
                        } else {
                            data.likeQuantity -= 1;
                            data.likeQuantity = data.likeQuantity > 0 ? data.likeQuantity : 0;
                        }
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onErrorRetry() {
        super.onErrorRetry();
        // The retry state follows a token-invalid first page; the retry reloads page 1.
        loadPage(1);
    }

    @Override
    public void onEmptyRetry() {
        super.onEmptyRetry();
        // The empty state's retry opens the gold task screen instead of reloading.
        Router.INSTANCE.openGoldTask();
    }


    /**
     * Loads the feed ads and inserts them into the list once they arrive.
     */
    public final void loadAdViews() {
        // A successful load replaces the pending ad views in place and tries to insert them, and
        // an error empties them. A dislike removes the matching ad row and stops later page-1
        // loads from fetching ads.
        FeedAdLoader.getInstance().loadAd(getActivity(), new FeedAdLoader.AdLoadCallback() {
            @Override
            public void onAdsLoaded(List<View> a) {
                getAdViews(RecommendListFragment.this).clear();
                getAdViews(RecommendListFragment.this).addAll(a);
                insertAdsFromFragment(RecommendListFragment.this);
            }

            @Override
            public void onError() {
                getAdViews(RecommendListFragment.this).clear();
            }

            @Override
            public void onDislike(int hashcode) {
                refreshing = true;
                removeAdView(hashcode);
            }
        });

    }

    public static List getAdViews(RecommendListFragment recommendListFragment) {
        return recommendListFragment.adViews;
    }

    /**
     * Called from the loadAdViews() callback.
     * Inserts the loaded ads into the first page at regular intervals:
     * the ad with index i goes to position i + getAdInterval() * (i + 1),
     * which accounts for the ads already inserted before it.
     */
    public final void insertAdViews() {
        // Ads go in only once per page 1, only while page 1 is the current page, and only when it
        // holds more than one item. Otherwise they stay pending until the next page-1 response
        // places them.
        if (adsInserted || getPage() != 1 || adapter.getData().size() <= 1)
            return;
        if (adViews.size() > 0) {
            adsInserted = true;
            for (int i = 0; i < adViews.size(); i += 1) {
                int position = i + getAdInterval() * (i + 1);
                // Same placement as in requestPage. Position may equal the size, which appends the
                // ad at the end.
                if (adapter.getData().size() >= position) {
                    InfoFlowAdEntity entity = new InfoFlowAdEntity();
                    View view = adViews.get(i);
                    entity.adView = view;
                    entity.viewHashCode = view.hashCode();
                    adapter.addData(position, (MultiItemEntity) entity);
                    if (adapter.getData().size() > position + 1) {
                        //Noticing the adapter to show ads
                        adapter.notifyItemChanged(position + 1);
                    }
                }
            }
            adViews = new ArrayList<>();
        }
    }

    public static void insertAdsFromFragment(RecommendListFragment recommendListFragment) {
        recommendListFragment.insertAdViews();

    }

    /**
     * Removes the ad item whose view hash code matches, when its dislike event is fired.
     *
     * @param hashcode hash code of the disliked ad view
     */
    public final void removeAdView(int hashcode) {
        // Only rows attached to the RecyclerView are checked. Each row's Integer tag is read as
        // its index in the adapter data, and an ad whose view hash code matches is removed.
        if (recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i += 1) {
                View child = recyclerView.getChildAt(i);
                if (child == null) continue;
                if (child.getTag() == null) continue;
                if (!(child.getTag() instanceof Integer)) continue;
                int index = (int) child.getTag();
                if (detailAdapter.getData().size() > index &&
                        detailAdapter.getData().get(index) instanceof InfoFlowAdEntity &&
                        ((InfoFlowAdEntity) detailAdapter.getData().get(index)).viewHashCode == hashcode) {
                    detailAdapter.remove(index);
                }
            }
        }

    }

    /**
     * 点赞、取消点赞 接口请求
     */
    public final void toggleLike(String id, final boolean isLike, final int position) {
        // isLike is the state before the tap. On an ok response a liked article loses one like and
        // becomes unliked, while an unliked one gains one and becomes liked. A failed request or a
        // non-ok result changes nothing.
        ApiService.getInstance().setArticleLiked(id, isLike, new SimpleCallBack<String>() {

            @Override
            public void onSuccess(String succeed) {
                Result<String> result = ParseJsonUtils.parseDataToResult(succeed, String.class);
                // The item is looked up by its article id when the response arrives.
                int index = getDetailAdapter(RecommendListFragment.this).findArticlePosition(id);
                if (index < 0 || index >= getMultiAdapter(RecommendListFragment.this).getData().size()) return;
                MultiItemEntity data = (MultiItemEntity) getMultiAdapter(RecommendListFragment.this).getData().get(index);
                // findArticlePosition answers 0 when the article is gone.
                if (!(data instanceof ArticleItemEntity) || !id.equals(((ArticleItemEntity) data).id)) return;
                if (result.isOk()) {
                    boolean unlike = isLike; // Unlike the post if already liked
                    if (data instanceof ArticleItemEntity) {
                        if (unlike) {
                            ((ArticleItemEntity) data).likeQuantity -= 1;
                        } else {
                            ((ArticleItemEntity) data).likeQuantity += 1;
                        }
                        ((ArticleItemEntity) data).isLike = !isLike;
                        getListAdapter(RecommendListFragment.this).notifyItemChanged(index);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }

        });


    }

    public static BaseMultiAdapter getMultiAdapter(RecommendListFragment recommendListFragment) {
        return recommendListFragment.adapter;
    }

    public static BaseMultiAdapter getListAdapter(RecommendListFragment recommendListFragment) {
        return recommendListFragment.adapter;
    }

    public static void removeAdViewFor(RecommendListFragment recommendListFragment, int hashcode) {

        recommendListFragment.removeAdView(hashcode);
    }

    /**
     * Returns the value it stored.
     */
    public static boolean setRefreshing(RecommendListFragment recommendListFragment, boolean refreshing) {
        recommendListFragment.refreshing = refreshing;
        return refreshing;
    }

    public static void toggleLikeFor(RecommendListFragment recommendListFragment, String id, boolean isLike, int position) {
        recommendListFragment.toggleLike(id, isLike, position);
    }

    /**
     * The id is stored under "themeId", which initView reads back.
     */
    public static RecommendListFragment newInstance(String businessId) {
        Bundle bundle = new Bundle();
        RecommendListFragment fragment = new RecommendListFragment();
        bundle.putString("themeId", businessId);
        fragment.setArguments(bundle);
        return fragment;
    }

}
