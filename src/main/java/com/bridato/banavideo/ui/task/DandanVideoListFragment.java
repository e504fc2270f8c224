/*
 * Shows a vertical pager of short videos built from a JSON list passed in the arguments, with feed
 * ad items mixed into the list and pop-up ads laid over some pages. initView reads the arguments.
 * initData then builds the AlivcVideoListView, adds a loading strip, parses the list and
 * subscribes to the activity-scoped ControllerViewModel, whose URL JSON starts an ad load and
 * appends a merged list. Page-selection callbacks drive task counters, the container's watching
 * mode and pop-up ads. Like, comment and follow changes are written into the adapter's data items
 * and into the matching attached child views. Visibility callbacks, and a delayed message sent
 * from onPause, tell the list view whether it is in the background.
 */
package com.bridato.banavideo.ui.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aliyun.common.utils.DensityUtil;
import com.aliyun.player.IPlayer;
import com.bridato.banavideo.R;
import com.bridato.banavideo.dialog.BottomShareDialog;
import com.bridato.banavideo.dialog.ReportDialog;
import com.bridato.banavideo.entity.FromMarkEntity;
import com.bridato.banavideo.event.FollowUserEvent;
import com.bridato.banavideo.event.PraiseChangeEvent;
import com.bridato.banavideo.event.VideoCommentSuccessEvent;
import com.bridato.banavideo.ui.comment.BottomInputCommentFragment;
import com.bridato.banavideo.ui.comment.SheetCommentListFragment;
import com.bridato.banavideo.ui.detail.entity.ArticleItemEntity;
import com.bridato.banavideo.ui.user.FollowResultEntity;
import com.bridato.banavideo.video.BaseVideoSourceModel;
import com.bridato.banavideo.video.LittleVideoListAdapter;
import com.bridato.banavideo.video.LoadingView;
import com.bridato.banavideo.video.bean.LittleMineVideoInfo;
import com.bridato.banavideo.video.player.IconFontTextView;
import com.bridato.banavideo.video.videolist.AlivcVideoListView;
import com.bridato.banavideo.video.videolist.BaseVideoListAdapter;
import com.bridato.banavideo.viewmodel.ControllerViewModel;
import com.bridato.banavideo.widget.DispatchFrameLayout;
import com.dorbero.base.mei.base.BaseFragment;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.exception.ApiException;

import ads.interstitial.AdLoader;
import lib.app.core.ads.PlayerAdLoader;
import app.config.ApiService;
import app.config.Router;
import app.helper.TaskStateManager;
import app.image.CoinUtils;
import app.ui.util.NumberFormatter;
import app.video.listener.PlaybackListener;
import video.source.VideoSourceProvider;
import app.widget.util.DensityUtils;
import com.common.util.ScreenUtils;
import common.ui.ToastUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import common.config.AdConfigManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：视频列表页面
 */

public class DandanVideoListFragment extends BaseFragment {

    /**
     * Holds the list view and the loading strip. initData clears it first, so setup starts from an
     * empty container, and onPageSelected toggles its watching mode for each page.
     */
    @BindView(R.id.fl_player_list)
    public DispatchFrameLayout flPlayerList;

    /**
     * Set in initView by binding against getView() and released in onDestroy; the annotated views
     * are only usable between those two points.
     */
    public Unbinder unbinder;

    /**
     * Created in initPlayerList. Its data list supplies page types and ids, and holds the counts
     * that updatePraise, updateCommentCount and updateFollowState change in place.
     */
    public LittleVideoListAdapter adapter;
    /**
     * Created in addLoadingView after the list view, so it draws above the list at the bottom of
     * the container. Player loading callbacks show and hide it, and it is hidden again each time a
     * list is handed over.
     */
    public LoadingView loadingStrip;
    /**
     * Reset to false on each page selection and set to true when playback completes.
     */
    public boolean playing = false;
    /**
     * The page selected last; updateProgress changes only the child whose Integer tag equals this
     * value.
     */
    public int currentPosition = 0;
    /**
     * Positions where a pop-up ad was attached, so onPageSelected does not request another ad for
     * the same page.
     */
    public HashSet<Integer> adPositions = new HashSet<>();
    public AlivcVideoListView videoListView;
    /**
     * Toggled by onVisible and onInvisible; read by the delayed background message and by the
     * comment event.
     */
    public boolean visibleToUser = false;
    /**
     * Taken from the last non-empty fromMark in the argument list. mergeAdsIntoList keeps only
     * items with an equal fromMark, and onPageSelected sends it to the view model together with
     * the page id.
     */
    public String fromMark = "";
    /**
     * Read from the arguments in initView; each stays at its default (empty string, page size 0)
     * when its key is absent.
     */
    public String videoListJson = "";
    public String videoId = "";
    public int pageSize;

    public HashSet<Integer> watchedPositions = new HashSet<>();//已经观看的下标
    /**
     * Passed to LittleMineVideoInfo.fromAdView for each ad item that is built and raised
     * afterwards; nothing here resets it between lists.
     */
    public int adCounter; //广告计数器
    /**
     * The last ads delivered by AdLoader; loadAdsForList reuses them when a later load fails.
     */
    public List<View> adViews = new ArrayList<>();
    /**
     * Obtained from the activity in initData, so it is shared with everything else that uses that
     * activity's ControllerViewModel. onPageSelected calls it, so it has to exist before a page is
     * selected.
     */
    public ControllerViewModel viewModel;
    /**
     * Kept in a field so removeSelf can detach this exact instance from the URL live data.
     */
    public Observer<String> observer;
    /**
     * Hidden 400 ms after the list reports that a page is shown.
     */
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    /**
     * Outer listener that load-more and refresh are forwarded to. Nothing in this class assigns
     * it, so forwarding is skipped while it stays null.
     */
    public AlivcVideoListView.RefreshListener refreshListener;

    /**
     * The no-argument Handler binds to the looper of the thread that creates it. Message 2 is sent
     * 800 ms after onPause and puts the list in the background only if the fragment has not become
     * visible again in the meantime.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                if (!visibleToUser) {
                    videoListView.setOnBackground(true);
                }
            }
        }
    };

    /**
     * Stores the three values under the same keys that initView reads back. The JSON is the full
     * list, and id marks the video to open first.
     */
    public static DandanVideoListFragment newInstance(String videoListJson, String id, int pageSize) {
        Bundle bundle = new Bundle();
        DandanVideoListFragment fragment = new DandanVideoListFragment();
        bundle.putString("video_list_json", videoListJson);
        bundle.putString("id", id);
        bundle.putInt("page_size", pageSize);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dandan_video_list_layout;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        // Binding comes first so flPlayerList and progressBar are set before initData uses them.
        unbinder = ButterKnife.bind(this, getView());

        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("video_list_json")) {
                videoListJson = arguments.getString("video_list_json", "");
            }
            if (arguments.containsKey("id")) {
                videoId = arguments.getString("id", "");
            }
            if (arguments.containsKey("page_size")) {
                pageSize = arguments.getInt("page_size");
            }
        }
    }

    /**
     * Parses the argument JSON and mixes in one ad per express view after each run of five videos.
     * It converts every item to a bean and opens the list at the item whose id equals videoId,
     * which is 0 when none matches; when several match, the last one wins. Nothing happens if the
     * JSON yields no items.
     */
    public final void loadVideoList() {
        List<ArticleItemEntity> videos = ParseJsonUtils.parseListData(videoListJson, ArticleItemEntity.class);
        if (!videos.isEmpty()) {

            //添加广告 视频:广告 5:1
            if (AdLoader.expressViews != null) {
                for (int i = 0; i < AdLoader.expressViews.size(); i++) {
                    // Each earlier insert shifts the list, so i + (i+1)*5 leaves five videos
                    // before each ad: indexes 5, 11, 17. With 8 videos and three views, the first
                    // ad goes at 5 (size becomes 9), and 11 and 17 are skipped because they exceed
                    // the size. An index equal to the size appends at the end.
                    int addIndex = i + (i + 1) * 5;
                    if (videos.size() >= addIndex) {
                        ArticleItemEntity adEntity = new ArticleItemEntity();
                        adEntity.isAdType = true;
                        adEntity.adIndex = i;
                        videos.add(addIndex, adEntity);
                    }
                }
            }
            List<LittleMineVideoInfo.VideoListBean> lists = new ArrayList<>();
            int firstIndex = 0;
            for (int i = 0; i < videos.size(); i++) {
                ArticleItemEntity entity = videos.get(i);
                // Later items overwrite earlier ones, so the last non-empty fromMark is kept.
                if (!TextUtils.isEmpty(entity.fromMark)) {
                    fromMark = entity.fromMark;
                }

                // firstIndex counts ad items too, because it is an index into the merged list that
                // goes to the view.
                if (entity.id.equals(videoId)) {
                    firstIndex = i;
                }

                if (entity.isAdType) {
                    // adIndex points back into the express view list that the item was created
                    // from.
                    LittleMineVideoInfo.VideoListBean videoListBean = LittleMineVideoInfo.fromAdView(AdLoader.expressViews.get(entity.adIndex), adCounter++);
                    adCounter++;
                    lists.add(videoListBean);
                } else {
                    LittleMineVideoInfo.VideoListBean videoListBean = LittleMineVideoInfo.fromArticle(entity);
                    lists.add(videoListBean);
                }
            }

            setVideoList(lists, firstIndex);
        }
    }

    public final void refreshChildTags() {
        ViewGroup recyclerView = videoListView.getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            FrameLayout flAdFrame = view.findViewById(R.id.ll_ad_content);
            if (flAdFrame != null) {
                if (flAdFrame.getChildCount() > 0) {
                    Object tag = flAdFrame.getChildAt(0).getTag(R.id.ig_ad_time);
                    if (tag != null && tag instanceof Integer) {
                        int tagPos = (int) tag;
                    }
                }
            }
        }

    }

    /**
     * The strip is full width and 5 px tall, set 4 dp above the bottom edge. It is added after the
     * list view so it draws on top.
     */
    public final void addLoadingView() {
        loadingStrip = new LoadingView(getContext());
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        5);
        layoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), 4));
        layoutParams.gravity = Gravity.BOTTOM;
        flPlayerList.addView(loadingStrip, layoutParams);
    }

    /**
     * Builds the list view, its adapter and all of its listeners, then adds it to the container.
     * pageSize has to be read before this call because it goes to setPageSize.
     */
    public final void initPlayerList() {
        videoListView = new AlivcVideoListView(getContext());
        videoListView.setPageSize(pageSize);
        videoListView.setPageListener(new AlivcVideoListView.PageListener() {
            @Override
            public void onPageShow() {
                // Runs 400 ms later; the checks cover the fragment being detached or unbound by
                // then.
                progressBar.postDelayed(() -> {
                    if (getActivity() != null && progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }, 400);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                RecyclerView recyclerView = videoListView.getRecyclerView();
                if (videoListView != null && recyclerView != null) {
                    BaseVideoListAdapter.BaseHolder holder = (BaseVideoListAdapter.BaseHolder) recyclerView.findViewHolderForLayoutPosition(position);
                    if (holder != null) {
                        View resultLayout = holder.getContentView().findViewById(R.id.fl_ad_container);
                        if (resultLayout != null) {
                            resultLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Counted on every selection, including ad pages and pages visited again.
                TaskStateManager.getInstance().incrementPlayVideoCount(getContext());
                currentPosition = position;
                playing = false;
                FromMarkEntity fromMarkEntity = new FromMarkEntity();
                fromMarkEntity.fromMark = fromMark;
                fromMarkEntity.id = adapter.getDataList().get(position).videoId;
                // Ad pages are not reported. Other pages send fromMark and the item id to the
                // title value as JSON.
                if (!LittleMineVideoInfo.isAdId(fromMarkEntity.id)) {
                    viewModel.setTitleValue(ParseJsonUtils.toJson(fromMarkEntity));
                }
                boolean isAdPage = false;
                if (adapter != null && adapter.getDataList() != null && adapter.getDataList().size() > position) {
                    isAdPage = adapter.getDataList().get(position).itemType == BaseVideoSourceModel.TYPE_AD;
                    // Watching mode is on only for TYPE_AD pages beyond the third position.
                    flPlayerList.setWatching((isAdPage && (position > 2)));
                    // watchedPositions makes the full-draw count rise only once per TYPE_AD page,
                    // even if the user swipes back to it.
                    if (!watchedPositions.contains(position)) {
                        if (isAdPage) {
                            watchedPositions.add(position);
                            TaskStateManager.getInstance().incrementFullDrawCount(getActivity());
                        }
                    }
                    // A pop-up ad is tried on every fifth page except the first, on pages that are
                    // not TYPE_AD, and at most once per position.
                    if (!isAdPage && position > 0 && (position % 5 == 0)) {
                        // A position is added to adPositions only when an ad is actually attached.
                        // An ad that finishes loading during a scroll is cached, and the next
                        // eligible page uses it. The candidate pages are 5, 10, 15 and so on.
                        if (!adPositions.contains(position)) {
                            showAd(position);
                        }
                    }
                }
            }
        });
        adapter = new LittleVideoListAdapter(getContext(), new LittleVideoListAdapter.VideoActionListener() {
            @Override
            public void onCommentClick(String videoId, String uid, int type) {
                showFragmentWithAnim(
                        SheetCommentListFragment.newInstance(videoId, uid, type), R.anim.slide_bottom_in, 0);
            }


            @Override
            public void onShareClick(String url) {
                // The share dialog gets a callback that opens a report dialog.
                showDialog(new BottomShareDialog(url, ()->showDialog(new ReportDialog())));
            }

            @Override
            public void onLikeClick(String id, boolean like, int index) {
                // Sends the state from before the tap. The visible count and icon change only when
                // the server result is ok.
                ApiService.getInstance().setArticleLiked(id, like, new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        Result<String> result = ParseJsonUtils.parseDataToResult(t, String.class);
                        if (result.isOk()) {
                            updatePraise(id, like);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
            }

            @Override
            public void onFollowClick(String userId, int index) {
                // followUser checks login before making any request.
                followUser(userId, index);
            }

            @Override
            public void onUserClick(String userId) {
                Router.INSTANCE.openUserHome(userId);
            }

            @Override
            public void onPlayPauseClick() {
                videoListView.playOrPause();
            }
        });
        adapter.setItemClickListener(position -> {

        });

        videoListView.setAdapter(adapter);
        videoListView.setVisibility(View.VISIBLE);
        videoListView.setPlayerCount(5);
        videoListView.setOnRefreshDataListener(new AlivcVideoListView.RefreshListener() {
            @Override
            public void onLoadMore() {
                if (refreshListener != null) {
                    refreshListener.onLoadMore();
                }
            }

            @Override
            public void onRefresh() {
                // Forwards the refresh first, then refreshes the list's own data and shows a short
                // toast.
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
                videoListView.refreshData();
                ToastUtils.showShort("已为您更新10条内容");
            }
        });
        // The strip is shown when loading begins and hidden when it ends.
        videoListView.setLoadingListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                loadingStrip.show();
            }

            @Override
            public void onLoadingProgress(int percent, float p) {

            }

            @Override
            public void onLoadingEnd() {
                loadingStrip.hide();
                if (playing) {
                }
            }
        });
        videoListView.setTimeExpiredErrorListener(() -> {

        });
        videoListView.setVideoStatusListener(new PlaybackListener() {
            @Override
            public void onError() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCompletion() {
                // Marks that the current video reached its end; the next page selection clears it.
                playing = true;
            }
        });
        videoListView.setOnProgressListener((position, duration) -> {
            // Position and duration are narrowed to int before they reach the progress bar.
            updateProgress((int) position, (int) duration);
        });
        // The list is added before the loading strip, so the strip draws above it.
        addPlayerView(videoListView);
    }

    /**
     * Empties and hides the ad container in every child currently attached to the RecyclerView. It
     * runs from the close button and from the pop-up ad's close callback.
     */
    public void hideAdViews() {
        ViewGroup recyclerView = videoListView.getRecyclerView();
        if (videoListView != null && recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View view = recyclerView.getChildAt(i);
                FrameLayout resultLayout = view.findViewById(R.id.fl_ad_container);
                if (resultLayout != null) {
                    resultLayout.removeAllViews();
                    resultLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void initData() {
        // The order matters: the list view must exist before loadVideoList hands it data, and the
        // strip must exist because setVideoList hides it.
        flPlayerList.removeAllViews();
        initPlayerList();
        addLoadingView();
        loadVideoList();

        viewModel = ViewModelProviders.of(getActivity()).get(ControllerViewModel.class);
        //进度
        viewModel.getProgressLiveData().observeFromActivity(getActivity(), this::onProgressChanged);
        //广告数据
        observer = json -> loadAdsForList(json);
        // Each URL JSON value starts an ad load that ends with a merged list being appended.
        viewModel.getUrlLiveData().observeFromActivity(getActivity(), observer);

        flPlayerList.setOnDispatchListener(() -> refreshChildTags());
    }

    @Override
    public void removeSelf() {
        // Detaching the observer here stops a later URL value from starting an ad load for this
        // fragment.
        if (observer != null) {
            viewModel.getUrlLiveData().removeObserver(observer);
        }
        super.removeSelf();
    }

    /**
     * Walks the fragments starting from the most recently added. The first comment input or
     * comment sheet found is dismissed or closed and false is returned, so only that layer goes
     * away. When neither is present, the fragment removes itself and returns true.
     */
    @Override
    public boolean onBackPressedSupport() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BottomInputCommentFragment) {
                ((BottomInputCommentFragment) fragment).dismiss();
                return false;
            } else if (fragment instanceof SheetCommentListFragment) {
                ((SheetCommentListFragment) fragment).close();
                return false;
            }
        }
        removeSelf();
        return true;
    }

    public void onProgressChanged(int prg) {
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        removeSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds after the base class, releasing the views that were bound in initView.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserEvent(FollowUserEvent event) {
        if (event != null) {
            updateFollowState(event.userId, event.isFollow);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Schedules message 2 for 800 ms later; the handler decides whether it still applies.
        messageHandler.sendEmptyMessageDelayed(2, 800);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCommentSuccessEvent(VideoCommentSuccessEvent event) {
        // Events that arrive while this fragment is not visible leave its counts unchanged.
        if (event != null && !TextUtils.isEmpty(event.id)) {
            if (!visibleToUser) {
                return;
            }
            updateCommentCount(event.id);
        }
    }

    public final void addPlayerView(View view) {
        // The added view fills the container in both directions.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flPlayerList.addView(view, params);
    }

    /**
     * 向视频列表添加广告项
     */
    public final void loadAdsForList(String json) {
        // Asks AdLoader for new ads. Both outcomes build and append a list from the same JSON and
        // differ only in which ads are merged in.
        AdLoader.getInstance().loadAd(getActivity(), new AdLoader.AdLoadCallback() {
            @Override
            public void onAdsLoaded(List<View> ads) {
                // The merge uses the new ads before they replace the cache. A null list merges
                // with no ads and leaves the cache as it was.
                mergeAdsIntoList(json, ads);
                if (ads != null) {
                    adViews.clear();
                    adViews.addAll(ads);
                }
            }

            @Override
            public void onError() {
                // Falls back to the last ads that loaded successfully, or to no ads.
                mergeAdsIntoList(json, adViews.isEmpty() ? new ArrayList<>() : adViews);
            }
        });
    }

    public final void showAd(int position) {
        // A pop-up view that is already waiting is used first, and the cache is emptied after it
        // is attached; otherwise a new one is loaded.
        if (!PlayerAdLoader.cachedViews.isEmpty()) {
            View firstView = PlayerAdLoader.cachedViews.get(0);
            if (firstView != null) {
                adPositions.add(position);
                attachAdView(firstView);
                PlayerAdLoader.cachedViews.clear();
                return;
            }
        }
        PlayerAdLoader.getInstance().loadAd(getActivity(), new PlayerAdLoader.PlayerAdCallback() {
            @Override
            public void onAdLoaded(View views) {
                if (views != null) {
                    // A view can have only one parent, so its old parent is emptied first.
                    if (views.getParent() != null) {
                        ((ViewGroup) views.getParent()).removeAllViews();
                    }
                    // The ad is attached only while the list is idle. During a scroll it becomes
                    // the single cached view and the position stays unmarked.
                    if (videoListView.getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        adPositions.add(position);
                        attachAdView(views);
                    } else {
                        PlayerAdLoader.cachedViews.clear();
                        PlayerAdLoader.cachedViews.add(views);
                    }
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void onClose() {
                // Closing the ad hides every ad container.
                hideAdViews();
            }
        });
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        visibleToUser = false;
        videoListView.setVisible(visibleToUser);
        videoListView.setOnBackground(true);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        visibleToUser = true;
        videoListView.setVisible(visibleToUser);
        videoListView.setOnBackground(false);
    }

    /**
     * 将广告视图和视频合并
     */
    public final void mergeAdsIntoList(String json, List<View> ads) {
        List<ArticleItemEntity> videos = ParseJsonUtils.parseListData(json, ArticleItemEntity.class);
        if (!videos.isEmpty()) {
            List<LittleMineVideoInfo.VideoListBean> adapter = new ArrayList<>();
            for (int i = 0; i < videos.size(); i++) {
                ArticleItemEntity entity = videos.get(i);
                LittleMineVideoInfo.VideoListBean videoListBean = LittleMineVideoInfo.fromArticle(entity);
                if (fromMark.equals(entity.fromMark)) {
                    adapter.add(videoListBean);
                }
            }
            //广告视图插入
            if (ads != null) {
                for (int i = 0; i < ads.size(); i++) {
                    // Uses the growing list size and integer division. With 10 videos and 2 ads,
                    // i=0 gives 0, so the first ad leads (size becomes 11); i=1 gives 1 + 11/2 =
                    // 6.
                    int addIndex = i + i * adapter.size() / ads.size();
                    if (adapter.size() >= addIndex) {
                        adapter.add(addIndex, LittleMineVideoInfo.fromAdView(ads.get(i), adCounter));
                        adCounter++;
                    }
                }
            }
            setVideos(adapter);
        }
    }

    /**
     * Passes the beans to addVideos and hides the loading strip.
     */
    public void setVideos(List<? extends BaseVideoSourceModel> lists) {
        List<VideoSourceProvider> videos = new ArrayList<>();
        videos.addAll(lists);
        videoListView.addVideos(videos);
        loadingStrip.hide();
    }

    /**
     * Used for the first list: initVideos receives the start index that loadVideoList computed.
     */
    public void setVideoList(List<LittleMineVideoInfo.VideoListBean> lists, int currentIndex) {
        List<VideoSourceProvider> videos = new ArrayList<>();
        videos.addAll(lists);
        videoListView.initVideos(videos, currentIndex);
        loadingStrip.hide();
    }

    /**
     * Puts the view into the ad container of the RecyclerView's first attached child and adds a 16
     * dp close button that hides all ad containers. Nothing happens when there is no child or when
     * that child has no container.
     */
    public final void attachAdView(View view) {
        ViewGroup recyclerView = videoListView.getRecyclerView();
        if (videoListView == null || recyclerView == null) {
            return;
        }
        if (recyclerView.getChildCount() > 0) {
            FrameLayout resultLayout = recyclerView.getChildAt(0).findViewById(R.id.fl_ad_container);
            if (resultLayout != null) {
                resultLayout.setVisibility(View.VISIBLE);
                resultLayout.removeAllViews();
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeAllViews();
                }
                if (view.getTag(R.id.feedads) != null) {
                    // Views tagged feedads get a container width of the screen width minus 148 dp;
                    // other views keep the width from the layout.
                    resultLayout.getLayoutParams().width = ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(148);
                }
                resultLayout.addView(view);

                //右上角关闭广告
                int closeSize = DensityUtils.dp2pxRound(16);
                FrameLayout.LayoutParams closeViewLayoutParams = new FrameLayout.LayoutParams(closeSize, closeSize);
                // RIGHT is combined with the default top placement, so the close button sits at the
                // top-right corner. It is added after the ad so it draws above it.
                closeViewLayoutParams.gravity = Gravity.RIGHT;
                ImageView closeView = new ImageView(getContext());
                closeView.setLayoutParams(closeViewLayoutParams);
                closeView.setImageResource(R.mipmap.icon_close_ad);
                resultLayout.addView(closeView);
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideAdViews();
                    }
                });
            }
        }
    }

    /**
     * The code treats each child's Integer tag as its index in the data list. This sets max before
     * progress on the play_progress bar of the child tagged with currentPosition, and stops at the
     * first match.
     */
    public final void updateProgress(int progress, int total) {
        ViewGroup recyclerView = videoListView.getRecyclerView();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            if (view != null && view.getTag() != null && view.getTag() instanceof Integer) {
                int currentPos = (int) view.getTag();
                if (currentPos == currentPosition) {
                    ProgressBar progressBar = view.findViewById(R.id.play_progress);
                    progressBar.setMax(total);
                    progressBar.setProgress(progress);
                    break;
                }
            }
        }
    }

    /**
     * 点赞
     */
    public final void updatePraise(String id, boolean like) {
        // Returns early once the fragment is no longer added, because getResources further down
        // needs an attached fragment. Only attached children are changed, and children tagged
        // beyond the data list are skipped.
        if (!isAdded()) {
            return;
        }
        ViewGroup recyclerView = videoListView.getRecyclerView();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            if (view != null && view.getTag() != null && view.getTag() instanceof Integer) {
                int currentPos = (int) view.getTag();
                if (adapter.getDataList().size() <= currentPos) {
                    continue;
                }
                LittleMineVideoInfo.VideoListBean data = (LittleMineVideoInfo.VideoListBean) adapter.getDataList().get(currentPos);
                //视频api id
                if (data.videoId.equals(id)) {
                    // like is the state before the tap: true drops the count, with a floor of 0,
                    // and turns the icon white; false raises it and turns the icon yellow. The
                    // event carries the inverse flag.
                    if (like) {
                        data.likeCount--;
                        if (data.likeCount <= 0) {
                            data.likeCount = 0;
                        }
                    } else {
                        data.likeCount++;
                    }
                    TextView videoThumbUpTv = view.findViewById(R.id.tv_start_count);
                    videoThumbUpTv.setText(NumberFormatter.formatCount(data.likeCount));
                    IconFontTextView likeIv = view.findViewById(R.id.iv_like);
                    likeIv.setTextColor(getResources().getColor(like ? R.color.white : R.color.main_color_yellow));
                    EventBus.getDefault().post(new PraiseChangeEvent(id, !like));
                }
            }
        }
    }

    /**
     * 评论
     */
    public final void updateCommentCount(String id) {
        // Raises the count by one for each attached child whose item matches and rewrites its
        // label; items that are not on screen keep their count.
        if (!isAdded()) {
            return;
        }
        ViewGroup recyclerView = videoListView.getRecyclerView();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            if (view != null && view.getTag() != null && view.getTag() instanceof Integer) {
                int currentPos = (int) view.getTag();
                if (adapter.getDataList().size() <= currentPos) {
                    continue;
                }
                LittleMineVideoInfo.VideoListBean data = (LittleMineVideoInfo.VideoListBean) adapter.getDataList().get(currentPos);
                //视频api id
                if (data.videoId.equals(id)) {
                    data.commentCount++;
                    TextView videoThumbUpTv = view.findViewById(R.id.tv_commentcount);
                    videoThumbUpTv.setText(NumberFormatter.formatCount(data.commentCount));
                }
            }
        }
    }

    public final void followUser(String id, int index) {
        // When not logged in, opens the login screen and returns without a request. On an ok
        // result with data, it shows a toast and applies the server's nowIsFollow; otherwise the
        // status and message go to CoinUtils.showError.
        if (!AdConfigManager.getInstance().isLoggedIn()) {
            Router router = Router.INSTANCE;
            router.openLogin();
            return;
        }
        ApiService.getInstance().followUser(id, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                Result<FollowResultEntity> result = ParseJsonUtils.parseDataToResult(t, FollowResultEntity.class);
                if (result.isOk() && result.data != null) {
                    ToastUtils.showShort("关注成功");
                    updateFollowState(id, result.data.nowIsFollow);
                } else {
                    CoinUtils.showError(getActivity(), result.status, result.msg);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public final void updateFollowState(String id, boolean isFollow) {
        if (adapter == null) {
            return;
        }
        // Walks the whole data list rather than the attached children, so off-screen items by the
        // same user are updated too. Each match sets both follow flags and is rebound with a
        // non-null payload.
        List<? extends BaseVideoSourceModel> list = adapter.getDataList();
        //更新状态
        for (int i = 0; i < list.size(); i++) {
            BaseVideoSourceModel data = list.get(i);
            if (data instanceof LittleMineVideoInfo.VideoListBean) {
                LittleMineVideoInfo.VideoListBean listBean = (LittleMineVideoInfo.VideoListBean) data;
                if (listBean.user != null && listBean.user.userId.equals(id)) {
                    listBean.isFollow = isFollow;
                    listBean.user.isFollow = isFollow;
                    adapter.notifyItemChanged(i, 0);
                }
            }
        }
    }
}
