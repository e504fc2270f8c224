/*
 * Robolectric tests of the settings screen and the screens it opens (about, feedback, invitation
 * and the debug tools), checked against the TestServer store, toasts, the clipboard and started
 * intents. The server is started once per class, and each test keeps the application and records
 * consent. tap moves the emulated clock on one second, clicks, and runs the main looper. next
 * waits for an activity intent on the application and takes it off the queue, and follow checks
 * that intent's class and builds that screen. settings() reaches the settings screen through tab 4
 * of the main screen. debugScreen marks the application debuggable and runs its onCreate again
 * before the long-press on the settings title.
 */
package com.bridato.banavideo.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.MainActivity;
import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.TestServer;
import com.bridato.banavideo.dialog.BottomShareDialog;
import com.bridato.banavideo.dialog.ReportDialog;
import com.bridato.banavideo.ui.login.EnvironmentConstantActivity;
import com.bridato.banavideo.ui.login.PromoteListFragment;
import com.bytedance.novel.NovelSDK;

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

import java.io.File;
import java.time.Duration;

import app.config.Router;
import app.tools.helper.SpUtils;
import appserver.AppServer;
import appserver.Store;
import common.config.AdConfigManager;

/** Settings, feedback, invitation and the debug tools, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private MyApplication app;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void consent() throws Exception {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        TestServer.consented();
    }

    /**
     * Static so the static share helper can use it as well. Because the clock advances first,
     * consecutive taps are always at least a second apart on the emulated clock.
     */
    static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        // The test peeks so that waiting leaves the intent queued, then takes it off with the
        // following get. Each call therefore consumes exactly one started activity.
        TestServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private <T extends Activity> T follow(Class<T> screen) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the captured intent, so any extras the caller set reach it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private SettingActivity settings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.iv_setting));
        return follow(SettingActivity.class);
    }

    /** The debug screen, by a long-press on the Settings title of a debuggable build. */
    private EnvironmentConstantActivity debugScreen() {
        // The flag is set before onCreate runs again, so anything the application reads at
        // start-up sees a debuggable build.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        app.onCreate();
        settings().tvTitle.performLongClick();
        return follow(EnvironmentConstantActivity.class);
    }

    @Test
    public void togglesAreStoredAndReadBack() {
        // Notifications are turned off at system level, so the notification switch starts
        // unchecked and must still read unchecked after resume.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(4);
        tap(main.findViewById(R.id.iv_setting));
        // The controller is kept so the screen can be paused and resumed later to make it read its
        // state again.
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class, next()).setup();
        SettingActivity s = c.get();
        assertTrue(s.adShowSb.isChecked());
        s.adShowSb.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdConfigManager.getInstance().isShowAd());
        assertEquals("温馨：关闭后将影响您的个人收益~", ShadowToast.getTextOfLatestToast());
        s.notifySb.setChecked(true);
        // Checking the notification switch opens the system notification settings; it does not
        // store a value.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next().getAction());
        c.pause().resume();
        assertFalse(s.adShowSb.isChecked());
        // The system setting is still off, so after resume the switch falls back to unchecked.
        assertFalse("re-read from the system", s.notifySb.isChecked());
    }

    @Test
    public void aboutShowsVersion() {
        tap(settings().layoutAbout);
        AboutActivity about = follow(AboutActivity.class);
        assertEquals("版本  1.0.0", about.tvVersion.getText().toString());
    }

    @Test
    public void feedbackReachesServerAndEmptyIsRefused() {
        TestServer.login("13700000001", "fb");
        tap(settings().layoutSuggest);
        FeedbackActivity fb = follow(FeedbackActivity.class);
        // An empty description is submitted, and after 300 ms the store must still hold no
        // feedback.
        tap(fb.tvRightNext);
        TestServer.settle(300);
        assertTrue(TestServer.store().opinions.isEmpty());
        fb.etDesc.setText("more videos please");
        tap(fb.tvRightNext);
        TestServer.waitFor(fb::isFinishing);
        // The first stored opinion carries the typed text in its "content" field.
        assertEquals("more videos please", TestServer.store().opinions.get(0).get("content").getAsString());
    }

    @Test
    public void inviteCodeBindsInviterOnServer() {
        Store.User inviter = TestServer.store().addUser("13700000002", "boss");
        Store.User me = TestServer.login("13700000003", "new");
        // The clock moves on as tap would, because this screen is opened through the Router and
        // not by a click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Router.INSTANCE.openInviteInput();
        InputInvitationActivity in = follow(InputInvitationActivity.class);
        // A code that belongs to no user must give the toast for a missing inviter, and the screen
        // stays open.
        in.etCode.setText("999");
        tap(in.tvSubmit);
        TestServer.waitFor(() -> "邀请人不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The account is padded with spaces, and the lookup must still succeed.
        in.etCode.setText(" " + inviter.account + " ");
        tap(in.tvSubmit);
        TestServer.waitFor(in::isFinishing);
        assertEquals(inviter.id, me.parentId);
    }

    @Test
    public void environmentSwitchWritesUrlAndNextCallGoesThere() throws Exception {
        // A second server, separate from TestServer's, to show where requests go after the switch.
        AppServer other = AppServer.start(0);
        try {
            EnvironmentConstantActivity env = debugScreen();
            env.customUrlEdit.setText(other.baseUrl().replace("http://", ""));
            tap(env.confirmButton);
            assertEquals(other.baseUrl(), SpUtils.getString(app, "environment_url"));
            assertTrue(env.isFinishing());

            // Running onCreate again acts as the next start, so the stored URL is picked up.
            app.onCreate(); // the app's next start
            env = Robolectric.buildActivity(EnvironmentConstantActivity.class).setup().get();
            env.debugLabel.performLongClick();
            TestServer.waitFor(() -> other.store().debugTriggers == 1);
            // The debug trigger reaches only the new server; TestServer's count stays 0.
            assertEquals(0, TestServer.store().debugTriggers);
        } finally {
            other.stop();
        }
    }

    @Test
    public void withdrawAuditApprovesPendingWithdrawal() {
        Store.User admin = TestServer.login("13700000004", "admin");
        admin.admin = true;
        // A pending withdrawal of -10000 coins, set to way ALIPAY, money 1.00 and verify DEAL,
        // gives the audit list exactly one row.
        Store.CoinLog l = TestServer.store().addCoins(admin.id, -10000, "WITHDRAW", "提现", false);
        l.way = "ALIPAY";
        l.money = "1.00";
        l.verify = "DEAL";
        EnvironmentConstantActivity env = debugScreen();
        tap(env.findViewById(R.id.tv_withdraw));
        RecyclerView list = env.findViewById(R.id.recycler_view);
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand at 1080×1920 so that position 0 has a bound
        // view holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_pass));
        TestServer.waitFor(() -> "SUCCESS".equals(l.verify));
        TestServer.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void promoteListShowsServersInvitees() {
        Store.User me = TestServer.login("13700000005", "promoter");
        // Two users have this user as parent and the third has none, so the invitee list must hold
        // 2. Searching one mobile number then narrows it to 1.
        for (String m : new String[]{"13711110001", "13711110002"}) TestServer.store().addUser(m, null).parentId = me.id;
        TestServer.store().addUser("13711110003", null);
        EnvironmentConstantActivity env = debugScreen();
        tap(env.promoteButton);
        PromoteListFragment promote = (PromoteListFragment) env.getSupportFragmentManager()
                .findFragmentByTag(PromoteListFragment.class.getName());
        assertNotNull(promote);
        TestServer.waitFor(() -> promote.adapter.getData().size() == 2);
        promote.searchEdit.setText("13711110001");
        tap(promote.searchButton);
        TestServer.waitFor(() -> promote.adapter.getData().size() == 1);
        assertEquals("13711110001", promote.adapter.getData().get(0).userMobile);
    }

    private String clipboard() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void settingsShowVersionAndRowsWithoutCaseStay() {
        SettingActivity s = settings();
        // The row named tvReplaceAvatar is expected to show the version text.
        assertEquals("version 1.0.0", s.tvReplaceAvatar.getText().toString());
        // None of these rows may start an activity.
        for (View row : new View[]{s.layoutNotification, s.layoutPrivacy, s.layoutGeneral}) tap(row);
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void updateCheckAndClearCache() {
        // The static flag is reset in finally so later tests see it false. With the flag false,
        // the update row shows no toast.
        MyApplication.isStoreReview = true;
        try {
            SettingActivity s = settings();
            tap(s.layoutUpdate);
            assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
            tap(s.layoutCache);
            assertEquals("缓存已清空", ShadowToast.getTextOfLatestToast());
        } finally {
            MyApplication.isStoreReview = false;
        }
        ShadowToast.reset();
        tap(settings().layoutUpdate); // video mode: the upgrade SDK's own check
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qqGroupCopiesNumberOrOpensQq() {
        SettingActivity s = settings();
        tap(s.findViewById(R.id.layout_feedback));
        Dialog d = ShadowDialog.getLatestDialog();
        tap(d.findViewById(R.id.tv_copy));
        assertEquals("123456789", clipboard());
        assertEquals("已复制QQ群", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
        tap(s.findViewById(R.id.layout_feedback));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_join_qq));
        // Joining opens a URI with the mqqapi scheme.
        assertTrue(next().getDataString().startsWith("mqqapi://card/show_pslcard?"));
    }

    @Test
    public void inviteCopiesShareTextThenOpensWechat() {
        Store.User me = TestServer.login("13700000006", "inviter");
        tap(settings().layoutInvite);
        InvitationFriendActivity invite = follow(InvitationFriendActivity.class);
        // The account is split every three characters. For example, "13700000006" becomes "137 000
        // 000 06", shown after the full-width colon.
        assertEquals("：" + me.account.replaceAll("(.{3})", "$1 "), invite.tvInviteCopy.getText().toString());
        ComponentName wx = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // A WeChat launcher activity is registered so the invite flow finds one, and the intent it
        // starts can be compared with `wx`.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(wx);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(wx, launcher);
        tap(invite.tvWechat);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(clipboard().contains("填我邀请码【" + me.account + "】"));
        assertEquals(wx, next().getComponent());
        assertEquals("已复制，快去微信粘贴邀请好友吧~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void novelRowOpensTheReaderSdk() {
        // The static flag makes the novel row visible, and each tap raises NovelSDK's opened count
        // by one. With the flag reset in finally, the row is GONE.
        MyApplication.isAwardGuide = true;
        try {
            SettingActivity s = settings();
            assertEquals(View.VISIBLE, s.layoutNovel.getVisibility());
            int before = NovelSDK.openedCount();
            tap(s.layoutNovel);
            assertEquals(before + 1, NovelSDK.openedCount());
        } finally {
            MyApplication.isAwardGuide = false;
        }
        assertEquals(View.GONE, settings().layoutNovel.getVisibility());
    }

    private static BottomShareDialog share(SettingActivity s) {
        tap(s.findViewById(R.id.layout_share));
        // The share sheet is a fragment found by its tag, not a Dialog from ShadowDialog.
        return (BottomShareDialog) s.getSupportFragmentManager().findFragmentByTag("dialog_BottomShareDialog");
    }

    /** The share sheet's WeChat and Moments reach WeChat with the icon, QQ saves it, 举报 reports. */
    @Test
    public void shareRowSharesTheIconAndReports() {
        // Storage permissions are granted so the QQ option can write the icon to thumbPath.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingActivity s = settings();
        for (int target : new int[]{R.id.layout_wechat, R.id.layout_wechat_moments}) {
            // The toast is reset on each pass, so the wait sees this target's toast and not the
            // one from the pass before.
            ShadowToast.reset();
            tap(share(s).getView().findViewById(target));
            TestServer.waitFor(() -> "分享已取消".equals(ShadowToast.getTextOfLatestToast())); // WeChat's answer
        }
        BottomShareDialog share = share(s);
        tap(share.qqLayout);
        TestServer.waitFor(() -> share.thumbPath != null && new File(share.thumbPath).length() > 0);
        tap(share.saveLayout);
        // Save opens the report dialog, found by tag, and choosing fraud gives the success toast.
        tap(((ReportDialog) s.getSupportFragmentManager().findFragmentByTag("dialog_ReportDialog")).tvFraud);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }
}
