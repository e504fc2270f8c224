package com.bridato.banavideo.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.TestServer;
import com.bridato.banavideo.entity.SignEntity;
import com.bridato.banavideo.service.MyService;
import com.bridato.banavideo.ui.login.LoginActivity;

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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ads.interstitial.RewardAdManager;
import app.config.Router;
import app.dialog.CoinRewardDialog;
import app.helper.CalendarReminder;
import app.helper.TaskStateManager;
import app.tools.helper.SpUtils;
import appserver.Store;

/** Jobs T1-T13 of issue 15: the gold task page the app opens, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class TaskPageTest {

    private Application app;
    private ActivityController<?> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SpUtils.put(app, "privacy_version", MyApplication.privacyVersion);
        SpUtils.put(app, "privacy_notice", true);
        TaskStateManager.getInstance().setWatchVideoWarm(app, true);
        TestServer.freshStatics();
    }


    /** Runs a Router call and builds the screen it starts. */
    private <T extends Activity> T open(Runnable route, Class<T> screen) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        route.run();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(screen, intent).setup();
        return screen.cast(controller.get());
    }

    private TaskActivity openTaskPage() {
        return open(Router.INSTANCE::openGoldTask, TaskActivity.class);
    }

    /** Watches the stand-in reward ad on screen for 16 s (its show time put back) and closes it. */
    private static void watchAd() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue("no ad shown", ad.isShowing());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(16));
        RewardAdManager ads = RewardAdManager.getInstance();
        RewardAdManager.setLastAdTime(ads, ads.lastAdTime - 16000);
        ad.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void guestGetsTheLoginPrompt() {
        TaskActivity page = openTaskPage();
        assertTrue(page.taskDialog.isShowing());
        assertEquals(View.VISIBLE, page.rlUnLogin.getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.taskDialog.rewardImage.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // the page's own buttons send a guest to login too
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.tvGoSign.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInMarksTodayAndItsRewardVideoCreditsCoins() {
        Store.User user = TestServer.login("13800000001", "签到");
        TaskActivity page = openTaskPage();
        TestServer.waitFor(() -> page.signDays == 1);
        assertEquals(TestServer.store().today(), user.lastSignDate);
        SignEntity day1 = page.signAdapter.getData().get(0);
        assertTrue(day1.isSignHelper);
        assertFalse(page.signAdapter.getData().get(1).isSignHelper);
        TestServer.waitFor(() -> "100".equals(page.tickerGoldNum.getText()));

        Dialog signDialog = ShadowDialog.getLatestDialog();
        assertEquals("签到成功", text(signDialog, R.id.tv_title));
        signDialog.findViewById(R.id.tv_action).performClick();
        watchAd();
        TestServer.waitFor(() -> "208".equals(page.tickerGoldNum.getText()));
        assertEquals(208, TestServer.store().coins(user.id));
        assertEquals("恭喜你获得108金币", text(ShadowDialog.getLatestDialog(), R.id.tv_title));

        // a second visit the same day signs nothing more and asks nothing
        Dialog before = ShadowDialog.getLatestDialog();
        controller.pause().resume();
        TestServer.settle(300);
        assertEquals(1, user.signDays);
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void carveUpStopsAfterThreeADay() {
        Store.User user = TestServer.login("13800000002", "瓜分");
        TaskActivity page = openTaskPage();
        TestServer.waitFor(() -> page.signDays == 1);
        int coins = TestServer.store().coins(user.id);
        // an ad closed before 15 s pays nothing and uses no turn
        page.ivCarveUp.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().onBackPressed();
        assertEquals("未观看完整视频~", toast());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        for (int i = 0; i < 3; i++) {
            page.ivCarveUp.performClick();
            watchAd();
            int before = coins;
            TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CoinRewardDialog);
            int got = TestServer.store().coins(user.id) - before;
            assertTrue(got >= 188 && got <= 666);
            assertEquals("恭喜你获得" + got + "金币", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
            coins += got;
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        page.ivCarveUp.performClick();
        assertEquals("今日瓜分次数已用完，请明日再来~", toast());
        TestServer.settle(200);
        assertEquals(coins, TestServer.store().coins(user.id));
    }

    @Test
    public void eggAndActivityBoxesUnlockByDegree() {
        Store.User user = TestServer.login("13800000003", "活跃");
        for (int i = 0; i < 6; i++) TestServer.store().bump(user.id, "REPORT");
        TaskActivity page = openTaskPage();
        TestServer.waitFor(() -> "30".equals(page.tvActivityDegree.getText().toString()));
        assertTrue(page.eggDareLayout.option1Layout.isEnabled());
        assertFalse(page.eggDareLayout.option2Layout.isEnabled());
        View box1 = page.activityRewardLayout.getChildAt(1);
        box1.performClick();
        assertFalse(TaskStateManager.getInstance().isActivityRewardReceived(app, 1));

        TestServer.store().bump(user.id, "REPORT");
        controller.pause().resume();
        TestServer.waitFor(() -> "35".equals(page.tvActivityDegree.getText().toString()));
        box1.performClick();
        watchAd();
        TestServer.waitFor(() -> TaskStateManager.getInstance().isActivityRewardReceived(app, 1));
        assertEquals("已领取", ((TextView) box1.findViewById(R.id.task_gift_state_tv)).getText().toString());

        page.eggDareLayout.option1Layout.performClick();
        watchAd();
        TestServer.waitFor(() -> TaskStateManager.getInstance().isEggRewardReceived(app, 1));
        assertEquals("已收金币", page.eggDareLayout.coin3Text.getText().toString());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        page.eggDareLayout.option1Layout.performClick();
        assertEquals("今日已领取奖励，请明日再来~", toast());
    }

    @Test
    public void treasureChestCountsDownAndPays() {
        Store.User user = TestServer.login("13800000004", "宝箱");
        TaskActivity page = openTaskPage();
        TestServer.waitFor(() -> page.signDays == 1);
        int coins = TestServer.store().coins(user.id);
        android.view.MotionEvent down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0);
        page.flTreasure.dispatchTouchEvent(down);
        page.flTreasure.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("29:59", page.tvTreasureCountdown.getText().toString());
        Dialog chest = ShadowDialog.getLatestDialog();
        assertNotNull(chest.findViewById(R.id.tv_action));
        chest.findViewById(R.id.tv_action).performClick();
        watchAd();
        TestServer.waitFor(() -> TestServer.store().coins(user.id) > coins);
        assertTrue(page.tvTreasureCountdown.getText().toString().startsWith("29:"));
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.tv_title).startsWith("恭喜你获得"));

        // not due again until the half hour has passed
        Dialog last = ShadowDialog.getLatestDialog();
        page.flTreasure.dispatchTouchEvent(down);
        page.flTreasure.dispatchTouchEvent(up);
        assertEquals(last, ShadowDialog.getLatestDialog());
        CalendarReminder.getInstance().saveSignTreasureTime(app, System.currentTimeMillis() - 1801_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", page.tvTreasureCountdown.getText().toString());
        page.flTreasure.dispatchTouchEvent(down);
        page.flTreasure.dispatchTouchEvent(up);
        assertEquals("开启宝箱", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
    }

    @Test
    public void medalIsClaimedOnce() {
        Store.User user = TestServer.login("13800000005", "勋章");
        // the service the app starts seeds the medals
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(MyService.class, started).create().get().onHandleIntent(started);
        TaskStateManager.getInstance().incrementPlayVideoCount(app);
        TaskActivity page = openTaskPage();
        TestServer.waitFor(() -> page.signDays == 1);
        int coins = TestServer.store().coins(user.id);
        MedalListActivity medals = open(page.tvGotoMedalList::performClick, MedalListActivity.class);
        RecyclerView list = medals.findViewById(R.id.recycler_view);
        assertEquals(12, list.getAdapter().getItemCount());
        View first = list.getChildAt(0), second = list.getChildAt(1);
        TextView tip = first.findViewById(R.id.tv_task_tip);
        assertEquals("待领取", tip.getText().toString());
        second.performClick();
        tip.performClick();
        TestServer.waitFor(() -> "已领取".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_task_tip)).getText().toString()));
        assertEquals(coins + 108, TestServer.store().coins(user.id));
        list.getChildAt(0).performClick();
        TestServer.settle(300);
        assertEquals(coins + 108, TestServer.store().coins(user.id));
        assertEquals(1, TaskStateManager.getInstance().getMedals(app).get(0).task_status);
    }

    @Test
    public void taskCenterListsItsTasks() {
        TestServer.login("13800000006", "任务");
        MyApplication.isOpenTaskCenter = true;
        TaskActivity page = openTaskPage();
        assertEquals(View.VISIBLE, page.rlTaskCenter.getVisibility());
        com.bridato.banavideo.ui.withdraw.TaskCenterActivity center =
                open(page.tvGoTask::performClick, com.bridato.banavideo.ui.withdraw.TaskCenterActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = center.findViewById(R.id.recyclerView);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
