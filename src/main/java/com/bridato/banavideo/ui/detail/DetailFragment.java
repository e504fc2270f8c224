/*
 * Shows one article's detail page as a two-column staggered list. Page 1 zips three requests into
 * one list in display order: the article info (or the JSON passed in), the first comment replies
 * and the recommended articles. That list holds the detail, the comment header, the comments, an
 * optional footer, the recommend header and the articles; later pages append only recommended
 * articles. After page 1 is handled, the author header and the bottom bar's like and comment
 * counts are filled from userInfo, commentTotal and the first list item. Likes from the list or
 * the bottom bar go through toggleLike, and banner positions are synced from SynchronizePosEvent.
 */
package com.bridato.banavideo.ui.detail;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bridato.banavideo.R;
import com.bridato.banavideo.dialog.BottomShareDialog;
import com.bridato.banavideo.dialog.ReportDialog;
import com.bridato.banavideo.event.PraiseChangeEvent;
import com.bridato.banavideo.event.SynchronizePosEvent;
import com.bridato.banavideo.ui.detail.entity.ArticleItemEntity;
import com.bridato.banavideo.ui.detail.entity.CommentFooterEntity;
import com.bridato.banavideo.ui.detail.entity.CommentHeaderEntity;
import com.bridato.banavideo.ui.detail.entity.CommentItemEntity;
import com.bridato.banavideo.ui.detail.entity.DetailEntity;
import com.bridato.banavideo.ui.detail.entity.RecommendHeaderEntity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;
import com.dorbero.base.mei.base.BaseMultiListFragment;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.entity.UserInfoEntity;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.dorbero.base.mei.widget.radius.RadiusTextView;
import com.zhouyou.http.exception.ApiException;
import com.zhpan.bannerview.BannerViewPager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.config.ApiService;
import app.config.Router;
import app.helper.TaskStateManager;
import app.image.CoinUtils;
import app.image.ImageOptions;

import common.config.AdConfigManager;
import app.widget.util.DensityUtils;
import com.zhouyou.http.callback.SimpleCallBack;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class DetailFragment extends BaseMultiListFragment<MultiItemEntity> {

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.header_layout)
    public LinearLayout headerLayout;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.tv_comment_num)
    public TextView tvCommentNum;
    @BindView(R.id.tv_like)
    public RadiusTextView tvLike;
    @BindView(R.id.behavior_layout)
    public RelativeLayout behaviorLayout;
    @BindView(R.id.tv_bottom_comment)
    public RadiusTextView tvBottomComment;
    @BindView(R.id.bottom_layout)
    public RelativeLayout bottomLayout;

    /**
     * Controls behaviorLayout; set up in initData, where collapsing the sheet finishes the
     * activity.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Created in createAdapter and read by the item decoration, toggleLike and updateHeader, all
     * of which dereference it.
     */
    public DetailAdapter adapter;

    /**
     * Stays empty unless an argument supplies it; when json is given, it is replaced by the id
     * parsed from that JSON.
     */
    public String articleId = "";
    public String articleUserId = "";
    /**
     * Article JSON from newInstanceWithJson; when non-empty it stands in for the article info
     * request on page 1 and supplies both ids in initView.
     */
    public String json = "";

    /**
     * Author of the article, built from the detail entity while page 1 is zipped and read in
     * handleResult to fill the avatar and name.
     */
    public UserInfoEntity userInfo;

    //当前文章下的总数量
    public int commentTotal = 0;
    //分享时需要用到预览图
    public String picUrl = "";

    //是否点赞过
    public boolean isLike = false;

    /**
     * Returned by ButterKnife.bind in initView and released in onDestroy.
     */
    public Unbinder unbinder;


    /**
     * Opens the page from an article already in memory; only the json argument is set, and the ids
     * come from parsing it in initView.
     */
    public static DetailFragment newInstanceWithJson(String json) {
        Bundle arguments = new Bundle();
        DetailFragment fragment = new DetailFragment();
        arguments.putString("json", json);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Opens the page by id; json stays empty, so page 1 fetches the article info from the server.
     */
    public static DetailFragment newInstance(String articleId, String articleUserId) {
        Bundle arguments = new Bundle();
        DetailFragment fragment = new DetailFragment();
        arguments.putString("articleId", articleId);
        arguments.putString("articleUserId", articleUserId);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each key is read only when present, so a missing key keeps the empty-string default.
            if (bundle.containsKey("articleId")) {
                articleId = bundle.getString("articleId", "");
            }
            if (bundle.containsKey("articleUserId")) {
                articleUserId = bundle.getString("articleUserId", "");
            }
            if (bundle.containsKey("json")) {
                json = bundle.getString("json", "");
            }
        }
        // Binds the @BindView fields to getView(); they are null until this runs.
        unbinder = ButterKnife.bind(this, getView());

        // Ids parsed from json replace any id arguments read above.
        if (!TextUtils.isEmpty(json)) {
            DetailEntity detailEntity = ParseJsonUtils.parseData(json, DetailEntity.class);
            articleId = detailEntity.articleId;
            articleUserId = detailEntity.authorId;
        }
        // Called after the ids are settled, so whatever the base setup starts already sees the
        // final articleId.
        super.initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    public boolean canPullToRefresh() {
        return false;
    }

    @Override
    public boolean usesRefreshLayout() {
        return true;
    }

    @Override
    public BaseMultiAdapter<MultiItemEntity> createAdapter() {
        // Routes list taps: likes go to toggleLike, articles to the video list or article detail,
        // and the remaining callbacks open comments, a banner preview, a user's home or a share
        // dialog.
        adapter = new DetailAdapter(articleId, new DetailAdapter.DetailListener() {
            @Override
            public void onLikeClick(String articleId, boolean likeStatus, int likeCount, int pos) {
                toggleLike(articleId, likeStatus, pos);
            }

            @Override
            public void onArticleClick(boolean isVideo, String articleJson, String articleId, String articleUserId) {
                if (isVideo) {
                    // For a video, items are marked with "articleDetail" and the marked list is
                    // serialized to JSON, so the video list opens on the same articles, starting
                    // at the tapped id, with this fragment's page size.
                    List<ArticleItemEntity> markedItems = adapter.markArticleItems("articleDetail");
                    Router.INSTANCE.openDandanVideoList(getActivity(), ParseJsonUtils.toJson(markedItems), articleId, getPageSize());
                } else {
                    Router.INSTANCE.openArticleDetail(articleId, articleUserId);
                }
            }

            @Override
            public void onCommentsClick(String articleId, boolean showComment) {
                // Uses this fragment's articleUserId rather than one from the tapped item.
                Router.INSTANCE.openArticleComment(articleId, articleUserId, showComment);
            }

            @Override
            public void onBannerClick(int pos, List<String> imgs, View view) {
                // The preview receives the tapped view and this page's articleId along with the
                // image list and start position.
                Router.INSTANCE.openPicturePreviewWithTag(getActivity(), pos, imgs, articleId, view);
            }

            @Override
            public void onUserClick(String userId) {
                Router.INSTANCE.openUserHome(userId);
            }

            @Override
            public void onPicClick(String fromMark, String url) {
                // The dialog's callback opens a report dialog on top of the share dialog.
                BottomShareDialog shareDialog = new BottomShareDialog(url, () -> {
                    ReportDialog reportDialog = new ReportDialog();
                    showDialog(reportDialog);
                });
                showDialog(shareDialog);
            }
        });
        return adapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Two columns, vertical; the scroll listener and decoration below are attached on the same
        // call.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        //监听滚动。如果露出了评论区域，就再显示
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Samples the child at the horizontal middle, 1px below the top edge. A child
                // tagged "comment" there means the comment area has scrolled up to the top, so the
                // bottom comment bar is shown; anything else, including no child, hides it.
                View childUnder = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2, 1.0F);
                if (childUnder != null && childUnder.getTag() != null && childUnder.getTag().toString().equals("comment")) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    TaskStateManager.getInstance().isCached(articleId);
                } else {
                    bottomLayout.setVisibility(View.GONE);
                }
            }
        });
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The position can be -1 (RecyclerView.NO_POSITION) for a view being removed, and
                // it may exceed the data size, so both bounds are checked before the item type is
                // read.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition >= 0 && adapter.getData().size() > childAdapterPosition && adapter.getData().get(childAdapterPosition).getItemType() == 5) {
                    // Items of type 5 get 12dp below and 2dp on each side; every other item keeps
                    // the zero offsets set by super.
                    outRect.bottom = DensityUtils.dp(12.0F);
                    outRect.left = DensityUtils.dp(2.0F);
                    outRect.right = outRect.left;
                }
            }
        });
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);

        return recycler;
    }


    @Override
    public void initData() {
        super.initData();

        // Error and empty views get the page background color.
        getErrorView().setBackgroundColor(getResources().getColor(R.color.color_background));
        getEmptyView().setBackgroundColor(getResources().getColor(R.color.color_background));
        ivBack.setOnClickListener(v -> getActivity().finish());

        // The sheet starts expanded with a peek height of 0, so a collapsed sheet shows nothing.
        bottomSheetBehavior = BottomSheetBehavior.from(behaviorLayout);
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hidden is converted to collapsed, and collapsed finishes the activity, so
                // dragging the sheet fully down closes the page either way.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    getActivity().finish();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        tvBottomComment.setOnClickListener(v -> {
            Router.INSTANCE.openArticleComment(articleId, articleUserId, true);
        });
        // Uses pos 0, the detail entity's slot on page 1, and the isLike value cached by
        // updateHeader.
        tvLike.setOnClickListener(v -> {
            toggleLike(articleId, isLike, 0);
        });
        // The comment count opens comments with showComment false, while the bottom comment bar
        // passes true.
        tvCommentNum.setOnClickListener(v -> {
            Router.INSTANCE.openArticleComment(articleId, articleUserId, false);
        });
        tvShare.setOnClickListener(v -> {
            // Shares picUrl, the first picture set while page 1 was built; it is empty until then
            // or when the article has no pictures.
            BottomShareDialog dialog = new BottomShareDialog(picUrl, () -> {
                ReportDialog reportDialog = new ReportDialog();
                showDialog(reportDialog);
            });
            showDialog(dialog);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbind the view fields are null, which is why onSynchronizePosEvent checks
        // recycler before use.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * Runs on the main thread. It finds the list child carrying event.tag, then that child's
     * banner_view, and moves the banner only when 0 <= pos < data size; for example, pos 3 with 3
     * images is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynchronizePosEvent(SynchronizePosEvent event) {
        if (event == null || recycler == null) {
            return;
        }
        final String tag = event.tag;
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        View viewWithTag = recycler.findViewWithTag(tag);
        if (viewWithTag != null) {
            View viewById = viewWithTag.findViewById(R.id.banner_view);
            if (viewById != null && viewById instanceof BannerViewPager) {
                BannerViewPager banner = (BannerViewPager) viewById;
                if (banner.getData() != null && banner.getData().size() > event.pos && event.pos >= 0) {
                    banner.setCurrentItem(event.pos);
                }
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * 文章详情和评论内容是分开的接口，所以需要单独请求
     * 返回的结果同样放进去
     */
    @Override
    public Observable<Result<List<MultiItemEntity>>> requestPage(int page) {
        // Page 1 waits for all three requests through zip, so an error in any one fails the page.
        // The recommend list is requested with page - 1, so the server pages count from 0.
        if (page == 1) {
            return Observable.zip(
                    !TextUtils.isEmpty(json) ? Observable.just(json) : ApiService.getInstance().getArticleInfo(articleId),
                    ApiService.getInstance().getFirstArticleReplies(articleId),
                    ApiService.getInstance().getGlobalArticles(page - 1, articleId), (articleStr, commentStr, articleListStr) -> {
                        // The zipper builds one list in display order: detail, comment header,
                        // comments, optional footer, recommend header, articles.
                        Result<List<MultiItemEntity>> result = new Result<>();
                        result.data = new ArrayList<>();
                        // An empty article string adds nothing, and an empty list is returned.
                        if (!TextUtils.isEmpty(articleStr)) {
                            Result<DetailEntity> articleResult;
                            // With json present the first source emitted that same json, so it is
                            // parsed straight into the entity and wrapped in a successful Result
                            // with status 0 instead of being read as a response envelope.
                            if (!TextUtils.isEmpty(json)) {
                                articleResult = new Result<>();
                                articleResult.data = ParseJsonUtils.parseData(json, DetailEntity.class);
                                articleResult.success = true;
                                articleResult.status = 0;
                            } else {
                                articleResult = ParseJsonUtils.parseDataToResult(articleStr, DetailEntity.class);
                            }
                            if (articleResult.isOk()) {
                                if (articleResult.data != null) {
                                    result.data.add(articleResult.data);
                                    UserInfoEntity userInfoEntity = new UserInfoEntity();
                                    userInfoEntity.id = articleResult.data.authorId;
                                    userInfoEntity.nickName = articleResult.data.nickName;
                                    userInfoEntity.headerUrl = articleResult.data.headerUrl;
                                    this.userInfo = userInfoEntity;
                                    // The first picture's URL becomes the share preview, or an
                                    // empty string when the list has none.
                                    picUrl = articleResult.data.picUrls.isEmpty() ? "" : articleResult.data.picUrls.get(0).picUrl;
                                }
                                // Comments come from data.content and the total from
                                // data.totalElements of the replies response; the header is added
                                // even with zero comments.
                                List<CommentItemEntity> commentList = ParseJsonUtils.parseListData(commentStr, "data", "content", CommentItemEntity.class);
                                int total = ParseJsonUtils.parseIntFieldData(commentStr, "data", "totalElements");
                                CommentHeaderEntity commentHeaderEntity = new CommentHeaderEntity();
                                commentHeaderEntity.total = total;
                                commentTotal = total;
                                result.data.add(commentHeaderEntity);
                                if (!commentList.isEmpty()) {
                                    result.data.addAll(commentList);                                   //超出展示 更多评论
                                    // The size counts every item so far, including the detail and
                                    // the header. Detail + header + 4 comments = 6 > 5 adds the
                                    // footer; 3 comments give 5 and add none.
                                    if (result.data.size() > 5) {
                                        result.data.add(new CommentFooterEntity());
                                    }
                                }
                                List<ArticleItemEntity> articleList = ParseJsonUtils.parseListData(articleListStr, "data", "content", ArticleItemEntity.class);
                                // The recommend header is added only when at least one recommended
                                // article was parsed.
                                if (!articleList.isEmpty()) {
                                    result.data.add(new RecommendHeaderEntity());
                                    result.data.addAll(articleList);
                                }
                            } else {
                                // On a failed envelope the error is shown, state 5 is set with a
                                // retry message, and the still-empty list is returned.
                                CoinUtils.showError(getActivity(), articleResult.status, articleResult.msg);
                                switchState(5, "出现未知错误，请点击重试");
                            }
                        }
                        return result;
                    });
        } else {
            // Later pages fetch only recommended articles through parseResponse; a failed status
            // shows the error and sets state 5, but the result is still passed on.
            return parseResponse(ApiService.getInstance().getGlobalArticles(page - 1, articleId))
                    .map(result -> {
                        if (!result.isOk()) {
                            CoinUtils.showError(getActivity(), result.status, result.msg);
                            switchState(5, "出现未知错误，请点击重试");
                        }
                        return result;
                    });
        }
    }

    @Override
    public void onErrorRetry() {
        super.onErrorRetry();
        // Retry reloads from page 1, which repeats all three requests.
        loadPage(1);
    }

    @Override
    public void switchState(int state, Object... args) {
        super.switchState(state, args);
        // After the base switch, states 6 and 2 repaint the empty and loading views with the page
        // background.
        if (state == 6) {
            getEmptyView().setBackgroundColor(getResources().getColor(R.color.color_background));
        } else if (state == 2) {
            getLoadingView().setBackgroundColor(getResources().getColor(R.color.color_background));
        }
    }

    @Override
    public void handleResult(int page, Result<List<MultiItemEntity>> result) {
        super.handleResult(page, result);
        // Only page 1 builds the detail entity and sets userInfo, so later pages leave the header
        // alone.
        if (page == 1) {
            if (userInfo != null) {
                // 更新头像与昵称
                Glide.with(this).load(defaultString(userInfo.headerUrl))
                        .apply(ImageOptions.circleOptions(120, 120)).into(ivAvatar);
                tvName.setText(defaultString(userInfo.nickName));
                ivAvatar.setOnClickListener(v -> Router.INSTANCE.openUserHome(userInfo.id));
                tvName.setOnClickListener(v -> Router.INSTANCE.openUserHome(userInfo.id));

                // Runs after super.handleResult, so updateHeader reads the list as handled.
                updateHeader();
            }
        }
    }


    /**
     * One Result is created per call, and every string the source emits is parsed into that same
     * object, so its data list gathers the articles of each emission.
     */
    public Observable<Result<List<MultiItemEntity>>> parseResponse(Observable<String> observable) {
        Result<List<MultiItemEntity>> result = new Result<List<MultiItemEntity>>();
        result.data = new ArrayList<>();
        return observable.map(s -> parseArticleResult(result, s));
    }

    /**
     * Copies status and success only when both keys exist, then appends the ArticleItemEntity list
     * from data.content to result.data, which must already be a List. Any exception stops parsing,
     * and the result is returned as filled so far; an empty json returns it unchanged.
     */
    public static Result parseArticleResult(Result result, String json) throws Exception {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("success") && jsonObject.has("status")) {
                    result.status = jsonObject.optInt("status");
                    result.success = jsonObject.optBoolean("success");
                }
                if (jsonObject.has("data")) {
                    // data is read as a string and parsed again as an object; anything else throws
                    // and ends parsing.
                    final String data = jsonObject.optString("data");
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject dataJsonObject = new JSONObject(data);
                        if (dataJsonObject.has("content")) {
                            List<ArticleItemEntity> array = ParseJsonUtils.parseListData(dataJsonObject.optString("content"), ArticleItemEntity.class);
                            ((List) result.data).addAll(array);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return result;
    }


    /**
     * @param articleId    文章id
     * @param likeStatus   点赞状态
     * @param pos          列表位置，详情为 0
     */
    public final void toggleLike(String articleId, boolean likeStatus, final int pos) {
        // likeStatus is the state before the tap. On success the item at pos is flipped to
        // !likeStatus and its count adjusted.
        ApiService.getInstance().setArticleLiked(articleId, likeStatus, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Result result = ParseJsonUtils.parseDataToResult(s, String.class);
                // A pos outside the list gives null, so neither branch below runs and nothing
                // local changes.
                MultiItemEntity localData = pos >= 0 && pos < adapter.getData().size() ? adapter.getData().get(pos) : null;
                if (result.isOk()) {
                    if (localData instanceof ArticleItemEntity) {
                        // For an article card, an already-liked card (likeStatus true) loses one
                        // like and an unliked one gains one.
                        if (likeStatus) {
                            ((ArticleItemEntity) localData).likeQuantity--;
                        } else {
                            ((ArticleItemEntity) localData).likeQuantity++;
                        }
                        ((ArticleItemEntity) localData).isLike = !likeStatus;
                        adapter.notifyItemChanged(pos);
                    } else if (localData instanceof DetailEntity) {
                        ((DetailEntity) localData).isLike = !likeStatus;
                        // A null avatar list is created first so the remove or add below can run.
                        if (((DetailEntity) localData).likeUserHeadUrl == null) {
                            ((DetailEntity) localData).likeUserHeadUrl = new ArrayList<>();
                        }
                        if (likeStatus) {
                            ((DetailEntity) localData).likeCount--;
                            // Clamped at zero: 0 - 1 = -1 becomes 0.
                            if (((DetailEntity) localData).likeCount <= 0) {
                                ((DetailEntity) localData).likeCount = 0;
                            }
                            // Removes only the first avatar URL equal to the current user's
                            // headerUrl; with no match the list is unchanged.
                            for (int i = 0; i < ((DetailEntity) localData).likeUserHeadUrl.size(); i++) {
                                if (((DetailEntity) localData).likeUserHeadUrl.get(i).equals(AdConfigManager.getInstance().getUserInfo().headerUrl)) {
                                    ((DetailEntity) localData).likeUserHeadUrl.remove(i);
                                    break;
                                }
                            }
                        } else {
                            ((DetailEntity) localData).likeCount++;
                            ((DetailEntity) localData).likeUserHeadUrl.add(AdConfigManager.getInstance().getUserInfo().headerUrl);
                        }
                        adapter.notifyItemChanged(pos);
                        // updateHeader re-reads item 0 and stores its isLike in the field the
                        // bottom like button passes back in.
                        updateHeader();
                        // Posts this fragment's articleId with the new state; only the detail
                        // branch posts, and card likes do not.
                        EventBus.getDefault().post(new PraiseChangeEvent(DetailFragment.this.articleId, ((DetailEntity) localData).isLike));
                    }
                } else {
                    // A failed envelope only shows the error; the local item is left as it was.
                    CoinUtils.showError(getActivity(), result.status, result.msg);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * 更新header 点赞和评论
     */
    public final void updateHeader() {
        // The like count and icon come only from a DetailEntity at position 0, and isLike is set
        // from it for the bottom like button. The comment count is written even when the list is
        // empty.
        if (!(adapter.getData().isEmpty()) && adapter.getData().get(0) instanceof DetailEntity) {
            DetailEntity detailEntity = (DetailEntity) adapter.getData().get(0);
            tvLike.setText(detailEntity.likeCount + "");
            if ((isLike = detailEntity.isLike)) {
                tvLike.getDelegate().setIconResource(R.drawable.dd_icon_heart_red);
            } else {
                tvLike.getDelegate().setIconResource(R.drawable.dd_icon_heart_gray);
            }
        }
        tvCommentNum.setText(commentTotal + "");
    }

}
