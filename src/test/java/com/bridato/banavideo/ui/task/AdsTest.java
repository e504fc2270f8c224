package com.bridato.banavideo.ui.task;

import static com.bridato.banavideo.TestServer.settle;
import static com.bridato.banavideo.TestServer.store;
import static com.bridato.banavideo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bridato.banavideo.R;
import com.bridato.banavideo.TestServer;
import com.bridato.banavideo.entity.AdvertEntity;
import com.bridato.banavideo.ui.home.IncomeActivity;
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

import adsdk.util.AdGuard;
import app.dialog.CoinRewardDialog;
import app.dialog.SignInDialog;
import app.helper.TaskStateManager;
import appserver.Store;

/** Issue 16: reward ads from the task page's sign-in, their fallbacks and the server-side reward. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    Store.User user;
    TaskActivity task;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void setUp() {
        TestServer.freshStatics();
        user = TestServer.login("13800000002", "广告");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        task = Robolectric.buildActivity(TaskActivity.class).setup().get();
        settle(300);
    }

    @After
    public void tearDown() {
        TTAdSdk.loadFails = KsAdSDK.loadFails = GDTAdSdk.loadFails = false;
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

    /** A1, I10: CSJ fails, so KS (next in the order) plays; watched through, its 108 coins are saved on the server. */
    @Test
    public void failedSourceFallsToNextAndRewardIsSaved() {
        TTAdSdk.loadFails = true;
        int before = store().coins(user.id);
        tap(task.tvGoSign);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_action));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // AdGuard: another ad asked for within a second is refused, no second confirm dialog
        task.tvGoSign.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_action).performClick();
        settle(100);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SignInDialog);
        tap(confirm.findViewById(R.id.btn_confirm));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertSame(Dialog.class, ad.getClass());
        settle(15100); // watched for at least 15 s (real time)
        ad.dismiss();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CoinRewardDialog);
        assertEquals(before + 108, store().coins(user.id));
    }

    /** A1: every source failing ends in the caller's error. */
    @Test
    public void allSourcesFailing() {
        TTAdSdk.loadFails = KsAdSDK.loadFails = GDTAdSdk.loadFails = true;
        int before = store().coins(user.id);
        watchAfterSignIn();
        settle(300);
        assertEquals("请重试~", ShadowToast.getTextOfLatestToast());
        assertEquals(before, store().coins(user.id));
    }

    /** A2: with all three click counters past 20 the full-screen ad plays and the reward is saved on the server. */
    @Test
    public void countersPastLimitGiveFullScreenAndServerReward() {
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

    /** A5: entering the income page when TouchSimulator says so shows the interstitial and marks it shown. */
    @Test
    public void interstitialOnIncomePage() {
        assertFalse(TaskStateManager.getInstance().isShowWithdrawInteraction(task));
        tap(task.findViewById(R.id.rl_header));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class, next).setup().get();
        settle(300);
        assertSame(Dialog.class, ShadowDialog.getLatestDialog().getClass());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TaskStateManager.getInstance().isShowWithdrawInteraction(income));
    }
}
