package com.bridato.banavideo.ui.task;

import static com.bridato.banavideo.TestServer.settle;
import static com.bridato.banavideo.TestServer.store;
import static com.bridato.banavideo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.MainActivity;
import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.TestServer;
import com.bridato.banavideo.entity.AdvertEntity;
import com.bridato.banavideo.entity.InfoFlowAdEntity;
import com.bridato.banavideo.service.MyService;
import com.bridato.banavideo.ui.home.IncomeActivity;
import com.bridato.banavideo.ui.home.RecommendListFragment;
import com.bridato.banavideo.ui.home.VideoHomeFragment;
import com.bridato.banavideo.video.BaseVideoSourceModel;
import com.bridato.banavideo.widget.HorizontalScrollAdView;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.interstitial.AdLoader;

import adsdk.util.AdGuard;
import app.dialog.CoinRewardDialog;
import app.dialog.DislikeDialog;
import app.dialog.SignInDialog;
import app.helper.TaskStateManager;
import appserver.Store;
import lib.app.core.ads.PlayerAdLoader;

/** Reward ads from the task page's sign-in, their fallbacks and the server-side reward; ads in the video feed and the channels. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    Store.User user;
    TaskActivity task;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        Store.User author = store().addUser("13900000009", "作者");
        store().addTheme("旅行", null);
        for (int i = 0; i < 13; i++) {
            store().addArticle(author.id, "VIDEO", "视频" + i, "", Collections.singletonList("http://img/" + i + ".png"));
        }
        for (int i = 0; i < 2; i++) {
            store().addArticle(author.id, "PICTURE", "图片" + i, "", Collections.singletonList("http://img/p" + i + ".png"));
        }
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.consented();
        MyApplication.preLoadVideoData = null;
        user = TestServer.login("13800000002", "广告");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    @After
    public void tearDown() {
        TTAdSdk.loadFails = KsAdSDK.loadFails = GDTAdSdk.loadFails = false;
        TTAdSdk.failCode = -1;
        MyApplication.adDrawFlowType = 0;
        MyApplication.isStoreReview = false;
        AdLoader.drawViews.clear();
        AdLoader.expressViews.clear();
        PlayerAdLoader.cachedViews.clear();
    }

    void openTask() {
        task = Robolectric.buildActivity(TaskActivity.class).setup().get();
        settle(300);
    }

    MainActivity main;

    CommVideoListFragment openFeed() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoHomeFragment home = find(main.getSupportFragmentManager(), VideoHomeFragment.class);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof CommVideoListFragment && !((CommVideoListFragment) f).followTab) {
                CommVideoListFragment list = (CommVideoListFragment) f;
                waitFor(() -> list.adapter != null && list.adapter.getDataList().size() == 16);
                return list;
            }
        }
        throw new AssertionError("no feed");
    }

    /** The first channel of the discovery tab (all videos, or the pictures in graphic mode). */
    RecommendListFragment openChannel() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(1));
        DiscoveryFragment discovery = find(main.getSupportFragmentManager(), DiscoveryFragment.class);
        waitFor(() -> discovery.viewPager.getAdapter() != null);
        return (RecommendListFragment) discovery.viewPager.getAdapter().instantiateItem(discovery.viewPager, 0);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = type.isInstance(f) ? f : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null) return (T) found;
        }
        return null;
    }

    static List<Integer> adPositions(List<? extends BaseVideoSourceModel> list) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) if (list.get(i).itemType == BaseVideoSourceModel.TYPE_AD) out.add(i);
        return out;
    }

    static View row(RecyclerView rv, int position) {
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        v.performClick();
        settle(100);
    }

    /** The sign-in dialog's "watch a video" asks for a reward ad of 108 coins; the first time a confirm dialog comes first. */
    Dialog watchAfterSignIn() {
        tap(task.tvGoSign);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_action));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        return ShadowDialog.getLatestDialog();
    }

    /** CSJ fails, so KS (next in the order) plays; watched through, its 108 coins are saved on the server. */
    @Test
    public void failedSourceFallsToNextAndRewardIsSaved() {
        openTask();
        TTAdSdk.loadFails = true;
        int before = store().coins(user.id);
        tap(task.tvGoSign);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_action).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // AdGuard: another ad asked for within a second is refused, no second confirm dialog (asked at once: the
        // looper's frames move the clock on)
        task.tvGoSign.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_action).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SignInDialog);
        settle(100);
        tap(confirm.findViewById(R.id.btn_confirm));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertSame(Dialog.class, ad.getClass());
        settle(15100); // watched for at least 15 s (real time)
        ad.dismiss();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CoinRewardDialog);
        assertEquals(before + 108, store().coins(user.id));
    }

    /** Every source failing ends in the caller's error. */
    @Test
    public void allSourcesFailing() {
        openTask();
        TTAdSdk.loadFails = KsAdSDK.loadFails = GDTAdSdk.loadFails = true;
        int before = store().coins(user.id);
        watchAfterSignIn();
        settle(300);
        assertEquals("请重试~", ShadowToast.getTextOfLatestToast());
        assertEquals(before, store().coins(user.id));
    }

    /** With all three click counters past 20 the full-screen ad plays and the reward is saved on the server. */
    @Test
    public void countersPastLimitGiveFullScreenAndServerReward() {
        openTask();
        AdvertEntity counts = new AdvertEntity();
        counts.ttRewardClickCount = counts.tecentRewardClickCount = counts.ksRewardClickCount = 21;
        TaskStateManager.getInstance().saveAdvert(task, counts);
        int before = store().coins(user.id);
        Dialog ad = watchAfterSignIn();
        assertTrue(ad.isShowing());
        settle(15100);
        ad.dismiss();
        waitFor(() -> store().coins(user.id) == before + 108);
    }

    /** Entering the income page when TouchSimulator says so shows the interstitial and marks it shown. */
    @Test
    public void interstitialOnIncomePage() {
        openTask();
        assertFalse(TaskStateManager.getInstance().isShowWithdrawInteraction(task));
        tap(task.findViewById(R.id.rl_header));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class, next).setup().get();
        settle(300);
        assertSame(Dialog.class, ShadowDialog.getLatestDialog().getClass());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TaskStateManager.getInstance().isShowWithdrawInteraction(income));
    }

    /**
     * MyService preloads draw ads in MyApplication.adDrawFlowType's order (KS, which fails, then YLH); the feed's
     * first page takes them at 1, 6 and 13, and the swipe list opened from a channel puts them after every five videos.
     */
    @Test
    public void drawAdsMixedIntoFeeds() {
        MyApplication.adDrawFlowType = 4;
        KsAdSDK.loadFails = true;
        Intent service = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(MyService.class, service).create().startCommand(0, 1);
        waitFor(() -> AdLoader.drawViews.size() == 3 && MyApplication.preLoadVideoData != null);
        List<View> draws = new ArrayList<>(AdLoader.drawViews);
        assertEquals(1, draws.get(0).getTag(R.id.ttNativeExpressAd));

        CommVideoListFragment feed = openFeed();
        assertEquals(Arrays.asList(1, 6, 13), adPositions(feed.adapter.getDataList()));
        assertSame(draws.get(1), feed.adapter.getDataList().get(6).adView);
        assertTrue(AdLoader.drawViews.isEmpty());

        RecommendListFragment channel = openChannel();
        tap(row(channel.recyclerView, 0));
        waitFor(() -> find(main.getSupportFragmentManager(), DandanVideoListFragment.class) != null);
        DandanVideoListFragment swipe = find(main.getSupportFragmentManager(), DandanVideoListFragment.class);
        waitFor(() -> swipe.adapter.getDataList().size() == 15);
        assertEquals(Arrays.asList(5, 11), adPositions(swipe.adapter.getDataList()));
    }

    /**
     * The first channel shows a feed ad at position 1; its "×" offers the reasons, nested ones flattened, and a
     * reason removes the ad. Three ads waiting for a first page go to 1, 3 and 5; after a dislike no new ad is loaded.
     */
    @Test
    public void channelFeedAdAndDislike() {
        RecommendListFragment channel = openChannel();
        waitFor(() -> channel.adapter.getData().size() == 14);
        InfoFlowAdEntity ad = (InfoFlowAdEntity) channel.adapter.getData().get(1);
        assertSame(row(channel.recyclerView, 1).findViewById(R.id.ad_container), ad.adView.getParent());

        tap(((ViewGroup) ad.adView).getChildAt(1));
        DislikeDialog dislike = (DislikeDialog) ShadowDialog.getLatestDialog();
        ListView reasons = dislike.findViewById(R.id.lv_dislike);
        assertEquals(4, reasons.getAdapter().getCount());
        reasons.performItemClick(null, 2, 2);
        settle(50);
        assertEquals("Misleading", ShadowToast.getTextOfLatestToast());
        assertEquals(13, channel.adapter.getData().size());
        assertFalse(channel.adapter.getData().stream().anyMatch(e -> e instanceof InfoFlowAdEntity));

        channel.adViews.addAll(Arrays.asList(new View(main), new View(main), new View(main)));
        channel.getRefreshLayout().autoRefresh();
        waitFor(() -> { idle(100); return channel.adapter.getData().size() == 16; });
        for (int i = 0; i < 16; i++) {
            assertEquals(i == 1 || i == 3 || i == 5, channel.adapter.getData().get(i) instanceof InfoFlowAdEntity);
        }
        settle(300);
        assertTrue(channel.adViews.isEmpty());
    }

    /** In graphic mode a channel shows its pictures and no feed ad. */
    @Test
    public void noFeedAdInGraphicMode() {
        MyApplication.isStoreReview = true;
        RecommendListFragment channel = openChannel();
        waitFor(() -> channel.adapter.getData().size() == 2);
        settle(300);
        assertEquals(2, channel.adapter.getData().size());
        assertTrue(channel.adViews.isEmpty());
    }

    /** The fifth page of the feed brings the pop-up ad into its fl_ad_container with a close icon, which removes it. */
    @Test
    public void fifthVideoBringsPopUpAd() {
        CommVideoListFragment feed = openFeed();
        RecyclerView rv = feed.listView.getRecyclerView();
        for (int page = 1; page <= 5; page++) {
            assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.fl_ad_container).getVisibility());
            rv.smoothScrollBy(0, rv.getHeight()); // a swipe to the next page
            idle(1000);
            assertEquals(page, feed.currentPosition);
        }
        FrameLayout box = rv.getChildAt(0).findViewById(R.id.fl_ad_container);
        waitFor(() -> box.getVisibility() == View.VISIBLE && box.getChildCount() == 2);
        assertEquals(5, rv.getChildAdapterPosition(rv.getChildAt(0)));
        assertEquals("Ad", ((TextView) ((ViewGroup) box.getChildAt(0)).getChildAt(0)).getText().toString());
        tap(box.getChildAt(1));
        assertEquals(View.GONE, box.getVisibility());
        assertEquals(0, box.getChildCount());
    }

    /** A click on the reward ad is counted for the day and, with the reward, reported to the server as a watched video. */
    @Test
    public void adClickCountedAndReported() {
        openTask();
        int before = store().coins(user.id);
        Dialog ad = watchAfterSignIn();
        View box = ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        tap(((ViewGroup) box).getChildAt(0));
        settle(15100);
        ad.dismiss();
        waitFor(() -> store().count(user.id, "REPORT") == 1 && store().coins(user.id) == before + 108);
        assertEquals(1, task.getSharedPreferences("ad_events", 0).getAll().values().iterator().next());
    }

    /** A CSJ load failing with 40026 marks the user overseas, after which only YLH is asked, with no other source. */
    @Test
    public void overseasErrorLeavesOnlyYlh() {
        openTask();
        TTAdSdk.loadFails = true;
        TTAdSdk.failCode = 40026;
        watchAfterSignIn().dismiss();
        assertTrue(TaskStateManager.getInstance().isUnChinaUser(task));

        GDTAdSdk.loadFails = true;
        ShadowToast.reset();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        watchAfterSignIn();
        settle(300);
        assertEquals("请重试~", ShadowToast.getTextOfLatestToast());
    }

    /** The ad strip scrolls while the recommend list shows and stops when the follow tab hides it. */
    @Test
    public void adStripScrollsOnlyWhileListShows() {
        CommVideoListFragment feed = openFeed();
        HorizontalScrollAdView strip = feed.flScrollAd;
        View wide = new View(main);
        wide.setMinimumWidth(5000);
        strip.addView(wide);
        idle(1000);
        int x = strip.getScrollX();
        assertTrue(x > 0);
        tap(find(main.getSupportFragmentManager(), VideoHomeFragment.class).tabViews[1]);
        x = strip.getScrollX();
        idle(1000);
        assertEquals(x, strip.getScrollX());
    }
}
