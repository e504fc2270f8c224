/*
 * Shows a vertically paged feed of short videos and splices native ad items into it, for either
 * the recommended tab or the follow tab. initData builds the list view and the loading strip, and
 * only then starts loading; the order matters because the list listeners and appendVideos use
 * loadingStrip. loadVideos fetches a page, handleVideoResponse turns the articles into list items
 * and chooses where ad views come from, insertAdViews places the ad items, and appendVideos either
 * replaces or extends the player list. A Handler runs the delayed steps: pausing and resuming the
 * callback on ad pages, moving the list to background after a pause, an ad-timeout fallback and
 * closing the guide dialog. Shared state ties the passes together: page, adIndex, the ad view
 * lists, the per-position sets and pendingRefresh.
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
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aliyun.common.utils.DensityUtil;
import com.aliyun.player.IPlayer;
import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.dialog.BottomShareDialog;
import com.bridato.banavideo.dialog.ReportDialog;
import com.bridato.banavideo.event.FollowUserEvent;
import com.bridato.banavideo.event.LoginSuccessEvent;
import com.bridato.banavideo.event.VideoCommentSuccessEvent;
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
import com.bridato.banavideo.viewmodel.ProtectedUnPeekLiveData;
import com.bridato.banavideo.widget.DispatchFrameLayout;
import com.bridato.banavideo.widget.HorizontalScrollAdView;
import com.dorbero.base.mei.base.BaseFragment;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.exception.ApiException;

import ads.interstitial.AdLoader;
import lib.app.core.ads.PlayerAdLoader;
import ads.interstitial.RewardAdManager;
import app.config.ApiService;
import app.config.Router;
import app.dialog.CoinRewardDialog;
import app.dialog.CoinRewardDialog2;
import app.dialog.VideoScrollDialog;
import app.helper.TaskStateManager;
import app.image.CoinUtils;
import app.ui.util.NumberFormatter;
import app.video.listener.PauseResumeListener;
import app.video.listener.PlaybackListener;
import video.source.VideoSourceProvider;
import common.config.AdConfigManager;
import com.zhouyou.http.callback.SimpleCallBack;
import app.widget.util.DensityUtils;
import app.tools.helper.NetworkUtils;
import com.common.util.ScreenUtils;
import common.ui.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频列表 Fragment
 */
public class CommVideoListFragment extends BaseFragment {

    /**
     * Scrolling ad strip; onVisible starts its scroll and onInvisible stops it.
     */
    @BindView(R.id.fl_scroll_ad)
    public HorizontalScrollAdView flScrollAd;
    /**
     * Holds the list view and the loading strip. initData and onLoginSuccessEvent clear it and add
     * both again, and its dispatch listener calls scanVisibleItems.
     */
    @BindView(R.id.fl_player_list)
    public DispatchFrameLayout flPlayerList;
    /**
     * Returned by ButterKnife.bind in initView and released in onDestroy.
     */
    public Unbinder unbinder;
    /**
     * 是否是关注tab
     */
    public boolean followTab;
    /**
     * 广告加载超时后视频已添加到列表
     */
    public boolean pendingRefresh;
    /**
     * 已计数的视频位置，防止重复
     */
    public HashSet<Integer> likedPositions = new HashSet<>();
    /**
     * 发送过广告的位置
     */
    public HashSet<Integer> sentPositions = new HashSet<>();
    /**
     * Page index last reported by onPageSelected. updateProgress uses it to find the playing row,
     * and it is compared with the list size to decide when to drop adViews.
     */
    public int currentPosition = 0;
    /**
     * 已加载的页数
     */
    public int page = 0;
    /**
     * Built again on every initVideoList call, so the listeners set there always belong to the
     * current instance.
     */
    public AlivcVideoListView listView;
    /**
     * 广告原生View
     */
    public List<View> adViews = new ArrayList<>();
    /**
     * Copy of the last ad list AdLoader returned. The timeout message restores it into adViews
     * when adViews is empty by then.
     */
    public List<View> cachedAdViews = new ArrayList<>();
    /**
     * Guide dialog opened by showLoginDialog; message 128 dismisses it three seconds after it is
     * shown.
     */
    public VideoScrollDialog dialog;
    /**
     * 是否暂停
     */
    public boolean userPaused = false;
    /**
     * Its data list holds videos and ad items in page order; row tags are read as indexes into it.
     */
    public LittleVideoListAdapter adapter;
    /**
     * 播放暂停/恢复回调
     */
    public PauseResumeListener callback;
    /**
     * 广告索引
     */
    public int adIndex;
    /**
     * 视频列表刷新回调
     */
    public AlivcVideoListView.RefreshListener refreshListener;
    /**
     * Thin progress strip that initLoadingView creates; buffering callbacks start it and list
     * updates stop it.
     */
    public LoadingView loadingStrip;
    /**
     * Taken from the activity, so every fragment of the same activity shares the same live data.
     */
    public ControllerViewModel viewModel;

    /**
     * Binds the views, then reads the tab index from the arguments. Index 1 selects the follow
     * tab; a missing argument leaves followTab false, which is the recommended tab.
     */
    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this, getView());

        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments.containsKey("position")) {
                followTab = arguments.getInt("position", 0) == 1;
            }
        }
    }

    /**
     * Stores the tab index under "position" for initView to read; for example, newInstance(1)
     * builds the follow tab.
     */
    public static CommVideoListFragment newInstance(int position) {
        Bundle args = new Bundle();
        CommVideoListFragment fragment = new CommVideoListFragment();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Subscribes to two activity-wide live data streams. A progress value scrolls the visible list
     * back to the top and refreshes it. A play-state value is handed on as a coin amount, first to
     * CoinRewardDialog2 and then to showRewardDialog.
     */
    public final void initViewModel() {
        viewModel = ViewModelProviders.of(getActivity()).get(ControllerViewModel.class);
        if (viewModel == null) {
            return;
        }
        ProtectedUnPeekLiveData<Integer> progressSeek = viewModel.getProgressLiveData();
        if (progressSeek != null) {
            progressSeek.observeFromActivity(getActivity(), value -> {
                // The fragmentVisible check means that of the fragments sharing this view model,
                // only the visible one refreshes.
                if (listView != null && fragmentVisible && listView.canRefresh()) {
                    listView.getRecyclerView().scrollToPosition(0);
                    listView.autoRefresh();
                }
            });
        }
        ProtectedUnPeekLiveData<Integer> playState = viewModel.getPlayStateLiveData();
        if (playState != null) {
            playState.observeFromActivity(getActivity(), value -> {
                // The emitted integer is passed as is to the dialog and the reward ad, and only
                // when the config allows a reward.
                if (fragmentVisible && AdConfigManager.getInstance().canShowReward()) {
                    new CoinRewardDialog2(getActivity(), value, v -> {
                        v.dismiss();
                        showRewardDialog(value);
                    }).show();
                }
            });
        }
    }

    /**
     * Clears the reference only when the dialog was showing; a dialog that is not showing stays
     * held.
     */
    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * The no-argument constructor ties the handler to the looper of the thread that creates the
     * fragment. Codes: 2 moves the list to background, 4 pauses and 8 resumes the callback, 64
     * runs the ad-timeout fallback, 128 closes the guide dialog, and 32 does nothing.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    // Visibility is checked again at delivery time, 800 ms after onPause, so a
                    // fragment that became visible again in the meantime stays in the foreground.
                    if (!fragmentVisible) {
                        listView.setOnBackground(true);
                    }

                    break;

                case 4:
                    if (callback != null) {
                        callback.onPause();
                    }
                    break;

                case 8:
                    if (callback != null) {
                        callback.onResume();
                    }
                    break;
                case 32:

                    break;

                // Ad timeout for the first page: the videos are shown with whatever ad views are
                // at hand instead of waiting for AdLoader.
                case 64:
                    try {
                        if (msg.obj != null) {
                            // Set before appending so that a later AdLoader callback in
                            // loadVideoPage sees it and returns without adding the same list a
                            // second time.
                            pendingRefresh = true;

                            // When no ad view is held, the views from the last successful load are
                            // reused.
                            if (adViews.isEmpty() && !cachedAdViews.isEmpty()) {
                                adViews.addAll(cachedAdViews);
                            }

                            // Only loadVideoPage sends code 64, and it always puts the video list
                            // in obj.
                            List<LittleMineVideoInfo.VideoListBean> list = (List<LittleMineVideoInfo.VideoListBean>) msg.obj;
                            insertAdViews(list);

                            appendVideos(list);
                        }
                    } catch (Exception ex) {
                    }


                    break;

                case 128:
                    dismissDialog();
                    break;
            }
        }
    };

    /**
     * 检查网络，有网络则加载视频
     */
    public final void checkLoginAndLoad() {
        // With a connection, state 2 is shown before the request; without one, state 5 is shown
        // and no request is made.
        if (NetworkUtils.isConnected(getActivity())) {
            switchState(2);
            loadVideos();
        } else {
            switchState(5);
        }
    }

    /**
     * 初始化播放列表
     */
    public final void initVideoList() {
        // A new view each time; callers clear flPlayerList first so only one list is attached.
        listView = new AlivcVideoListView(getContext());
        AlivcVideoListView.PageListener listener = new AlivcVideoListView.PageListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change pauses the callback first. Later steps, or the player's start
                // and loading-end callbacks, may resume it.
                if (callback != null) {
                    callback.onPause();
                }

                // Counted on every selection, including a return to a page already seen.
                TaskStateManager.getInstance().incrementPlayVideoCount(getContext());

                // Drops pause and resume timers left by an earlier ad page so they cannot fire on
                // the new page.
                handler.removeMessages(4);
                handler.removeMessages(8);

                currentPosition = position;
                // A new page clears the pause that onCompletion set, so later start events can
                // resume the callback again.
                userPaused = false;

                // Skips the item logic when the position is past the loaded data, for example
                // during a list swap.
                if (adapter != null && adapter.getDataList() != null && adapter.getDataList().size() > position) {
                    BaseVideoSourceModel model = adapter.getDataList().get(position);
                    boolean isAdPage = model.itemType == BaseVideoSourceModel.TYPE_AD;
                    // The first-page ad sits at index 1, so it never turns watching on; later ad
                    // items do.
                    flPlayerList.setWatching(isAdPage && position > 2);
                    if (isAdPage) {
                        // For a TYPE_AD item the callback is resumed after 1 s and paused after 10
                        // s. Each selection opens a window of about 9 s.
                        handler.sendEmptyMessageDelayed(4, 10000);
                        handler.sendEmptyMessageDelayed(8, 1000);
                        // likedPositions keeps the count at one per position until a
                        // pull-to-refresh clears the set.
                        if (!likedPositions.contains(position)) {
                            TaskStateManager.getInstance().incrementFullDrawCount(getActivity());

                            likedPositions.add(position);
                        }
                    }

                    // Interstitial ads are tried only on items other than TYPE_AD, at positions
                    // 5, 10, 15 and so on, once per position.
                    if (!isAdPage && position > 0 && position % 5 == 0 && !sentPositions.contains(position)) {
                        showAd(position);
                    }

                    // Near the end of the list the held ad views are dropped. For example, with 20
                    // items, position 12 is 20 - 8, so adViews is cleared; the next
                    // handleVideoResponse then finds no views and fetches fresh ads through
                    // loadVideoPage.
                    if (currentPosition >= adapter.getDataList().size() - 8 && !adViews.isEmpty()) {
                        adViews.clear();
                    }
                }

                // The award guide runs when the third page is reached and the application flag is
                // set.
                if (currentPosition == 2 && MyApplication.isAwardGuide) {
                    TaskStateManager.getInstance().isAwardGuide(getActivity());
                }
            }

            @Override
            public void onPageInit() {
            }

            @Override
            public void onPageRelease(boolean isBottom, int position) {
                RecyclerView recyclerView = listView.getRecyclerView();
                if (listView == null || recyclerView == null) {
                    return;
                }

                // The position given is a layout position, so a holder exists only while that row
                // is still laid out.
                BaseVideoListAdapter.BaseHolder holder = (BaseVideoListAdapter.BaseHolder) recyclerView.findViewHolderForLayoutPosition(position);
                if (holder != null) {
                    View container = holder.getContainerView().findViewById(R.id.fl_ad_container);
                    if (container != null) {
                        container.setVisibility(View.GONE);
                    }
                }
            }

        };
        listView.setPageListener(listener);

        // Row actions are wired to comments, share, the user page, like, follow and play toggling.
        adapter = new LittleVideoListAdapter(getContext(), new LittleVideoListAdapter.VideoActionListener() {
            @Override
            public void onCommentClick(String articleID, String userID, int commentCount) {
                // Opens the comment sheet for the article, sliding in from the bottom.
                showFragmentWithAnim(SheetCommentListFragment.newInstance(articleID, userID, commentCount), R.anim.slide_bottom_in, 0);
            }

            @Override
            public void onShareClick(String coverUrl) {
                // The report dialog opens from the share dialog's callback.
                showDialog(new BottomShareDialog(coverUrl, () -> {
                    showDialog(new ReportDialog());
                }));
            }

            @Override
            public void onUserClick(String userId) {
                Router.INSTANCE.openUserHome(userId);
            }

            @Override
            public void onLikeClick(String articleId, boolean like, int position) {
                // The visible counter changes only after the server answers with an ok result.
                // like is passed on as hasLiked: true lowers the shown count, false raises it.
                ApiService.getInstance().setArticleLiked(articleId, like, new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String json) {
                        Result result = ParseJsonUtils.parseDataToResult(json, String.class);
                        if (result.isOk()) {
                            updateLikeCountOf(articleId, like);
                        }
                    }
                });
            }

            @Override
            public void onFollowClick(String userId, int position) {
                // followUserOf checks the login before any request is sent.
                followUserOf(userId, position);
            }

            @Override
            public void onVideoClick() {
                // A tap on the video toggles playback in the list view.
                listView.togglePlay();
            }
        });

        adapter.setItemClickListener((position) -> {
        });
        listView.setAdapter(adapter);

        listView.setVisibility(View.VISIBLE);
        listView.setPlayerCount(5);

        // The outer refreshListener is told first, then the fragment loads on its own.
        listView.setOnRefreshDataListener(new AlivcVideoListView.RefreshListener() {
            @Override
            public void onLoadMore() {
                if (refreshListener != null) {
                    refreshListener.onLoadMore();
                }
                // Load-more asks for the current page, which handleVideoResponse moves forward
                // after each non-empty response.
                loadVideos();
            }

            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
                // A pull-to-refresh restarts ad numbering, paging and the per-position records
                // before reloading.
                adIndex = 0;
                page = 0;
                likedPositions.clear();
                sentPositions.clear();
                loadVideos();
            }
        });

        // While buffering, the strip runs and the callback is paused. When buffering ends the
        // callback resumes, unless playback was stopped by completion.
        listView.setLoadingListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                loadingStrip.startLoading();
                if (callback != null) {
                    callback.onPause();
                }
            }

            @Override
            public void onLoadingProgress(int i, float v) {
            }

            @Override
            public void onLoadingEnd() {
                loadingStrip.stopLoading();
                if (!userPaused && callback != null) {
                    callback.onResume();
                }
            }
        });
        listView.setTimeExpiredErrorListener(() -> {
        });

        listView.setVideoStatusListener(new PlaybackListener() {
            @Override
            public void onCompletion() {
                if (callback != null) {
                    callback.onPause();
                }
                // Keeps onStart and onLoadingEnd from resuming the callback until the next page
                // selection resets the flag.
                userPaused = true;
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onPause();
                }
            }

            @Override
            public void onPause() {
                if (callback != null) {
                    callback.onPause();
                }
            }

            @Override
            public void onStart() {
                if (!userPaused && callback != null) {
                    callback.onResume();
                }

                // The guide is shown only on the recommended tab while visible, and only until
                // TaskStateManager records it. It is marked at once and closed by message 128
                // three seconds later.
                if (fragmentVisible && !followTab && !TaskStateManager.getInstance().isGuideVideoScroll(getActivity())) {
                    showLoginDialog();
                    TaskStateManager.getInstance().markGuideVideoScroll(getActivity());
                    handler.sendEmptyMessageDelayed(128, 3000);
                }
            }
        });

        // Player progress arrives as two numbers and is cast to int for the row progress bar.
        listView.setOnProgressListener((pre, end) -> updateProgress((int) pre, (int) end));

        // Every touch dispatched through the container triggers a walk over the visible rows.
        flPlayerList.setOnDispatchListener(CommVideoListFragment.this::scanVisibleItems);
        addVideoView(listView);
    }

    public final void addVideoView(View view) {
        // -1 is MATCH_PARENT for both width and height, so the list fills the container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        flPlayerList.addView(view, layoutParams);
    }

    /**
     * Walks the laid-out rows and reads the Integer under tag_first from the first child of each
     * row's ad content. Rows with no ad child, or with a tag that is not an Integer, are skipped.
     */
    public final void scanVisibleItems() {
        ViewGroup viewGroup = listView.getRecyclerView();
        if (viewGroup == null) {
            return;
        }

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            FrameLayout content = (FrameLayout) viewGroup.getChildAt(i).findViewById(R.id.ll_ad_content);
            if (content == null || content.getChildCount() <= 0) {
                continue;
            }

            View view = content.getChildAt(0);
            Object objTag = view.getTag(R.id.tag_first);
            if (objTag == null || !(objTag instanceof Integer)) {
                continue;
            }

            int position = (int) objTag;
        }
    }

    /**
     * 加载视频列表
     */
    public final void loadVideos() {
        // Offline, both the refresh and the load-more spinners are ended at once, because it is
        // not known which one started the call.
        if (!NetworkUtils.isConnected(getActivity())) {
            ToastUtils.show(getString(R.string.network_hint));
            listView.finishRefresh();
            listView.finishLoadMore();
            return;
        }

        // Data preloaded by the application serves the first page of the recommended tab once. It
        // is then emptied, so later first pages come from the network.
        if (!followTab && !TextUtils.isEmpty(MyApplication.preLoadVideoData) && page == 0) {
            switchState(4);
            handleVideoResponse(MyApplication.preLoadVideoData);
            MyApplication.preLoadVideoData = "";
            return;
        }

        // Request type 3 is used once the turn-around count reaches 20, and type 4 before that;
        // for example, a count of 25 gives 3.
        int type = TaskStateManager.getInstance().getTurnAroundNum(getActivity()) >= 20 ? 3 : 4;
        ApiService.getInstance().getVideoFeed(followTab, page, type, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Any failure ends the refresh or load-more; only a failed first page changes the
                // page state.
                listView.finishRefresh();
                listView.finishLoadMore();
                // A failed later page only ends load-more, and the current list stays shown.
                if (page == 0) {
                    switchState(6, "蓝鲸正在为您准备视频~");
                    ParseJsonUtils.handlerApiError(e, new ParseJsonUtils.ApiErrorCallback() {
                        @Override
                        public void onError(String errorJson) {
                        }

                        @Override
                        public void onTokenInvalid() {
                            // On an invalid token the login info is cleared and the view model
                            // gets page + 1.
                            AdConfigManager.getInstance().clearLoginInfo();
                            if (viewModel != null) {
                                viewModel.setSeekValue(page + 1);
                            }
                        }
                    });
                }
            }

            @Override
            public void onSuccess(String json) {
                handleVideoResponse(json);
            }
        });
    }

    /**
     * 解析视频数据并添加到列表
     */
    public final void handleVideoResponse(String json) {
        // Parses the entries under data.content. page is raised before the ads are inserted, so on
        // the first page insertAdViews and appendVideos see page == 1.
        List list = ParseJsonUtils.parseListData(json, "data", "content", ArticleItemEntity.class);
        if (!list.isEmpty()) {
            page++;
            List<LittleMineVideoInfo.VideoListBean> videoLists = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                videoLists.add(LittleMineVideoInfo.fromArticle((ArticleItemEntity) list.get(i)));
            }
            // Three sources of ad views: views already fetched by AdLoader (consumed and cleared),
            // a new ad load when none are held, or the views still in adViews. On a later page an
            // empty response only ends the load-more.
            List<View> loadedViews = AdLoader.drawViews;
            // Views that AdLoader already fetched are copied in and then cleared in AdLoader, so
            // they are used only once.
            if (loadedViews != null && !loadedViews.isEmpty()) {
                adViews.clear();
                adViews.addAll(AdLoader.drawViews);
                insertAdViews(videoLists);
                appendVideos(videoLists);
                AdLoader.drawViews.clear();
            } else if (adViews.isEmpty()) {
                loadVideoPage(videoLists);
            } else {
                insertAdViews(videoLists);
                appendVideos(videoLists);
            }
        } else if (page == 0) {
            ParseJsonUtils.handlerTokenError(json);
            if (viewModel != null) {
                viewModel.setSeekValue(page + 1);
            }
            if (followTab) {
                switchState(6, AdConfigManager.getInstance().isLogin() ? "快去关注更多有趣的人~"
                        : "暂无数据，请点击左上角注册/登录");
            } else {
                switchState(5, "点击刷新~");
            }
        } else {
            // An empty later page leaves page unchanged, so the next load-more asks for the same
            // page again.
            listView.finishLoadMore();
        }
    }

    /**
     * 加载广告后添加视频
     */
    public final void loadVideoPage(List<LittleMineVideoInfo.VideoListBean> videoLists) {
        // Only the first page gets the 5 s fallback; later pages wait for AdLoader to load or
        // fail.
        if (videoLists == null) return;

        if (page == 1) {
            // 广告加载超时后直接添加视频
            Message message = new Message();
            message.what = 64;
            message.obj = videoLists;
            // For example, if AdLoader answers after 6 s, message 64 has already shown the videos
            // and set pendingRefresh. The callback then clears the flag and returns, so nothing is
            // added twice.
            handler.sendMessageDelayed(message, 5000);
        }

        // 加载广告
        AdLoader.getInstance().loadAd(getContext(), new AdLoader.AdLoadCallback() {
            @Override
            public void onAdsLoaded(List<View> views) {
                // An answer within 5 s cancels the fallback, so only this callback appends.
                handler.removeMessages(64);

                if (views != null) {
                    // The returned list replaces adViews, and a copy is kept in cachedAdViews for
                    // the timeout path.
                    adViews = views;
                    cachedAdViews.clear();
                    cachedAdViews.addAll(adViews);
                }

                // The timeout has already appended this page, so only the ad views are kept for
                // later pages.
                if (pendingRefresh) {
                    pendingRefresh = false;
                    return;
                }

                insertAdViews(videoLists);

                appendVideos(videoLists);
            }

            @Override
            public void onError() {
                handler.removeMessages(64);

                if (pendingRefresh) {
                    pendingRefresh = false;
                    return;
                }

                // On ad failure the videos are appended with no ad items.
                appendVideos(videoLists);
            }
        });
    }

    /**
     * 插入广告view
     */
    public final void insertAdViews(List<LittleMineVideoInfo.VideoListBean> videoLists) {
        // On the first page an ad goes at index 1 and the rest are spread out. The list grows with
        // each insert, so each index is computed from the current size. Example: 3 ad views and 10
        // videos place ads at indexes 1, 5 (11/3*1+2) and 11 (12/3*2+3). adIndex rises by one per
        // inserted ad.
        if (page == 1) {
            if (adViews.size() > 0 && videoLists.size() >= 1) {
                videoLists.add(1, LittleMineVideoInfo.fromAdView(adViews.get(0), adIndex));
                adIndex++;

                for (int i = 1; i < adViews.size(); i++) {
                    // Integer division sets the spacing; index may equal the size, which appends
                    // the ad at the end.
                    int index = videoLists.size() / adViews.size() * i + i + 1;
                    if (videoLists.size() >= index) {
                        videoLists.add(index, LittleMineVideoInfo.fromAdView(adViews.get(i), adIndex));
                        adIndex++;
                    }
                }
            }
        } else {
            // Later pages need at least two videos and start at index 0. Example: 3 views and 10
            // videos give indexes 0, 4 (11/3*1+1) and 10 (12/3*2+2). The same views are reused
            // page after page until onPageSelected clears adViews.
            if (adViews.size() > 0 && videoLists.size() > 1) {
                for (int i = 0; i < adViews.size(); i++) {
                    int index = videoLists.size() / adViews.size() * i + i;
                    if (videoLists.size() >= index) {
                        videoLists.add(index, LittleMineVideoInfo.fromAdView(adViews.get(i), adIndex));
                        adIndex++;
                    }
                }
            }
        }
    }

    /**
     * 设置播放器的视频源
     */
    public void setVideos(List<? extends BaseVideoSourceModel> videoLists) {
        // Replaces the whole player list with the given items, in order.
        List<VideoSourceProvider> list = new ArrayList<>();
        list.addAll(videoLists);
        listView.refreshVideoList(list);
        loadingStrip.stopLoading();
    }

    /**
     * 向播放器里添加新视频
     */
    public void appendVideos(List<? extends BaseVideoSourceModel> videoLists) {
        // page == 1 means the first page, including after a refresh sets page to 0, so the list is
        // replaced instead of extended.
        if (page == 1) {
            switchState(4);
            setVideos(videoLists);
        } else {
            List<VideoSourceProvider> list = new ArrayList<>();
            list.addAll(videoLists);
            listView.addMoreData(list);
            loadingStrip.stopLoading();
        }
    }

    /**
     * Row tags hold data positions; only the row whose tag equals currentPosition gets the new max
     * and progress, and the loop stops there.
     */
    public final void updateProgress(int pre, int end) {
        ViewGroup viewGroup = listView.getRecyclerView();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view == null || view.getTag() == null || !(view.getTag() instanceof Integer)) {
                continue;
            }

            int tag = (int) view.getTag();
            if (tag != currentPosition) {
                continue;
            }

            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.play_progress);
            progressBar.setMax(end);
            progressBar.setProgress(pre);
            break;
        }
    }

    /**
     * Only laid-out rows whose item has the article id are changed. hasLiked true lowers the count
     * with a floor of 0; for example, 0 becomes -1 and is clamped back to 0. false raises it by
     * one, and the icon color follows the flag.
     */
    public final void updateLikeCountOf(String articleId, boolean hasLiked) {
        ViewGroup viewGroup = listView.getRecyclerView();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view == null || view.getTag() == null || !(view.getTag() instanceof Integer)) {
                continue;
            }

            int tag = ((int) view.getTag());
            if (adapter.getDataList().size() > tag) {
                LittleMineVideoInfo.VideoListBean listBean = (LittleMineVideoInfo.VideoListBean) adapter.getDataList().get(tag);
                if (listBean.articleId.equals(articleId)) {
                    if (hasLiked) {
                        listBean.likeCount = listBean.likeCount - 1;
                        if (listBean.likeCount <= 0) listBean.likeCount = 0;
                    } else {
                        listBean.likeCount = listBean.likeCount + 1;
                    }

                    TextView tvStar = view.findViewById(R.id.tv_start_count);
                    tvStar.setText(NumberFormatter.formatCount(listBean.likeCount));
                    // 点赞
                    IconFontTextView iconLike = view.findViewById(R.id.iv_like);
                    iconLike.setTextColor(getResources().getColor(hasLiked ? R.color.window_background_color : R.color.word_color_white));
                }
            }
        }
    }

    /**
     * 评论数加一
     */
    public final void updateCommentCount(String articleId) {
        // Only laid-out rows are updated, so an item with that id that is off screen keeps its old
        // comment count.
        ViewGroup viewGroup = listView.getRecyclerView();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view == null || view.getTag() == null || !(view.getTag() instanceof Integer)) {
                continue;
            }

            int tag = ((int) view.getTag());
            if (adapter.getDataList().size() > tag) {
                LittleMineVideoInfo.VideoListBean listBean = (LittleMineVideoInfo.VideoListBean) adapter.getDataList().get(tag);
                if (listBean.articleId.equals(articleId)) {
                    listBean.commentCount++;
                    TextView tvComment = view.findViewById(R.id.tv_commentcount);
                    tvComment.setText(NumberFormatter.formatCount(listBean.commentCount));
                }
            }
        }
    }

    /**
     * Without a login the login page opens and no request is made.
     */
    public final void followUserOf(String userId, int position) {
        if (!AdConfigManager.getInstance().isLogin()) {
            Router.INSTANCE.openLogin();
            return;
        }

        ApiService.getInstance().followUser(userId, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String data) {
                Result result = ParseJsonUtils.parseDataToResult(data, FollowResultEntity.class);
                if (result.isOk() && result.data != null) {
                    ToastUtils.show("关注成功");
                    // The row state follows the server's nowIsFollow value, not the requested
                    // action.
                    updateFollowStateOf(userId, ((FollowResultEntity) result.data).nowIsFollow);
                } else {
                    // Any other result, including ok with no data, goes to the coin error handler
                    // with its status and message.
                    CoinUtils.handleResultError(getActivity(), result.status, result.msg);
                }
            }
        });
    }

    /**
     * Unlike the counter updates, this walks the whole data list and changes every item by that
     * user, visible or not, notifying each changed row with payload 0.
     */
    public final void updateFollowStateOf(String userId, boolean follow) {
        if (adapter == null) {
            return;
        }

        List<? extends BaseVideoSourceModel> list = adapter.getDataList();
        for (int i = 0; i < list.size(); i++) {
            BaseVideoSourceModel sourceModel = list.get(i);
            if (sourceModel instanceof LittleMineVideoInfo.VideoListBean
                    && sourceModel.user != null
                    && sourceModel.user.userId.equals(userId)) {
                ((LittleMineVideoInfo.VideoListBean) sourceModel).isFollow = follow;
                sourceModel.user.isFollow = follow;
                adapter.notifyItemChanged(i, 0);
            }
        }
    }

    /**
     * 切换当前条目的广告视图
     */
    public final void toggleAdView(boolean hide) {
        if (listView == null || adapter == null || listView.getRecyclerView() == null) {
            return;
        }

        ViewGroup recyclerView = listView.getRecyclerView();
        // The first laid-out child is taken as the current page, because each page fills the list.
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }

        if (itemView.getTag() == null || !(itemView.getTag() instanceof Integer)) {
            return;
        }

        int position = (int) itemView.getTag();
        if (adapter.getDataList().size() <= position) {
            return;
        }

        BaseVideoSourceModel baseVideoSourceModel = adapter.getDataList().get(position);
        boolean isAdPage = baseVideoSourceModel.itemType == BaseVideoSourceModel.TYPE_AD;
        // Items that are not ads have nothing to toggle, and nothing happens for them.
        if (isAdPage) {
            // Only TYPE_AD items with ad style 2 carry an inline ad view to toggle.
            if (baseVideoSourceModel.adStyle != 2) {
                return;
            }

            FrameLayout flAdContent = itemView.findViewById(R.id.ll_ad_content);
            if (flAdContent == null) {
                return;
            }

            View adView = baseVideoSourceModel.adView;
            if (adView != null) {
                if (hide) {
                    flAdContent.removeAllViews();
                } else {
                    // A view can have only one parent, so it is detached before addView. All
                    // children of the old parent are removed along with it.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeAllViews();
                    }
                    flAdContent.removeAllViews();
                    flAdContent.addView(adView);
                }
            }
        }
    }

    /**
     * 展示广告view
     */
    public final void showAdViewOf(View view) {
        // Puts an interstitial view into the ad container of the current, first laid-out row.
        ViewGroup recyclerView = listView.getRecyclerView();
        if (listView == null || recyclerView == null || recyclerView.getChildCount() <= 0) {
            return;
        }

        View itemView = recyclerView.getChildAt(0);
        FrameLayout flAdContainer = itemView.findViewById(R.id.fl_ad_container);
        if (flAdContainer == null) {
            return;
        }

        flAdContainer.setVisibility(View.VISIBLE);
        flAdContainer.removeAllViews();
        try {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeAllViews();
            }

            if (view.getTag(R.id.play_ad_parent_tag) != null) {
                // Ad views tagged with play_ad_parent_tag get a narrower container. For example, a
                // 1080 px screen at density 3 gives 1080 - 444 = 636 px.
                flAdContainer.getLayoutParams().width = ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(148);
            }

            flAdContainer.addView(view);
            // The close icon is 16 dp square, placed at the right edge above the ad, and closing
            // removes ads from every visible row.
            int size = DensityUtils.dp2pxRound(16);
            FrameLayout.LayoutParams close_params = new FrameLayout.LayoutParams(size, size);
            close_params.gravity = Gravity.RIGHT;
            ImageView closeIcon = new ImageView(getContext());
            closeIcon.setLayoutParams(close_params);
            closeIcon.setImageResource(R.drawable.ic_close_ad);
            flAdContainer.addView(closeIcon);
            closeIcon.setOnClickListener(v -> removeAdViews());
        } catch (Exception ex) {
            // On any failure while attaching, the container is hidden, not left half-filled.
            flAdContainer.setVisibility(View.GONE);
        }
    }

    public void removeAdViews() {
        // Empties and hides the ad container of every laid-out row, not only the current one.
        ViewGroup recyclerView = listView.getRecyclerView();
        if (listView == null || recyclerView == null) {
            return;
        }

        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            FrameLayout flAdContainer = recyclerView.getChildAt(i).findViewById(R.id.fl_ad_container);
            if (flAdContainer != null) {
                flAdContainer.removeAllViews();
                flAdContainer.setVisibility(View.GONE);
            }
        }
    }

    public final void showLoginDialog() {
        // Any earlier guide dialog is closed first, so only one is open.
        dismissDialog();
        dialog = new VideoScrollDialog(getActivity());
        dialog.show();
    }

    public final void initLoadingView() {
        loadingStrip = new LoadingView(getContext());
        // Full width, 5 px high, at the bottom with a 4 dp margin. It is added after the list, so
        // it draws above it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, 5);
        layoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), 4));
        layoutParams.gravity = Gravity.BOTTOM;
        flPlayerList.addView(loadingStrip, layoutParams);
    }

    @Override
    public void onErrorRetry() {
        super.onErrorRetry();
        checkLoginAndLoad();
    }

    @Override
    public void onEmptyRetry() {
        super.onEmptyRetry();
        if (!followTab) {
            checkLoginAndLoad();
        } else {
            Router.INSTANCE.openGoldTask();
        }
    }

    @Override
    public void initData() {
        flPlayerList.removeAllViews();
        initVideoList();
        initLoadingView();
        if (!followTab) {
            checkLoginAndLoad();
        }

        initViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comm_video_list2;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The follow tab loads the first time it becomes visible with no data, and again whenever
        // its list is empty.
        if (followTab && adapter != null && adapter.getDataList() != null && adapter.getDataList().isEmpty()) {
            checkLoginAndLoad();
        }
        listView.setVisible(true);
        listView.setOnBackground(false);

        flScrollAd.startScroll();

        // Puts the inline ad view back on the current ad page; onInvisible removes it.
        toggleAdView(false);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        listView.setVisible(false);
        listView.setOnBackground(true);

        flScrollAd.stopScroll();

        toggleAdView(true);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The list is moved to background 800 ms later, and only if the fragment is still
        // invisible then.
        handler.sendEmptyMessageDelayed(2, 800L);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are removed after unbinding, so a delayed timeout append or dialog
        // dismissal cannot run after destroy.
        unbinder.unbind();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserEvent(FollowUserEvent event) {
        if (event != null) {
            updateFollowStateOf(event.userId, event.isFollow);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // On the follow tab a login rebuilds the list and loads again from page 0.
        if (event != null && followTab) {
            switchState(2);
            flPlayerList.removeAllViews();
            initVideoList();
            initLoadingView();
            page = 0;
            loadVideos();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCommentSuccessEvent(VideoCommentSuccessEvent event) {
        if (event != null && !TextUtils.isEmpty(event.id)) {
            // Comment count updates are dropped while the fragment is not visible.
            if (!fragmentVisible) {
                return;
            }
            updateCommentCount(event.id);
        }
    }

    /**
     * Returns the fragment so the call can be chained after newInstance.
     */
    public CommVideoListFragment setPauseResumeListener(PauseResumeListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * A view cached by an earlier load is shown at once and then used up. Otherwise a new load
     * starts, and the position is recorded in sentPositions only when an ad is actually shown.
     */
    public final void showAd(int position) {
        if (!PlayerAdLoader.cachedViews.isEmpty() && PlayerAdLoader.cachedViews.get(0) != null) {
            sentPositions.add(position);
            showAdViewOf(PlayerAdLoader.cachedViews.get(0));
            PlayerAdLoader.cachedViews.clear();
            return;
        }

        PlayerAdLoader.getInstance().loadAd(getActivity(), new PlayerAdLoader.PlayerAdCallback() {
            @Override
            public void onAdLoaded(View view) {
                if (view != null) {
                    // While the list is scrolling, a loaded view is not shown; it is cached for
                    // the next interstitial position. For example, a view that arrives while
                    // moving off position 5 is shown at position 10.
                    if (listView.getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        sentPositions.add(position);
                        showAdViewOf(view);
                    } else {
                        PlayerAdLoader.cachedViews.clear();
                        PlayerAdLoader.cachedViews.add(view);
                    }
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void onClose() {
                // Closing the ad empties the containers of all visible rows.
                removeAdViews();
            }
        });
    }

    /**
     * Starts a reward ad for the given coin amount if RewardAdManager allows it. Errors and
     * closing need no handling here.
     */
    public final void showRewardDialog(int coins) {
        RewardAdManager.getInstance().loadRewardAdIfAllowed(getActivity(), coins, new RewardAdManager.RewardCallback() {

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onRewarded(int coins) {
                // The reward can arrive after the fragment has left its activity; the coin dialog
                // is then skipped.
                if (getActivity() == null || getContext() == null) {
                    return;
                }

                new CoinRewardDialog(getActivity(), coins).show();
            }
        });
    }
}
