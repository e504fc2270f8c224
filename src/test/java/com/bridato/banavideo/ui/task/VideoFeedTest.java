/*
 * Robolectric tests that drive MainActivity's video home against the in-process TestServer. The
 * server is started once per class and seeded with one author who owns thirty VIDEO articles;
 * before each test the consented state is set again and any prefetched feed is cleared. Each test
 * reaches a list through open, which builds a new activity, clicks a tab view and returns the
 * CommVideoListFragment whose followTab matches. The helpers then poll player state, which they
 * read by reflection from AlivcVideoListView's private players list, or poll for started
 * activities, or advance the main looper's fake clock. The main field is reassigned by every open
 * call, so a test that pauses or destroys it acts on the activity it opened last.
 */
package com.bridato.banavideo.ui.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliPlayerStandIn;
import com.bridato.banavideo.MainActivity;
import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.TestServer;
import com.bridato.banavideo.event.LoginSuccessEvent;
import com.bridato.banavideo.service.MyService;
import com.bridato.banavideo.ui.home.VideoHomeFragment;
import com.bridato.banavideo.ui.mine.MineDynamicFragment;
import com.bridato.banavideo.ui.user.UserActivity;
import com.bridato.banavideo.video.BaseVideoSourceModel;
import com.bridato.banavideo.video.LittleVideoListAdapter;
import com.bridato.banavideo.video.bean.LittleMineVideoInfo;
import com.bridato.banavideo.video.videolist.AlivcVideoListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.base.lib.util.ClickUtils;
import app.dialog.CoinRewardDialog2;
import app.dialog.VideoScrollDialog;
import app.helper.TaskStateManager;
import app.video.core.task.ReadingTimer;
import appserver.Store;

/** The video home of MainActivity in video mode, its player and the list opened from a user's posts. */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {
    /**
     * Every seeded video belongs to this one user, so tests compare author ids and follow targets
     * against its id.
     */
    static Store.User author;
    ActivityController<MainActivity> main;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        author = TestServer.store().addUser("13900000001", "作者");
        // The assertions below expect pages of 13 videos, so thirty articles cover the first page
        // and a second one reached by swiping (13 + 13 = 26).
        for (int i = 0; i < 30; i++) {
            TestServer.store().addArticle(author.id, "VIDEO", "视频标题第" + i + "个", "", Collections.singletonList("http://img/" + i + ".png"));
        }
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void consent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.consented();
        // Clearing the prefetch means a value left by an earlier test is never taken for this
        // test's data, and the prefetch test can wait until MyService fills it again.
        MyApplication.preLoadVideoData = null;
    }

    /**
     * Picks the child list by comparing each fragment's followTab with tab == 1: tab 1 gives the
     * follow list and any other valid index gives the non-follow list.
     */
    CommVideoListFragment open(int tab) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        VideoHomeFragment home = (VideoHomeFragment) find(main.get().getSupportFragmentManager(), VideoHomeFragment.class);
        home.tabViews[tab].performClick();
        // Lets the fragment work posted by the tab click finish before the child manager's
        // fragments are read.
        TestServer.settle(50);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof CommVideoListFragment && ((CommVideoListFragment) f).followTab == (tab == 1)) {
                return (CommVideoListFragment) f;
            }
        }
        throw new AssertionError("no list " + tab);
    }

    /**
     * Depth-first search in which a fragment of the type is returned at once, and only fragments
     * that are added are searched further. It returns null when nothing matches, and callers cast
     * that result directly.
     */
    static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = type.isInstance(f) ? f : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Drops ad rows so that sizes and indexes count videos only; a page of 13 videos with ads
     * between them still gives 13.
     */
    static List<LittleMineVideoInfo.VideoListBean> videos(LittleVideoListAdapter adapter) {
        List<LittleMineVideoInfo.VideoListBean> out = new ArrayList<>();
        for (BaseVideoSourceModel m : adapter.getDataList()) {
            if (m.itemType != BaseVideoSourceModel.TYPE_AD) out.add((LittleMineVideoInfo.VideoListBean) m);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static boolean playing(AlivcVideoListView list) {
        try {
            // The list keeps its players in a private field, so reflection is the only way these
            // tests see playback. The method returns true once any player plays.
            Field f = AlivcVideoListView.class.getDeclaredField("players");
            f.setAccessible(true);
            for (Object p : (List<Object>) f.get(list)) {
                if (((AliPlayerStandIn) p).isPlaying()) return true;
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The page on screen, once the first video plays. */
    static LittleVideoListAdapter.VideoHolder shown(CommVideoListFragment list) {
        // Waiting for playback also waits until the RecyclerView has a laid-out page, so child 0
        // exists when it is read.
        TestServer.waitFor(() -> playing(list.listView));
        RecyclerView rv = list.listView.getRecyclerView();
        return (LittleVideoListAdapter.VideoHolder) rv.getChildViewHolder(rv.getChildAt(0));
    }

    /** The screen that ARouter starts (from another thread, on the main looper). */
    static Intent nextStarted() {
        // peek leaves the intent in place while polling; get then removes it, so the next call
        // waits for a later start.
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task that falls due in that span,
        // such as delayed dialogs, timers and scrolls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void recommendShowsPrefetchedPageThenNextOnSwipe() {
        // Takes the service intent that the shadow application has already recorded and runs
        // MyService with it by hand, because Robolectric records service starts without running
        // them.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(MyService.class, service).create().startCommand(0, 1);
        TestServer.waitFor(() -> !TextUtils.isEmpty(MyApplication.preLoadVideoData));
        String prefetched = MyApplication.preLoadVideoData;

        CommVideoListFragment list = open(0);
        // 13 videos is one full page. Each of their ids must appear in the prefetched JSON, which
        // shows the first page was built from the prefetch.
        TestServer.waitFor(() -> videos(list.adapter).size() == 13);
        for (LittleMineVideoInfo.VideoListBean v : videos(list.adapter)) {
            assertTrue(prefetched.contains("\"id\":\"" + v.articleId + "\""));
        }
        RecyclerView rv = list.listView.getRecyclerView();
        // Scrolling near the end loads another page, and 26 means two pages of 13.
        rv.smoothScrollToPosition(list.adapter.getItemCount() - 2);
        idle(3000);
        TestServer.waitFor(() -> videos(list.adapter).size() == 26);
        // Index 20 falls in the second page (13 to 25), so its id must not be in the prefetched
        // data.
        assertFalse(prefetched.contains("\"id\":\"" + videos(list.adapter).get(20).articleId + "\""));
    }

    @Test
    public void followTabAsksGuestToLogInThenShowsFollowedVideos() {
        Store.User other = TestServer.store().addUser("13900000002", "别人");
        TestServer.store().addArticle(other.id, "VIDEO", "别人的视频标题", "", Collections.singletonList("http://img/o.png"));
        CommVideoListFragment list = open(1);
        // No one is logged in yet, so the follow tab shows its empty view with the login hint.
        TestServer.waitFor(() -> list.getEmptyView() != null && list.getEmptyView().isShown());
        assertEquals("暂无数据，请点击左上角注册/登录", ((TextView) list.getEmptyView().findViewById(com.dorbero.base.R.id.tv_empty_tip)).getText().toString());

        // The new viewer follows only author, so after the login event reloads the list, the video
        // from other must be absent and every row must name author.
        TestServer.login("13900000003", "看客").following.add(author.id);
        EventBus.getDefault().post(new LoginSuccessEvent());
        TestServer.waitFor(() -> videos(list.adapter).size() == 13);
        for (LittleMineVideoInfo.VideoListBean v : videos(list.adapter)) {
            assertEquals(author.id, v.author.userId);
        }
    }

    @Test
    public void likeFromPlayerReachesServer() {
        Store.User me = TestServer.login("13900000004", "点赞的人");
        LittleVideoListAdapter.VideoHolder page = shown(open(0));
        page.controller.likeContainer.performClick();
        Store.Article article = TestServer.store().articles.get(page.controller.video.articleId);
        // The wait needs both the server record and the shown count, so the request and the view
        // update must both complete.
        TestServer.waitFor(() -> article.likes.contains(me.id) && page.controller.likeCountView.getText().toString().equals("1"));
        // a second tap takes the like back
        page.controller.likeContainer.performClick();
        TestServer.waitFor(() -> !article.likes.contains(me.id) && page.controller.likeCountView.getText().toString().equals("0"));
    }

    @Test
    public void guestLikeAndFollowOpenLogin() {
        LittleVideoListAdapter.VideoHolder page = shown(open(0));
        for (View button : new View[]{page.controller.likeContainer, page.follow}) {
            // Resets ClickUtils' static last-click time before each tap, so the second button's
            // click is not measured against the first one.
            ReflectionHelpers.setStaticField(ClickUtils.class, "lastClick", 0L);
            button.performClick();
            assertTrue(nextStarted().getComponent().getClassName().contains("Login"));
        }
        // Neither guest tap may leave a like on the server.
        assertTrue(TestServer.store().articles.get(page.controller.video.articleId).likes.isEmpty());
    }

    @Test
    public void followFromPlayerReachesServer() {
        Store.User me = TestServer.login("13900000005", "关注的人");
        LittleVideoListAdapter.VideoHolder page = shown(open(0));
        // The viewer does not follow author yet, so the button shows; once the follow is stored,
        // the button is expected to be gone.
        assertEquals(View.VISIBLE, page.follow.getVisibility());
        page.follow.performClick();
        TestServer.waitFor(() -> me.following.contains(author.id) && page.follow.getVisibility() == View.GONE);
    }

    @Test
    public void authorTapOpensUserPageWhoseVideoPlaysFromTappedItem() {
        Store.User me = TestServer.login("13900000006", "翻看的人");
        shown(open(0)).controller.avatarView.performClick();
        Intent intent = nextStarted();
        assertEquals(UserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(author.id, intent.getStringExtra("userId"));
        // A video among the author's posts opens the swipe list there, playing from that video
        UserActivity user = Robolectric.buildActivity(UserActivity.class, intent).setup().get();
        MineDynamicFragment posts = (MineDynamicFragment) find(user.getSupportFragmentManager(), MineDynamicFragment.class);
        // Row 1 is used rather than row 0, so a list that always started at its first item would
        // fail the check below.
        TestServer.waitFor(() -> posts.recyclerView.findViewHolderForAdapterPosition(1) != null);
        String tapped = posts.dynamicAdapter.getData().get(1).id;
        // Runs 600 ms of pending main-looper work before the tap.
        idle(600);
        posts.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestServer.settle(50);
        // settle lets the fragment transaction started by the tap add DandanVideoListFragment
        // before it is looked up.
        DandanVideoListFragment swipe = (DandanVideoListFragment) find(user.getSupportFragmentManager(), DandanVideoListFragment.class);
        TestServer.waitFor(() -> playing(swipe.videoListView));
        // currentPosition indexes the raw data list, ads included, so the item is read with
        // getDataList rather than videos.
        assertEquals(tapped, ((LittleMineVideoInfo.VideoListBean) swipe.adapter.getDataList().get(swipe.currentPosition)).articleId);
        // a like there counts up, as in the feed's player
        RecyclerView rv = swipe.videoListView.getRecyclerView();
        LittleVideoListAdapter.VideoHolder page = (LittleVideoListAdapter.VideoHolder) rv.findViewHolderForAdapterPosition(swipe.currentPosition);
        page.controller.likeContainer.performClick();
        TestServer.waitFor(() -> TestServer.store().articles.get(tapped).likes.contains(me.id)
                && "1".equals(page.controller.likeCountView.getText().toString()));
        // A liked page shows iv_like in main_color_yellow.
        assertEquals(user.getColor(R.color.main_color_yellow), ((TextView) page.itemView.findViewById(R.id.iv_like)).getCurrentTextColor());
    }

    @Test
    public void tapPausesAndLeavingPausesPlayer() {
        CommVideoListFragment list = open(0);
        LittleVideoListAdapter.VideoHolder page = shown(list);
        page.itemView.performClick();
        assertFalse(playing(list.listView));
        idle(2 * ReadingTimer.ROUND_MILLIS); // a pause stops the reading timer's count
        // Two full timer rounds pass while paused, so a reward dialog here would mean paused time
        // had been counted.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CoinRewardDialog2);
        page.itemView.performClick();
        assertTrue(playing(list.listView));
        // Pausing and stopping the activity stands for leaving the screen; one second later no
        // player may still be playing.
        main.pause().stop();
        idle(1000);
        assertFalse(playing(list.listView));
    }

    @Test
    public void swipeGuideShowsOnceAndClosesItself() {
        shown(open(0));
        // Three seconds lets the guide open and then close by itself: exactly one dialog must have
        // been shown, it must no longer be showing, and TaskStateManager must record the guide as
        // seen.
        idle(3000);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        VideoScrollDialog guide = (VideoScrollDialog) ShadowDialog.getLatestDialog();
        assertFalse(guide.isShowing());
        assertTrue(TaskStateManager.getInstance().isGuideVideoScroll(main.get()));
        // After the first activity is destroyed, a new one is opened; the latest dialog is still
        // the same instance, so the stored flag kept a second guide from showing.
        main.pause().stop().destroy();
        shown(open(0));
        idle(3000);
        assertSame(guide, ShadowDialog.getLatestDialog());
    }
}
