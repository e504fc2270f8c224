/*
 * Drives the app's gold task page and the screens it opens under Robolectric, with each network
 * call answered by the TestServer started once for the class. Each test logs a user in (or stays a
 * guest), opens a screen through open, taps its views, and checks both the widgets and the
 * server's Store, polling with TestServer.waitFor until asynchronous loads land. Ads appear as
 * dialogs that watchAd closes after moving the clock and RewardAdManager's last ad time, which is
 * what makes them count as watched. The controller field holds the newest screen so a test can
 * pause and resume it to reload.
 */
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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.MainActivity;
import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.TestGallery;
import com.bridato.banavideo.TestServer;
import com.bridato.banavideo.entity.SignEntity;
import com.bridato.banavideo.service.MyService;
import com.bridato.banavideo.entity.TurnTableEntity;
import com.bridato.banavideo.ui.h5.CarveUpGoldBeanActivity;
import com.bridato.banavideo.ui.h5.TurnTableActivity;
import com.bridato.banavideo.ui.home.TaskSettingActivity;
import com.bridato.banavideo.ui.home.VideoHomeFragment;
import com.bridato.banavideo.ui.login.LoginActivity;
import com.bridato.banavideo.ui.withdraw.TaskPermissionActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;

import androidx.fragment.app.Fragment;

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

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import ads.interstitial.RewardAdManager;
import app.config.ApiService;
import app.config.Router;
import app.dialog.CoinRewardDialog;
import app.dialog.CoinRewardDialog2;
import app.dialog.TurnTableDialog;
import app.helper.CacheStore;
import app.helper.CalendarReminder;
import app.helper.TaskStateManager;
import app.tools.helper.SpUtils;
import app.video.core.task.ReadingTimer;
import appserver.Store;

/** The gold task page the app opens and the pages it leads to, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class TaskPageTest {

    /**
     * The Robolectric application, fetched anew in setUp; shadowOf(app) is where started
     * activities and services are read back.
     */
    private Application app;
    /**
     * Set by open to the last screen it built; calling pause().resume() on it reloads that screen,
     * as the sign-in and activity-degree tests do.
     */
    private ActivityController<?> controller;

    /**
     * Starts the server once for every test in the class, before any screen reads the cdn.url
     * property.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        // Points the app's picture host at the server's /cdn/ path, from which the turntable
        // screen loads its pictures.
        System.setProperty("cdn.url", TestServer.server.baseUrl() + "/cdn/");
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
        // Clearing cdn.url keeps the property from reaching other test classes run in the same
        // JVM.
        System.clearProperty("cdn.url");
    }

    /**
     * Runs before each test; the app's static fields live as long as the JVM, so values a test
     * could change are put back here.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestServer.consented();
        TaskStateManager.getInstance().setWatchVideoWarm(app, true);
        // preLoadVideoData is static, so a feed preloaded during one test would otherwise be seen
        // by the next.
        MyApplication.preLoadVideoData = null;
    }

    /** A small PNG. */
    private static byte[] picture() throws Exception {
        // Encodes an empty 16 by 16 ARGB image as PNG bytes; the store-rating test writes them to
        // a file and picks that file as its screenshot.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", out);
        return out.toByteArray();
    }


    /** Runs a Router call and builds the screen it starts. */
    private <T extends Activity> T open(Runnable route, Class<T> screen) {
        // Steps the shadow clock one second before each route, the same step the tests take before
        // other repeated taps.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        route.run();
        // Robolectric records the Intent a route starts instead of building the screen, so it is
        // read back here, its target class checked, and the screen then built from that same
        // Intent so any extras the route set reach it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume, so its views exist and its
        // first loads have begun on return.
        controller = Robolectric.buildActivity(screen, intent).setup();
        return screen.cast(controller.get());
    }

    private TaskActivity openTaskPage() {
        // Router.INSTANCE.openGoldTask is passed as a method reference and only runs inside open,
        // after the clock step.
        return open(Router.INSTANCE::openGoldTask, TaskActivity.class);
    }

    /** Watches the stand-in reward ad on screen for 16 s (its show time put back) and closes it. */
    private static void watchAd() {
        watchAd(false);
    }

    /**
     * With tapIt the ad's first view, whose text must read "Ad", is clicked before closing; the
     * time-reward test needs that tap for the watching to be reported.
     */
    private static void watchAd(boolean tapIt) {
        // Idling first runs the ad showing that the preceding tap posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue("no ad shown", ad.isShowing());
        if (tapIt) {
            ViewGroup box = (ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("Ad", ((TextView) box.getChildAt(0)).getText().toString());
            box.getChildAt(0).performClick();
        }
        // Moving the clock 16 s forward and lastAdTime back by 16000 ms makes the ad look shown 16
        // s ago, past the 15 s the carve-up test finds an ad needs before it pays; closing without
        // these steps earns the "未观看完整视频~" toast instead.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(16));
        RewardAdManager ads = RewardAdManager.getInstance();
        RewardAdManager.setLastAdTime(ads, ads.lastAdTime - 16000);
        // Back closes the ad dialog as a user would; the idle after it runs the reward callbacks
        // that follow.
        ad.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        // Toasts are posted to the main looper, so it is drained before the latest text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Reads the text of the TextView with the given id inside a dialog, as the tests do for reward
     * titles.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void guestGetsTheLoginPrompt() {
        // A guest sees the task dialog and the logged-out panel as soon as the page opens.
        TaskActivity page = openTaskPage();
        assertTrue(page.taskDialog.isShowing());
        assertEquals(View.VISIBLE, page.rlUnLogin.getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Tapping the dialog's reward image starts LoginActivity, which the shadow application
        // reports as the next started activity.
        page.taskDialog.rewardImage.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // the page's own buttons send a guest to login too
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.tvGoSign.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The coin ticker shows the balance, and "约X元" the same load's amount. */
    @Test
    public void tickerAndYuanShowTheCurrentBalance() {
        // Logs a fresh user in on the server, then adds 12345 coins to that user before the page
        // opens.
        Store.User user = TestServer.login("13800000013", "余额");
        TestServer.store().addCoins(user.id, 12345, "TEST", "测试", false);
        TaskActivity page = openTaskPage();
        // 12445 is the 12345 added here plus 100, what a new user's ticker reaches after the
        // sign-in the page runs on opening in the sign-in test; both texts are checked in one poll
        // so they must come from the same load.
        TestServer.waitFor(() -> "12445".equals(page.tickerGoldNum.getText()) && "约1.24元".equals(page.tvMoney.getText().toString()));
    }

    @Test
    public void signInMarksTodayAndItsRewardVideoCreditsCoins() {
        Store.User user = TestServer.login("13800000001", "签到");
        TaskActivity page = openTaskPage();
        // Opening the page signs a new user in; signDays reaching 1 shows the server's answer was
        // applied.
        TestServer.waitFor(() -> page.signDays == 1);
        assertEquals(TestServer.store().today(), user.lastSignDate);
        // Only the first day of the sign row is marked as signed.
        SignEntity day1 = page.signAdapter.getData().get(0);
        assertTrue(day1.isSignHelper);
        assertFalse(page.signAdapter.getData().get(1).isSignHelper);
        TestServer.waitFor(() -> "100".equals(page.tickerGoldNum.getText()));

        Dialog signDialog = ShadowDialog.getLatestDialog();
        assertEquals("签到成功", text(signDialog, R.id.tv_title));
        signDialog.findViewById(R.id.tv_action).performClick();
        watchAd();
        // 208 is the 100 from signing plus the 108 that the sign dialog's reward video pays, which
        // the reward dialog's title also states.
        TestServer.waitFor(() -> "208".equals(page.tickerGoldNum.getText()));
        assertEquals(208, TestServer.store().coins(user.id));
        assertEquals("恭喜你获得108金币", text(ShadowDialog.getLatestDialog(), R.id.tv_title));

        // a second visit the same day signs nothing more and asks nothing
        Dialog before = ShadowDialog.getLatestDialog();
        // Pausing and resuming reloads the page; settle gives any second sign-in or dialog time to
        // appear before the day count and latest dialog are compared.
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
        // Balance after the opening sign-in, the base each later round is measured from.
        int coins = TestServer.store().coins(user.id);
        // an ad closed before 15 s pays nothing and uses no turn
        page.ivCarveUp.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back at once leaves the ad's clock under 15 s, so this close pays nothing.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertEquals("未观看完整视频~", toast());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        for (int i = 0; i < 3; i++) {
            page.ivCarveUp.performClick();
            watchAd();
            // before holds the running total so got is only this round's pay, which must lie
            // between 188 and 666 and is then added to coins.
            int before = coins;
            // Waiting for the CoinRewardDialog means the server has paid before the balance is
            // read.
            TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CoinRewardDialog);
            int got = TestServer.store().coins(user.id) - before;
            assertTrue(got >= 188 && got <= 666);
            assertEquals("恭喜你获得" + got + "金币", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
            coins += got;
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        page.ivCarveUp.performClick();
        // The fourth tap shows this toast straight away, with no ad.
        assertEquals("今日瓜分次数已用完，请明日再来~", toast());
        // settle leaves time for any late payment, so the equality shows the fourth tap paid
        // nothing.
        TestServer.settle(200);
        assertEquals(coins, TestServer.store().coins(user.id));
    }

    @Test
    public void eggAndActivityBoxesUnlockByDegree() {
        Store.User user = TestServer.login("13800000003", "活跃");
        // Six REPORT bumps give an activity degree of 30, five per bump; the one more bump below
        // raises it to 35.
        for (int i = 0; i < 6; i++) TestServer.store().bump(user.id, "REPORT");
        TaskActivity page = openTaskPage();
        TestServer.waitFor(() -> "30".equals(page.tvActivityDegree.getText().toString()));
        // At 30 the first egg option is open and the second stays locked.
        assertTrue(page.eggDareLayout.option1Layout.isEnabled());
        assertFalse(page.eggDareLayout.option2Layout.isEnabled());
        // Child 1 of the reward row is the box checked here; tapped at degree 30 it stays
        // unclaimed.
        View box1 = page.activityRewardLayout.getChildAt(1);
        box1.performClick();
        assertFalse(TaskStateManager.getInstance().isActivityRewardReceived(app, 1));

        TestServer.store().bump(user.id, "REPORT");
        controller.pause().resume();
        TestServer.waitFor(() -> "35".equals(page.tvActivityDegree.getText().toString()));
        // At 35 the box's progress hint is hidden, and a tap now starts the ad that pays it.
        assertEquals(View.GONE, box1.findViewById(R.id.task_gift_progress_hint_tv).getVisibility());
        box1.performClick();
        watchAd();
        TestServer.waitFor(() -> TaskStateManager.getInstance().isActivityRewardReceived(app, 1));
        assertEquals("已领取", ((TextView) box1.findViewById(R.id.task_gift_state_tv)).getText().toString());

        page.eggDareLayout.option1Layout.performClick();
        watchAd();
        TestServer.waitFor(() -> TaskStateManager.getInstance().isEggRewardReceived(app, 1));
        // The claimed egg is recorded in TaskStateManager and its label changes; a second tap the
        // same day only toasts.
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
        // The chest is opened by dispatching a raw DOWN then UP pair 50 ms apart at (5, 5) rather
        // than by performClick; the same pair is reused for every later touch.
        android.view.MotionEvent down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0);
        page.flTreasure.dispatchTouchEvent(down);
        page.flTreasure.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
        // The countdown starts when the chest opens, so it already reads 29:59 before the chest's
        // reward is taken.
        assertEquals("29:59", page.tvTreasureCountdown.getText().toString());
        Dialog chest = ShadowDialog.getLatestDialog();
        assertNotNull(chest.findViewById(R.id.tv_action));
        chest.findViewById(R.id.tv_action).performClick();
        watchAd();
        TestServer.waitFor(() -> TestServer.store().coins(user.id) > coins);
        // After the ad the countdown is still in its first minute, so taking the reward did not
        // restart the wait.
        assertTrue(page.tvTreasureCountdown.getText().toString().startsWith("29:"));
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.tv_title).startsWith("恭喜你获得"));

        // not due again until the half hour has passed
        Dialog last = ShadowDialog.getLatestDialog();
        page.flTreasure.dispatchTouchEvent(down);
        page.flTreasure.dispatchTouchEvent(up);
        // While the wait runs, a touch opens no new dialog.
        assertEquals(last, ShadowDialog.getLatestDialog());
        // Saving a treasure time 1801000 ms back, thirty minutes and one second, puts the chest
        // past its wait; one idle second lets the countdown clear its text, and the next touch
        // offers "开启宝箱" again.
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
        // One counted play makes the first medal claimable, shown as "待领取".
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
        // Tapping the second medal first is part of the check: the balance afterward rises by
        // exactly 108, the first medal's pay, and nothing more.
        second.performClick();
        tip.performClick();
        TestServer.waitFor(() -> "已领取".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_task_tip)).getText().toString()));
        assertEquals(coins + 108, TestServer.store().coins(user.id));
        // Tapping the claimed first row again pays nothing, and the locally stored task_status of
        // 1 marks it claimed.
        list.getChildAt(0).performClick();
        TestServer.settle(300);
        assertEquals(coins + 108, TestServer.store().coins(user.id));
        assertEquals(1, TaskStateManager.getInstance().getMedals(app).get(0).task_status);
    }

    @Test
    public void taskCenterListsItsTasks() {
        TestServer.login("13800000006", "任务");
        // isOpenTaskCenter is a static switch read as the page builds, so it is set before opening
        // for the task center row to show.
        MyApplication.isOpenTaskCenter = true;
        TaskActivity page = openTaskPage();
        assertEquals(View.VISIBLE, page.rlTaskCenter.getVisibility());
        com.bridato.banavideo.ui.withdraw.TaskCenterActivity center =
                open(page.tvGoTask::performClick, com.bridato.banavideo.ui.withdraw.TaskCenterActivity.class);
        // Idling runs the center's posted list load before the adapter is counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = center.findViewById(R.id.recyclerView);
        assertTrue(list.getAdapter().getItemCount() > 0);
        assertEquals(center.getResources().getColor(R.color.black), center.tvRightNext.getCurrentTextColor());
    }

    /** The task list's video task pays three times a day; "go comment" leaves the page until a comment was rewarded. */
    @Test
    public void videoTaskPaysThreeTimesAndGoCommentLeavesThePage() {
        Store.User user = TestServer.login("13800000007", "做任务");
        TaskActivity page = openTaskPage();
        // The video task shows its count as done over 3; the poll waits for a fresh user's 0/3.
        TestServer.waitFor(() -> "看视频赚钱(0/3)".equals(page.tvDoubleVideo.getText().toString()));
        TestServer.waitFor(() -> page.signDays == 1);
        int coins = TestServer.store().coins(user.id);
        // Each round taps, watches the ad and waits for the counter to reach i; shown is a new
        // final String each round so the lambda can capture it.
        for (int i = 1; i <= 3; i++) {
            page.tvWatchVideo.performClick();
            watchAd();
            String shown = "看视频赚钱(" + i + "/3)";
            TestServer.waitFor(() -> shown.equals(page.tvDoubleVideo.getText().toString()));
        }
        TestServer.waitFor(() -> "已完成".equals(page.tvWatchVideo.getText().toString()));
        // 1500 over three rounds is 500 each, the same 500 a TASK_VIDEO income check pays in the
        // popup-switch test.
        assertEquals(coins + 1500, TestServer.store().coins(user.id));
        Dialog last = ShadowDialog.getLatestDialog();
        // Once the task reads "已完成", a tap opens no ad.
        page.tvWatchVideo.performClick();
        assertEquals(last, ShadowDialog.getLatestDialog());

        assertEquals("去评论", page.btnPublishArticle.getText().toString());
        // "去评论" finishes the page; after markVideoCommentShown the reopened page shows "已完成" and
        // its tap no longer leaves.
        page.btnPublishArticle.performClick();
        assertTrue(page.isFinishing());
        TaskStateManager.getInstance().markVideoCommentShown(app);
        TaskActivity again = openTaskPage();
        TestServer.waitFor(() -> "已完成".equals(again.btnPublishArticle.getText().toString()));
        again.btnPublishArticle.performClick();
        assertFalse(again.isFinishing());
    }

    /** The store-rating task uploads the chosen screenshot and files it as an APP_STORE opinion. */
    @Test
    public void storeRatingUploadsTheScreenshot() throws Exception {
        Store.User user = TestServer.login("13800000008", "好评");
        TaskActivity page = openTaskPage();
        page.tvStoreScore.performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("应用商店好评", text(info, R.id.tv_title));
        info.findViewById(R.id.tv_action).performClick();
        // The rating dialog's action starts PictureSelectorActivity, which is then built from that
        // recorded Intent.
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), pick.getComponent().getClassName());
        File shot = new File(app.getFilesDir(), "score.png");
        Files.write(shot.toPath(), picture());
        // TestGallery.fill lists the file in the picker and choose picks index 0, which hands it
        // to the page and starts the upload behind loadingDialog.
        TestGallery.fill(shot);
        TestGallery.choose(Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get(), 0);
        assertTrue(page.loadingDialog.isShowing());
        // The toast marks the upload's end, by which point the loading dialog is closed.
        TestServer.waitFor(() -> "上传成功，审核通过将自动发放金币~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.loadingDialog.isShowing());
        // The newest opinion on the server must carry this user's id, the APP_STORE type and a
        // picture URL under the server's /files/ path.
        JsonObject opinion = TestServer.store().opinions.get(TestServer.store().opinions.size() - 1);
        assertEquals(user.id, opinion.get("userId").getAsString());
        assertEquals("APP_STORE", opinion.get("opinionTypeEnum").getAsString());
        assertTrue(opinion.get("picUrl").getAsString().startsWith(TestServer.server.baseUrl() + "/files/"));
    }

    /** The turntable waits for its five pictures (from cdn.url), spins after a watched ad, records the win, pays gold, runs out. */
    @Test
    public void turntableSpinsRecordsAWinAndRunsOut() throws Exception {
        Store.User user = TestServer.login("13800000009", "转盘");
        // isAwardGuide is static and makes the turntable row visible; the finally sets it back to
        // false so later tests see it off.
        MyApplication.isAwardGuide = true;
        try {
            TaskActivity page = openTaskPage();
            assertEquals(View.VISIBLE, page.rlTurnTable.getVisibility());
            TestServer.waitFor(() -> page.signDays == 1);
            int coins = TestServer.store().coins(user.id);
            TurnTableActivity table = open(page.btnTurnTable::performClick, TurnTableActivity.class);
            // The draw button stays disabled until the five pictures have loaded from cdn.url.
            TestServer.waitFor(() -> table.drawButton.isEnabled());
            assertEquals("5", table.chanceCountText.getText().toString());
            table.drawButton.performClick();
            watchAd();
            // Nine idle seconds let the spin finish before the win is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
            // The first win record is the prize just drawn; the balance grows by its gold only
            // when isGold is true and stays put otherwise.
            TurnTableEntity won = CacheStore.getTurnTableWinRecord().get(0);
            assertEquals("恭喜你抽中" + won.name, text(ShadowDialog.getLatestDialog(), R.id.tv_title));
            assertEquals("4", table.chanceCountText.getText().toString());
            TestServer.waitFor(() -> TestServer.store().coins(user.id) == coins + (won.isGold() ? won.gold : 0));
            table.handButton.performClick();
            assertEquals(won.name, ((TurnTableDialog) ShadowDialog.getLatestDialog()).adapter.getData().get(0).name);

            // The one draw used plus four more counted makes five for the day, the chance count
            // shown at the start, so the next tap opens nothing and the content's last line shows
            // how to earn more draws.
            for (int i = 0; i < 4; i++) CacheStore.addTurnTableDailyCount();
            Dialog last = ShadowDialog.getLatestDialog();
            table.drawButton.performClick();
            assertEquals(last, ShadowDialog.getLatestDialog());
            ViewGroup content = table.findViewById(R.id.content);
            assertEquals("观看首页视频获取活跃度增加抽奖次数", ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString());
        } finally {
            MyApplication.isAwardGuide = false;
        }
    }

    /** "活动" opens the carve-up page, whose bubble pays after an ad and then waits out its 99 s; "新手任务" goes to the content SDK. */
    @Test
    public void activityEntryOpensCarveUpWhoseBubblePaysThenCoolsDown() {
        Store.User user = TestServer.login("13800000010", "瓜分金豆");
        TaskActivity page = openTaskPage();
        TestServer.waitFor(() -> page.signDays == 1);
        int coins = TestServer.store().coins(user.id);
        // Takes the count before the tap; the "新手任务" tap must raise it by exactly one.
        int sdkOpens = g.f.o.j.b.b.opened();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.tvDoTask.performClick();
        assertEquals(sdkOpens + 1, g.f.o.j.b.b.opened());

        CarveUpGoldBeanActivity carve = open(page.findViewById(R.id.btn_activity_entry)::performClick, CarveUpGoldBeanActivity.class);
        // The bubbles are only used once the page's background image has loaded.
        TestServer.waitFor(() -> carve.bgImageView.getDrawable() != null);
        View bubble = carve.goldLayout.getChildAt(0);
        TextView countdown = bubble.findViewById(R.id.ctd_text);
        assertEquals("瓜分TA", countdown.getText().toString());
        bubble.performClick();
        watchAd();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CoinRewardDialog);
        int got = TestServer.store().coins(user.id) - coins;
        // The bubble pays between 128 and 300 after its ad, then counts down from "99s" and adds
        // the amount to the gold number text.
        assertTrue(got >= 128 && got <= 300);
        assertEquals("恭喜你获得" + got + "金币", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
        assertEquals("99s", countdown.getText().toString());
        assertTrue(carve.goldNumText.getText().toString().contains("" + got));

        Dialog last = ShadowDialog.getLatestDialog();
        // While the bubble counts down, a tap opens no dialog.
        bubble.performClick();
        assertEquals(last, ShadowDialog.getLatestDialog());
    }

    /** The app tasks come from the address in tasks.url, in place of the code's fixed host. */
    @Test
    public void appTasksComeFromTheTasksAddress() {
        // Gives the server a one-entry task list to return; the finally restores the config and
        // clears tasks.url.
        TestServer.store().setConfig("", "[{\"id\":\"7\",\"appName\":\"任务应用\"}]");
        System.setProperty("tasks.url", TestServer.server.baseUrl());
        try {
            List<String> answers = new java.util.ArrayList<>();
            // getAppTasks answers asynchronously, so each answer is collected into the list and
            // the list is polled.
            ApiService.getInstance().getAppTasks(0, "13800000014").subscribe(answers::add);
            TestServer.waitFor(() -> !answers.isEmpty());
            assertTrue(answers.get(0), answers.get(0).contains("任务应用"));
        } finally {
            System.clearProperty("tasks.url");
            TestServer.store().setConfig("", "");
        }
    }

    /** The task settings switch decides whether a task check's coins pop up; a failed check shows the server's word. */
    @Test
    public void rewardPopupSwitchDecidesTheTaskCheckPopup() {
        Store.User user = TestServer.login("13800000011", "弹窗");
        int coins = TestServer.store().coins(user.id);
        // The settings screen is reached through the ARouter path "/task/setting", and its switch
        // starts off.
        TaskSettingActivity settings = open(() -> ARouter.getInstance().build("/task/setting").navigation(), TaskSettingActivity.class);
        assertFalse(settings.sbTask.isChecked());
        settings.sbTask.performClick();
        assertTrue(TaskStateManager.getInstance().isPopRewardDialog(app));
        // With the switch on, the check pays TASK_VIDEO's 500 and shows a CoinRewardDialog.
        TaskStateManager.getInstance().fetchAndShowIncome("TASK_VIDEO", settings);
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CoinRewardDialog);
        assertEquals("恭喜你获得500金币", text(ShadowDialog.getLatestDialog(), R.id.tv_title));

        Dialog last = ShadowDialog.getLatestDialog();
        settings.sbTask.performClick();
        assertFalse(TaskStateManager.getInstance().isPopRewardDialog(app));
        TaskStateManager.getInstance().fetchAndShowIncome("TASK_VIDEO", settings);
        // With it off the second check still pays, making 1000 in all, and settle shows no new
        // dialog appeared.
        TestServer.waitFor(() -> TestServer.store().coins(user.id) == coins + 1000);
        TestServer.settle(100);
        assertEquals(last, ShadowDialog.getLatestDialog());

        // An unknown task name fails and the server's message "任务不存在" is shown as a toast.
        TaskStateManager.getInstance().fetchAndShowIncome("NO_SUCH_TASK", settings);
        TestServer.waitFor(() -> "任务不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The permission page lists its twelve entries, privacy ones first under one heading. */
    @Test
    public void permissionPageListsTwelveEntries() {
        TaskPermissionActivity permissions = open(() -> ARouter.getInstance().build("/task/permission").navigation(), TaskPermissionActivity.class);
        // Idling a second lets the list lay out its rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = permissions.findViewById(R.id.recycler_view);
        assertEquals(12, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.tv_category);
        assertEquals("隐私权限", first.getText().toString());
        assertEquals(View.VISIBLE, first.getVisibility());
        // Only bound rows have holders, so the list is scrolled to 5 and then 6 before they are
        // read; row 5 opens the second heading and row 6 hides its own, so the privacy group is
        // rows 0 to 4.
        list.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView regular = list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tv_category);
        assertEquals("常规权限", regular.getText().toString());
        assertEquals(View.VISIBLE, regular.getVisibility());
        list.scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.tv_category).getVisibility());
    }

    /**
     * Each page of the player counts; a round of playing offers the reading timer's coins,
     * which pay through a reward ad, and an ad that was tapped reports the watching.
     */
    @Test
    public void playerCountsPagesAndTimeRewardReportsATappedAd() {
        Store.User user = TestServer.login("13800000012", "刷视频");
        for (int i = 0; i < 4; i++) {
            // Four video articles give the feed more than one page to swipe to.
            TestServer.store().addArticle(user.id, "VIDEO", "任务视频" + i, "", Collections.singletonList("http://img/" + i + ".png"));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // VideoFeedTest.find locates the home fragment; tab 0 is selected, then the non-follow
        // CommVideoListFragment is picked from its child fragments.
        VideoHomeFragment home = (VideoHomeFragment) VideoFeedTest.find(main.getSupportFragmentManager(), VideoHomeFragment.class);
        home.tabViews[0].performClick();
        TestServer.settle(50);
        CommVideoListFragment list = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof CommVideoListFragment && !((CommVideoListFragment) f).followTab) list = (CommVideoListFragment) f;
        }
        VideoFeedTest.shown(list);
        TestServer.settle(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15)); // the first video plays to its end
        int plays = TaskStateManager.getInstance().getPlayVideoCount(app);
        // list is reassigned in the loop and so is not effectively final; feed is the copy the
        // lambda captures.
        CommVideoListFragment feed = list;
        RecyclerView rv = feed.listView.getRecyclerView();
        // A smooth scroll animates on the main looper, so each poll below idles 100 ms to move it
        // on until position 1 is current.
        rv.smoothScrollBy(0, rv.getHeight()); // a swipe to the next page
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return feed.currentPosition == 1;
        });
        // Landing on the second page counts exactly one more play.
        assertEquals(plays + 1, TaskStateManager.getInstance().getPlayVideoCount(app));

        int coins = TestServer.store().coins(user.id);
        // Idling ROUND_MILLIS runs one reading-timer round, which offers ROUND_COINS in a
        // CoinRewardDialog2 and stores the same amount under "home_timer_coins".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ReadingTimer.ROUND_MILLIS));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof CoinRewardDialog2);
        assertEquals("恭喜你获得" + ReadingTimer.ROUND_COINS + "金币", text(offer, R.id.tv_title));
        assertEquals(ReadingTimer.ROUND_COINS, SpUtils.getInt(app, "home_timer_coins"));
        offer.findViewById(R.id.tv_action).performClick();
        // The coins are only paid through the ad; watching it with a tap credits ROUND_COINS and
        // files exactly one REPORT for this user.
        watchAd(true);
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CoinRewardDialog);
        assertEquals(coins + ReadingTimer.ROUND_COINS, TestServer.store().coins(user.id));
        TestServer.waitFor(() -> TestServer.store().count(user.id, "REPORT") == 1);
    }
}
