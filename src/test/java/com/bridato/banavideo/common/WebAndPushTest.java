/*
 * Robolectric tests drive the in-app web screen, the agreement link on the login screen and the
 * push receiver against a local server that is started once for the whole class. Most tests open a
 * screen through Router, take the intent the application recorded as started, and build that
 * activity from it, so the screen gets exactly the extras the route put in. Web checks read
 * ShadowWebView state: the last loaded URL, the history, the JavaScript interface, the
 * WebViewClient and the long-click listener. Push checks read the intent the receiver starts, the
 * calls recorded by JPushInterface, and the services the manifest resolves.
 */
package com.bridato.banavideo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bridato.banavideo.MainActivity;
import com.bridato.banavideo.R;
import com.bridato.banavideo.TestServer;
import com.bridato.banavideo.jpush.PushMessageReceiver;
import com.bridato.banavideo.jpush.PushService;
import com.bridato.banavideo.ui.login.PasswordLoginActivity;
import com.bridato.banavideo.widget.WSURLSpan;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import app.config.AppConfig;
import app.config.Router;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import shared.app.base.core.view.web.WebJsBridge;

/** The in-app web page, its bridge and links, and push. */
@RunWith(RobolectricTestRunner.class)
public class WebAndPushTest {

    /**
     * The Robolectric application, fetched again before each test; its shadow queues every
     * activity start made through it, and the helpers and tests take those intents from the queue.
     */
    private Application app;

    /**
     * Runs once before any test in the class, so every test talks to the same server instance
     * until stopServer runs after the last one.
     */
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
        // Taken per test because Robolectric sets up a new application environment for each test.
        app = RuntimeEnvironment.getApplication();
        TestServer.consented();
    }


    /**
     * Runs the route, takes the next intent started on the application, asserts it targets screen,
     * then builds that activity from the same intent and takes it through setup(). The clock moves
     * one second first so that two opens in one test never happen at the same instant.
     */
    private <T extends Activity> ActivityController<T> open(Runnable route, Class<T> screen) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        route.run();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // If the route started nothing, the intent is null and this line fails the test.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static WebView webView(Activity page) {
        // Runs the work queued on the main thread during setup before the view is read, so loads
        // started by the screen show up in the shadow.
        shadowOf(Looper.getMainLooper()).idle();
        return page.findViewById(R.id.webView);
    }

    /** The server replacement's answer to GET path. */
    private static String get(String path) throws Exception {
        // path is appended to baseUrl as it is, so it must start with "/". Any status other than
        // 200 fails here, and the body is decoded as UTF-8 so that the Chinese text compares
        // correctly.
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.server.baseUrl() + path).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void serverPageLoadsAndBackGoesBackInThePage() throws Exception {
        String url = TestServer.server.baseUrl() + "/agreement/privacy";
        // Checks the server page first, so that a missing page is not taken for a fault in the
        // screen.
        assertTrue(get("/agreement/privacy").contains("隐私政策"));
        ActivityController<CommWebActivity> c = open(() -> Router.INSTANCE.openWeb(url, "隐私条款"), CommWebActivity.class);
        WebView web = webView(c.get());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("隐私条款", ((TextView) c.get().findViewById(R.id.tv_title)).getText().toString());

        // a link followed inside the page, then back: the page goes back, the screen stays
        shadowOf(web).pushEntryToHistory(url);
        // Two history entries make one step back possible. The first back press calls goBack once
        // and keeps the screen open. The second finds no earlier entry and finishes the activity.
        shadowOf(web).pushEntryToHistory(url + "#more");
        c.get().onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(c.get().isFinishing());
        c.get().onBackPressed();
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void pageCallsOnTheBridgeReachTheApp() {
        ActivityController<CommWebActivity> c = open(
                () -> Router.INSTANCE.openWebLink(TestServer.server.baseUrl() + "/agreement/user", "用户协议"), CommWebActivity.class);
        // "injectedObject" is the name under which the screen registers the bridge; the cast fails
        // if some other object was added under that name.
        WebJsBridge bridge = (WebJsBridge) shadowOf(webView(c.get())).getJavascriptInterface("injectedObject");
        bridge.showToast("来自页面");
        // Lets anything the bridge queued on the main thread run before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("来自页面", ShadowToast.getTextOfLatestToast());
        bridge.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void otherSchemesAreHandedOutsideAndWebLinksStay() {
        ActivityController<CommWebActivity> c = open(
                () -> Router.INSTANCE.openWeb(TestServer.server.baseUrl() + "/agreement/user", "用户协议"), CommWebActivity.class);
        WebView web = webView(c.get());
        // A true return means the WebView does not load the URL; for the tel: scheme the screen
        // instead starts an ACTION_VIEW intent carrying that URI.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086"));
        Intent out = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(Uri.parse("tel:10086"), out.getData());
        // For https the method returns false, so the page loads it itself and nothing new is
        // queued.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/a"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A long-press on an image offers to view or save it (neither does anything); elsewhere it is not taken. */
    @Test
    public void longPressOnAnImageOffersViewAndSave() {
        String url = TestServer.server.baseUrl() + "/agreement/user";
        WebView web = webView(open(() -> Router.INSTANCE.openWeb(url, "用户协议"), CommWebActivity.class).get());
        // the page engine, absent here, hands a long press to the view's long-click listener
        View.OnLongClickListener press = shadowOf(web).getOnLongClickListener();
        // Without an image under the finger the listener returns false, which leaves the press to
        // default handling, and no dialog is built.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        assertFalse(press.onLongClick(web));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The hit-test extra is the image URL; on this result the listener consumes the press and
        // shows a list with two fixed entries in this order.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, url + "/a.png"));
        assertTrue(press.onLongClick(web));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("查看大图", dialog.getListView().getAdapter().getItem(0));
        assertEquals("保存图片到相册", dialog.getListView().getAdapter().getItem(1));
        // Index 1 is the save entry; after the click the dialog is dismissed and no activity is
        // started.
        shadowOf(dialog).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void agreementLinkInTheLoginSheetOpensTheAgreement() throws Exception {
        ActivityController<PasswordLoginActivity> login = open(Router.INSTANCE::openPasswordLogin, PasswordLoginActivity.class);
        TextView notice = login.get().findViewById(R.id.tv_privacy);
        // Takes the first WSURLSpan in the notice text; the test assumes there is at least one,
        // otherwise indexing fails.
        WSURLSpan[] links = ((Spanned) notice.getText()).getSpans(0, notice.length(), WSURLSpan.class);
        // Moves the clock as open does, because this is a second start within the same test.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        links[0].onClick(notice);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The target class is not asserted here; the loaded-URL check below shows which page
        // opened.
        ActivityController<CommWebActivity> web = Robolectric.buildActivity(CommWebActivity.class, intent).setup();
        String url = shadowOf(webView(web.get())).getLastLoadedUrl();
        assertEquals(AppConfig.userAgreementUrl, url);
        // The configured agreement URL must point at this server, because only its path is fetched
        // again from the server.
        assertTrue(get(new URL(url).getPath()).contains("<h1>用户协议</h1>"));
    }

    @Test
    public void openedNotificationStartsMainWithItsExtras() {
        // Only title and content are set, and the receiver is called directly in the way the push
        // SDK would call it when a notification is opened.
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "新消息";
        message.notificationContent = "你的视频上热门了";
        new PushMessageReceiver().onNotifyMessageOpened(app, message);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The message fields travel as extras under JPush's key names.
        assertEquals("新消息", intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        assertEquals("你的视频上热门了", intent.getStringExtra("cn.jpush.android.ALERT"));
        // Tested as a bit mask because other flags may be set together with CLEAR_TOP.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The intent leads to the normal main screen, with its bottom tabs visible.
        assertTrue(Robolectric.buildActivity(MainActivity.class, intent).setup().get().findViewById(R.id.bottom_tab).isShown());
    }

    @Test
    public void aliasSetAtLoginIsRecorded() {
        // The account exists only on the server; logging in goes through the real login screen.
        appserver.Store.User user = TestServer.store().addUser("13900000001", "推送");
        TestServer.store().setPassword(user.id, "secret1");
        ActivityController<PasswordLoginActivity> pass = open(Router.INSTANCE::openPasswordLogin, PasswordLoginActivity.class);
        pass.get().etPhone.setText("13900000001");
        pass.get().etPassword.setText("secret1");
        pass.get().cbProtocol.setChecked(true);
        pass.get().tvLogin.performClick();
        // Waits until the alias recorded by the push API equals the new user's id.
        TestServer.waitFor(() -> user.id.equals(JPushInterface.recordedAlias()));
        assertTrue(pass.get().isFinishing());
        List<String> calls = JPushInterface.recordedOperations();
        // indexOf yields -1 if the setAlias call was never recorded, and subList then throws.
        // Otherwise an "init" call must appear earlier in the list.
        assertTrue("push started before the alias", calls.subList(0, calls.indexOf("setAlias 1 " + user.id)).contains("init"));
    }

    /** The manifest declares the keep-alive service for JPush's service action, closed to other apps. */
    @Test
    public void manifestDeclaresThePushService() {
        // The query is limited to this app's own package, so only its declared services can match.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0);
        // The first match must be PushService, and its exported flag must be false.
        assertEquals(PushService.class.getName(), found.get(0).serviceInfo.name);
        assertFalse(found.get(0).serviceInfo.exported);
    }
}
