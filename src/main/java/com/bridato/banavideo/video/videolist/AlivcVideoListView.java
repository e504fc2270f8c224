/*
 * Hosts a RecyclerView paged by PagerLayoutManager inside a swipe-refresh layout, and drives
 * playback from the page callbacks. selectPage is the hub: it pauses the old page's player,
 * prepares and starts the new page's player, preloads the next page and asks for more pages near
 * the end. Players are shared by position modulo the pool size, and playerPages records what each
 * player holds so a preloaded page is not prepared twice. applyPlayState alone decides whether the
 * current video runs. setAdapter must come before any list-filling call, since those read the
 * adapter's list directly.
 */
package com.bridato.banavideo.video.videolist;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.bridato.banavideo.video.BaseVideoSourceModel;

import java.util.ArrayList;
import java.util.List;

import app.video.listener.PlaybackListener;
import video.source.VideoSourceProvider;

/**
 * Full-screen video pages, one per swipe, with pull-to-refresh and load-more. A small pool of
 * players plays the selected page and prepares the next one; the page's video plays only while the
 * list is visible, not in the background and not paused by the user.
 */
public class AlivcVideoListView extends FrameLayout {

    /**
     * onRefresh comes from the pull gesture or from autoRefresh, and onLoadMore from selectPage
     * near the list's end. The answers arrive through initVideos or refreshData, and through
     * addMoreData or finishLoadMore, which clear the refreshing and loading flags.
     */
    public interface RefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface PageListener {
        void onPageSelected(int position);

        /**
         * Forwarded from the layout manager when a page scrolls out; isNext is passed through
         * unchanged.
         */
        void onPageRelease(boolean isNext, int position);

        /** The first page is laid out. */
        default void onPageInit() {
        }

        /** A selected page is shown and its video asked to play. */
        default void onPageShow() {
        }
    }

    public interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }

    /**
     * position is the extra value of the player's CurrentPosition info event, and duration is the
     * player's own. Both come only from the selected page's player.
     */
    public interface OnProgressListener {
        void onProgress(long position, long duration);
    }

    /** Pages left after the selected one when more are asked for, with no page size set. */
    private static final int LOAD_MORE_REMAINING = 3;

    private final AlivcSwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final PagerLayoutManager layoutManager;
    private BaseVideoListAdapter adapter;
    /**
     * Pool slot i is players.get(i), with the page it holds in playerPages and its surface in
     * surfaces. The three lists grow and clear together.
     */
    private final List<AliPlayer> players = new ArrayList<>();
    /** The page each pooled player holds, -1 for none. */
    private final List<Integer> playerPages = new ArrayList<>();
    /**
     * An entry stays null until attachSurface first shows a page with that slot's player.
     */
    private final List<SurfaceView> surfaces = new ArrayList<>();
    private int playerCount = 1;
    private int pageSize;
    /**
     * The selected adapter position, or -1 while none is selected. It is reset on every list
     * replace so that the same index can be selected again.
     */
    private int currentPosition = -1;
    /**
     * The last state reported by the current page's player. It is reset to idle on each page
     * change so togglePlay never reads the state of the previous page.
     */
    private int playerState = IPlayer.idle;
    /**
     * False at first, so no video plays until setVisible(true) is called.
     */
    private boolean visible;
    private boolean background;
    private boolean userPaused;
    /**
     * True from a load-more request until addMoreData, initVideos or finishLoadMore, so each
     * approach to the end asks only once.
     */
    private boolean loadingMore;

    private PageListener pageListener;
    private RefreshListener refreshListener;
    private IPlayer.OnLoadingStatusListener loadingListener;
    private OnTimeExpiredErrorListener timeExpiredErrorListener;
    private PlaybackListener statusListener;
    private OnProgressListener progressListener;

    public AlivcVideoListView(Context context) {
        super(context);
        refreshLayout = new AlivcSwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        layoutManager = new PagerLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // -1 is MATCH_PARENT in both directions.
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(-1, -1));
        addView(refreshLayout, new LayoutParams(-1, -1));

        // With no listener, the spinner stops at once so the pull does not hang.
        refreshLayout.setOnRefreshListener(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh();
            } else {
                refreshLayout.setRefreshing(false);
            }
        });
        layoutManager.setListener(new PagerLayoutManager.PageStateListener() {
            @Override
            public void onFirstPageAttached() {
                if (pageListener != null) {
                    pageListener.onPageInit();
                }
            }

            @Override
            public void onPageSelected(int adapterPosition, boolean isBottom) {
                // The layout manager may report the same page again; only a change of page
                // restarts playback.
                if (adapterPosition != currentPosition) {
                    selectPage(adapterPosition);
                }
            }

            @Override
            public void onPageReleased(boolean isNext, int adapterPosition) {
                if (pageListener != null) {
                    pageListener.onPageRelease(isNext, adapterPosition);
                }
            }
        });
        // The pool holds one player until setPlayerCount says otherwise, and with one player the
        // next page is never preloaded.
        setPlayerCount(1);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(BaseVideoListAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets the size of the player pool (at least 1); players already made are released.
     */
    public void setPlayerCount(int count) {
        // Old players are released first, since the surfaces and page records belong to them. A
        // count of 0 or less still gives one player.
        releasePlayers();
        playerCount = Math.max(1, count);
        for (int i = 0; i < playerCount; i++) {
            AliPlayer player = AliPlayerFactory.createAliPlayer(getContext());
            // Autoplay is off so that playback starts only through applyPlayState, after the flags
            // are checked.
            player.setAutoPlay(false);
            player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
            bindListeners(player);
            players.add(player);
            playerPages.add(-1);
            surfaces.add(null);
        }
    }

    /** The number of pages one load brings; half of it left unseen asks for the next load. */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    public void setOnRefreshDataListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void setLoadingListener(IPlayer.OnLoadingStatusListener listener) {
        loadingListener = listener;
    }

    public void setTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        timeExpiredErrorListener = listener;
    }

    public void setVideoStatusListener(PlaybackListener listener) {
        statusListener = listener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
    }

    /** Replaces the pages and plays the first one. */
    public void refreshVideoList(List<VideoSourceProvider> videos) {
        initVideos(videos, 0);
    }

    /** Replaces the pages and plays the one at index. */
    public void initVideos(List<VideoSourceProvider> videos, int index) {
        // Players are stopped and their page records cleared before the list changes, so no slot
        // still claims an index into the old list.
        stopAll();
        adapter.list.clear();
        addModels(videos);
        adapter.notifyDataSetChanged();
        finishRefresh();
        loadingMore = false;
        // -1 makes the posted selectPage run even when the target equals the last selected
        // position.
        currentPosition = -1;
        // Clamps index into the list: index 7 with 5 pages gives 4, and an empty list gives 0,
        // which selectPage then ignores.
        int target = Math.max(0, Math.min(index, adapter.list.size() - 1));
        recyclerView.scrollToPosition(target);
        // Posted so the page is laid out first, because attachSurface needs its view holder.
        recyclerView.post(() -> selectPage(target));
    }

    /** Appends a further page of the feed. */
    public void addMoreData(List<VideoSourceProvider> videos) {
        // The inserted range runs from the old size for as many items as were added.
        int start = adapter.list.size();
        addModels(videos);
        adapter.notifyItemRangeInserted(start, adapter.list.size() - start);
        loadingMore = false;
        // When nothing was selected yet, for instance after an empty first load, the first page
        // starts once it is laid out.
        if (currentPosition < 0 && !adapter.list.isEmpty()) {
            recyclerView.post(() -> selectPage(0));
        }
    }

    public void addVideos(List<VideoSourceProvider> videos) {
        addMoreData(videos);
    }

    /** Ends a pull-to-refresh that brings no new pages: the current video starts over. */
    public void refreshData() {
        finishRefresh();
        // Only a video page has a player. On an ad page this call only ends the spinner.
        AliPlayer player = currentPlayer();
        if (player != null) {
            player.seekTo(0);
            userPaused = false;
            applyPlayState();
        }
    }

    public boolean canRefresh() {
        return !refreshLayout.isRefreshing() && !loadingMore;
    }

    public void autoRefresh() {
        refreshLayout.setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void finishRefresh() {
        refreshLayout.setRefreshing(false);
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    /** A tap on the video: pause it, or play it again. */
    public void togglePlay() {
        if (currentPlayer() == null) {
            return;
        }
        userPaused = playerState == IPlayer.started;
        applyPlayState();
    }

    public void playOrPause() {
        togglePlay();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        applyPlayState();
    }

    public void setOnBackground(boolean background) {
        this.background = background;
        applyPlayState();
    }

    private void addModels(List<VideoSourceProvider> videos) {
        // Each item must be a BaseVideoSourceModel, since it is cast to one.
        for (VideoSourceProvider video : videos) {
            adapter.list.add((BaseVideoSourceModel) video);
        }
    }

    /**
     * Neighbouring pages land in different slots when the pool has more than one player: with 2
     * players, page 5 uses slot 1 and page 6 uses slot 0.
     */
    private int slot(int position) {
        return position % playerCount;
    }

    private AliPlayer currentPlayer() {
        // Returns null when nothing is selected, the position lies past the list end, the page is
        // an ad, or the pool is empty after a detach.
        if (players.isEmpty() || currentPosition < 0 || currentPosition >= adapter.list.size() || !isVideo(currentPosition)) {
            return null;
        }
        return players.get(slot(currentPosition));
    }

    private boolean isVideo(int position) {
        return adapter.list.get(position).getSourceType() != VideoSourceType.TYPE_ERROR_NOT_SHOW;
    }

    private void selectPage(int position) {
        if (adapter == null || position < 0 || position >= adapter.list.size()) {
            return;
        }
        // The old page's player is found before currentPosition changes, since currentPlayer reads
        // it.
        AliPlayer previous = currentPlayer();
        if (previous != null) {
            previous.pause();
        }
        currentPosition = position;
        userPaused = false;
        // userPaused and playerState start fresh for each page.
        playerState = IPlayer.idle;
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
        if (isVideo(position)) {
            startPage(position);
        }
        // The next page's video is made ready ahead, when a second player is free for it.
        if (playerCount > 1 && position + 1 < adapter.list.size() && isVideo(position + 1)) {
            // With one player, the next page would share the current slot and stop the page just
            // started, hence the pool check.
            prepare(position + 1);
        }
        if (pageListener != null) {
            pageListener.onPageShow();
        }
        // Example: 20 pages with a page size of 10 give remaining 5, so selecting page 14 or later
        // asks for more. With no page size, the threshold is page 16.
        int remaining = pageSize > 0 ? pageSize / 2 : LOAD_MORE_REMAINING;
        if (!loadingMore && refreshListener != null && position >= adapter.list.size() - 1 - remaining) {
            loadingMore = true;
            refreshListener.onLoadMore();
        }
    }

    private void startPage(int position) {
        // prepare is skipped when this page was preloaded, the surface joins the page's frame, and
        // seekTo(0) makes a revisited page start from the beginning.
        prepare(position);
        attachSurface(position);
        players.get(slot(position)).seekTo(0);
        applyPlayState();
    }

    private void prepare(int position) {
        int slot = slot(position);
        // A player that already holds this page, as after a preload, is left as it is, buffer and
        // all.
        if (playerPages.get(slot) == position) {
            return;
        }
        AliPlayer player = players.get(slot);
        // The player is stopped before setDataSource because the slot may hold another page's
        // video.
        player.stop();
        BaseVideoSourceModel model = adapter.list.get(position);
        // Only TYPE_URL items use the URL source; any other type, including the default STS one,
        // gets the vid-based STS source.
        if (model.getSourceType() == VideoSourceType.TYPE_URL) {
            player.setDataSource(model.getUrlSource());
        } else {
            player.setDataSource(model.getStsSource());
        }
        player.prepare();
        // Recorded after prepare, so the next call for this page in this slot is skipped.
        playerPages.set(slot, position);
    }

    /** Puts the player's surface at the back of the page's frame. */
    private void attachSurface(int position) {
        // With no holder yet, because the page is not laid out, the player is left without a
        // surface.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (!(holder instanceof BaseVideoListAdapter.BaseHolder)) {
            return;
        }
        int slot = slot(position);
        SurfaceView surface = surfaces.get(slot);
        if (surface == null) {
            surface = new SurfaceView(getContext());
            surfaces.set(slot, surface);
        }
        // A surface can have only one parent, so it is taken off the page it showed before.
        if (surface.getParent() != null) {
            ((ViewGroup) surface.getParent()).removeView(surface);
        }
        ((BaseVideoListAdapter.BaseHolder) holder).getContainerView().addView(surface, 0, new ViewGroup.LayoutParams(-1, -1));
        players.get(slot).setDisplay(surface.getHolder());
    }

    /**
     * Plays only when the view is visible, not in the background and not paused by a tap, and
     * pauses otherwise. An ad page has no player and is left alone.
     */
    private void applyPlayState() {
        AliPlayer player = currentPlayer();
        if (player == null) {
            return;
        }
        if (visible && !background && !userPaused) {
            player.start();
        } else {
            player.pause();
        }
    }

    /**
     * The same listeners serve every pooled player. Each one checks that its player belongs to the
     * current page, so events from a preloading or old player are dropped.
     */
    private void bindListeners(AliPlayer player) {
        // The cover stays up until real frames render; then the current page's cover is hidden.
        player.setOnRenderingStartListener(() -> {
            if (player != currentPlayer()) {
                return;
            }
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(currentPosition);
            if (holder instanceof BaseVideoListAdapter.BaseHolder) {
                ((BaseVideoListAdapter.BaseHolder) holder).getCoverView().setVisibility(GONE);
            }
        });
        player.setOnStateChangedListener(state -> {
            if (player != currentPlayer()) {
                return;
            }
            // The state is stored even without a status listener, since togglePlay reads it.
            playerState = state;
            if (statusListener == null) {
                return;
            }
            if (state == IPlayer.started) {
                statusListener.onStart();
            } else if (state == IPlayer.paused) {
                statusListener.onPause();
            }
        });
        player.setOnCompletionListener(() -> {
            if (player == currentPlayer() && statusListener != null) {
                statusListener.onCompletion();
            }
        });
        player.setOnErrorListener(info -> {
            if (player == currentPlayer() && statusListener != null) {
                statusListener.onError();
            }
        });
        player.setOnInfoListener(info -> {
            // Only CurrentPosition info events become progress reports.
            if (player == currentPlayer() && progressListener != null && info.getCode() == InfoCode.CurrentPosition) {
                progressListener.onProgress(info.getExtraValue(), player.getDuration());
            }
        });
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                if (player == currentPlayer() && loadingListener != null) {
                    loadingListener.onLoadingBegin();
                }
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {
                if (player == currentPlayer() && loadingListener != null) {
                    loadingListener.onLoadingProgress(percent, netSpeed);
                }
            }

            @Override
            public void onLoadingEnd() {
                if (player == currentPlayer() && loadingListener != null) {
                    loadingListener.onLoadingEnd();
                }
            }
        });
    }

    /**
     * Players stay in the pool for reuse: their sources stop and their page records clear.
     */
    private void stopAll() {
        for (int i = 0; i < players.size(); i++) {
            players.get(i).stop();
            playerPages.set(i, -1);
        }
    }

    /**
     * Released players cannot be reused, so every list is emptied, and surfaces are taken out of
     * their pages.
     */
    private void releasePlayers() {
        for (AliPlayer player : players) {
            player.release();
        }
        players.clear();
        playerPages.clear();
        for (SurfaceView surface : surfaces) {
            if (surface != null && surface.getParent() != null) {
                ((ViewGroup) surface.getParent()).removeView(surface);
            }
        }
        surfaces.clear();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Back after a detach: a new pool takes up the selected page again.
        if (players.isEmpty()) {
            setPlayerCount(playerCount);
            // The saved position is checked against the list, which may have shrunk while the view
            // was detached.
            if (currentPosition >= 0 && currentPosition < adapter.list.size() && isVideo(currentPosition)) {
                startPage(currentPosition);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching frees every player, so no player outlives the view's time in a window.
        releasePlayers();
    }
}
