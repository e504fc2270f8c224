/*
 * Drives the app's startup end to end under Robolectric against a local AppServer. It covers the
 * privacy consent dialogs, and MyService applying server config, prefetching the first video page
 * and seeding medals. It also covers the bottom tabs, the message tab, publishing a post and the
 * logout after a failed update. The server starts once per class, before the app exists. Static
 * guards and app statics are reset around each test, so one test's clicks and config do not leak
 * into the next. Network answers arrive on other threads, so tests poll with waitFor while idling
 * the main looper.
 */
package com.bridato.banavideo;

import static com.bridato.banavideo.TestServer.store;
import static com.bridato.banavideo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.event.JumpUserDynamicEvent;
import com.bridato.banavideo.service.MyService;
import com.bridato.banavideo.ui.home.MessageFragment;
import com.bridato.banavideo.ui.home.VideoHomeFragment;
import com.bridato.banavideo.ui.task.CommVideoListFragment;
import com.bridato.banavideo.ui.mine.MineDynamicFragment;
import com.bridato.banavideo.ui.publish.PublishActivity;
import com.bridato.banavideo.ui.task.MessageDetailActivity;
import com.bridato.banavideo.video.bean.LittleMineVideoInfo;
import com.bridato.banavideo.widget.HomeViewpager;
import com.bridato.mine_module.MineApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.dialog.AgreementDialog;
import app.draft.DraftManager;
import app.dialog.ConfirmDialog3;
import app.dialog.PermissionDialog;
import app.dialog.PrivacyDialog;
import app.dialog.PrivacyDialog2;
import app.helper.TaskStateManager;
import app.helper.TouchSimulator;
import app.tools.helper.SpUtils;
import common.config.AdConfigManager;

/** The app's start: consent, MyService's config, prefetch and medals, tabs, messages, update. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before the application is created, so the api.base.url property already points at
        // the test server when the app reads it.
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void resetGuards() throws Exception {
        // Clears the double-tap guards' last times, reopens ButterKnife's click guard and points
        // ARouter at this test's application.
        TestServer.freshStatics();
    }

    @After
    public void resetStatics() {
        // Tests set these statics directly or through the service, so they go back to their
        // defaults. The empty config stops one test's server settings from reaching the next.
        MyApplication.privacyVersion = 0;
        MyApplication.adSplashType = 0;
        MyApplication.isStoreReview = false;
        MyApplication.preLoadVideoData = null;
        TouchSimulator.sampleInterval = 1;
        store().setConfig("", "");
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void click(View v) {
        // Advancing the clock a second keeps the app's double-tap guards from dropping a click
        // that quickly follows another. Idling afterwards runs whatever the click posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches newest first and skips dismissed dialogs. So when a dialog closes and another
        // of the same type reopens, the live one is returned.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return type.cast(dialogs.get(i));
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static ActivityController<MainActivity> consentedStart() {
        // Stores the current privacy version and the notice flag, so the start shows no consent
        // dialogs.
        TestServer.consented();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Runs MyService with the intent that MyApplication started. */
    private static void runService() {
        // Takes the next started service intent, queued by MyApplication at startup; the test
        // fails here unless it names MyService.
        Intent intent = shadowOf(app()).getNextStartedService();
        assertEquals(MyService.class.getName(), intent.getComponent().getClassName());
        // onHandleIntent is called directly, so the service's work runs on the test thread, not on
        // an IntentService worker thread.
        MyService service = Robolectric.buildIntentService(MyService.class, intent).create().get();
        service.onHandleIntent(intent);
    }

    // Privacy dialog, refusal confirmed through ConfirmDialog3, then the one-time notice and permissions.
    @Test
    public void firstStartAsksConsent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Rejecting opens ConfirmDialog3, and cancelling there brings the privacy dialog back to
        // be accepted.
        click(shown(PrivacyDialog.class).findViewById(R.id.tv_reject));
        click(shown(ConfirmDialog3.class).findViewById(R.id.tv_cancel));
        click(shown(PrivacyDialog.class).findViewById(R.id.tv_accept));
        // Accepting counts the first launch.
        assertEquals(1, TaskStateManager.getInstance().getLaunchCount(activity));
        // Confirming the one-time notice stores privacy_notice.
        click(shown(PrivacyDialog2.class).findViewById(R.id.tv_sure));
        assertTrue(SpUtils.getBoolean(activity, "privacy_notice"));
        // A denied phone-state request with request code 1 brings up PermissionDialog.
        activity.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        shown(PermissionDialog.class);

        // A second refusal leaves the app.
        SpUtils.put(activity, "privacy_version", -1);
        // A stored version of -1 no longer matches the current one, so a new MainActivity asks
        // again; this time the user confirms leaving.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(shown(PrivacyDialog.class).findViewById(R.id.tv_reject));
        click(shown(ConfirmDialog3.class).findViewById(R.id.tv_logout));
        assertTrue(again.isFinishing());
    }

    // A raised privacy version shows the agreement once, without asking again.
    @Test
    public void raisedPrivacyVersionShowsAgreement() {
        // Consent was given for version 1 and the notice was seen. With the current version at 2,
        // the start shows AgreementDialog and stores 2, instead of showing the privacy dialog
        // again.
        SpUtils.put(app(), "privacy_version", 1);
        SpUtils.put(app(), "privacy_notice", true);
        MyApplication.privacyVersion = 2;
        Robolectric.buildActivity(MainActivity.class).setup();
        shown(AgreementDialog.class);
        assertEquals(2, SpUtils.getInt(app(), "privacy_version"));
    }

    // The server's config reaches MyApplication's statics and TouchSimulator.
    @Test
    public void serviceAppliesServerConfig() {
        // The service copies isStoreReview and splashType into MyApplication. The test also
        // expects a drawCount of 7 to set TouchSimulator.sampleInterval to 3.
        store().setConfig("{\"isStoreReview\":true,\"splashType\":5,\"drawCount\":7}", "");
        runService();
        // Polls for up to ten seconds, because the config answer arrives from another thread.
        waitFor(() -> TouchSimulator.sampleInterval == 3);
        assertTrue(MyApplication.isStoreReview);
        assertEquals(5, MyApplication.adSplashType);
    }

    // The first video page is prefetched, and the home tab uses it once.
    @Test
    public void servicePrefetchesFirstVideoPage() {
        String author = store().addUser("13900000001", "作者").id;
        for (int i = 0; i < 3; i++) {
            // Three videos with the same title prefix, so the prefetched text can be recognised by
            // it.
            store().addArticle(author, "VIDEO", "预取视频" + i, "", Collections.singletonList("http://assets.example/v.png"));
        }
        runService();
        waitFor(() -> MyApplication.preLoadVideoData != null);
        assertTrue(MyApplication.preLoadVideoData.contains("预取视频"));
        // The home tab consumes the prefetched page on start and leaves an empty string, not null,
        // behind.
        consentedStart();
        waitFor(() -> "".equals(MyApplication.preLoadVideoData));
    }

    // The twelve medals are seeded.
    @Test
    public void serviceSeedsMedals() {
        runService();
        // Twelve medals, the last being the one for 30 minutes of watching.
        assertEquals(12, TaskStateManager.getInstance().getMedals(app()).size());
        assertEquals("累计看30分钟视频", TaskStateManager.getInstance().getMedals(app()).get(11).title);
    }

    // Five tabs; tapping the home tab again reloads the video feed, also after an empty
    // later page; a publish jumps to the mine tab.
    @Test
    public void tabsSwitchRefreshAndJump() {
        String author = store().addUser("13900000005", "刷新者").id;
        // One video before the start, so the first page holds it and the next page comes back
        // empty.
        store().addArticle(author, "VIDEO", "刷新前", "", Collections.singletonList("http://assets.example/v.png"));
        MainActivity activity = consentedStart().get();
        ViewGroup bar = activity.findViewById(R.id.bottom_tab);
        HomeViewpager pager = activity.findViewById(R.id.vp_main);
        VideoHomeFragment home = (VideoHomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The home tab holds two child fragments once loaded, and the first is the video feed.
        waitFor(() -> home.getChildFragmentManager().getFragments().size() == 2);
        CommVideoListFragment feed = (CommVideoListFragment) home.getChildFragmentManager().getFragments().get(0);
        waitFor(() -> feed.page == 1 && feed.listView.canRefresh()); // the next page came back empty
        // A newer video is added on the server. Tapping the already selected home tab must reload
        // the feed so that video appears first.
        String added = store().addArticle(author, "VIDEO", "刷新后", "", Collections.singletonList("http://assets.example/v.png")).id;
        click(bar.getChildAt(0));
        waitFor(() -> added.equals(((LittleMineVideoInfo.VideoListBean) feed.adapter.getDataList().get(0)).articleId));
        // Five tabs, and tab indices map straight to pager pages; JumpUserDynamicEvent switches to
        // page 4.
        assertEquals(5, bar.getChildCount());
        click(bar.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        click(bar.getChildAt(3));
        assertEquals(3, pager.getCurrentItem());
        EventBus.getDefault().post(new JumpUserDynamicEvent());
        assertEquals(4, pager.getCurrentItem());
    }

    // A post published while 我的 → 动态 shows the empty list appears there.
    @Test
    public void publishedPostShowsInMyPosts() throws Exception {
        // A logged-in user opens the mine tab at index 4. The posts fragment is a child of one of
        // the top-level fragments, so it is searched for one level down.
        TestServer.login("13900000005", "发布者");
        MainActivity activity = consentedStart().get();
        click(((ViewGroup) activity.findViewById(R.id.bottom_tab)).getChildAt(4));
        MineDynamicFragment posts = (MineDynamicFragment) activity.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof MineDynamicFragment).findFirst().get();
        // settle waits half a second for the first, empty load, so the list is known to be empty
        // before publishing.
        TestServer.settle(500);
        assertTrue(posts.adapter.getData().isEmpty());
        File pic = new File(app().getCacheDir(), "post.jpg");
        // A small picture file is written to the cache. addPath and buildEditMaps then prepare it
        // for PublishActivity, which is started with an empty intent.
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        DraftManager.getInstance().addPath(pic.getPath());
        DraftManager.getInstance().buildEditMaps();
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, new Intent()).setup().get();
        // Tapping next publishes, and the new post must then appear in the posts list that is
        // already open.
        click(publish.findViewById(R.id.tv_right_next));
        waitFor(() -> posts.adapter.getData().size() == 1);
    }

    // The message tab lists the types; a row opens that type's messages.
    @Test
    public void messageTabListsMessagesByType() {
        String me = TestServer.login("13900000002", "读者").id;
        String from = store().addUser("13900000003", "评论者").id;
        // One message of type "1" from another user.
        store().addMessage(me, "1", from, null, null, "回复了你");
        MainActivity activity = consentedStart().get();
        click(((ViewGroup) activity.findViewById(R.id.bottom_tab)).getChildAt(3));
        MessageFragment fragment = (MessageFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment).findFirst().get();
        // The list shows three rows, one per message type, and row 1 holds the new message's
        // content.
        waitFor(() -> fragment.adapter.getData().size() == 3);
        assertEquals("回复了你", fragment.adapter.getData().get(1).content);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // Tapping that row starts MessageDetailActivity. Its intent is taken from the shadow
        // application and launched by hand.
        click(list.getChildAt(1));
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), intent.getComponent().getClassName());
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.adapter.getData().size() == 1);
        // The detail list shows the sender's nickname.
        assertEquals("评论者", detail.adapter.getData().get(0).nickName);
    }

    // A failed update download logs out.
    @Test
    public void failedUpdateDownloadLogsOut() {
        TestServer.login("13900000004", "更新者");
        consentedStart();
        // The login made before the start survives it, so the logout checked afterwards follows
        // from the failure report below.
        assertTrue(AdConfigManager.getInstance().isLogin());
        com.tencent.bugly.beta.global.e.b.t.onFailed(null, 1, "failed");
        assertFalse(AdConfigManager.getInstance().isLogin());
    }

    // The mine module's application starts on its own.
    @Test
    @Config(application = MineApplication.class)
    public void mineApplicationStarts() {
        // The Config annotation replaces the application class for this test only.
        assertTrue(app() instanceof MineApplication);
    }
}
