/*
 * Drives the login and account flows through the app's real screens, with a local test server
 * standing in for the backend. The `tap`, `follow`, `await` and `toast` helpers advance
 * Robolectric's main looper and clock, so posted work, server answers and the routers' tap guard
 * behave as on a device. Each test walks from the mine tab or the settings screen and checks three
 * places: the login state kept by `AdConfigManager`, the server's `Store` behind the token, and
 * what the screens show. The server is started once per class, and every test first resets the
 * third-party login hooks and pauses frame callbacks.
 */
package com.bridato.banavideo.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bridato.banavideo.MainActivity;
import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.TestServer;
import com.bridato.banavideo.ui.home.RecommendListFragment;
import com.bridato.banavideo.ui.setting.SettingActivity;
import com.bridato.banavideo.ui.user.AccountBindActivity;
import com.bridato.banavideo.wxapi.WXEntryActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.umeng.analytics.MobclickAgent;

import net.arvin.socialhelper.SocialHelper;
import net.arvin.socialhelper.entities.ThirdInfoEntity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.image.AlipayAuthHelper;
import appserver.Store;
import cn.jpush.android.api.JPushInterface;
import common.config.AdConfigManager;

/** Login and account, from the screens the app opens, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The same `Store` the test server answers from. Tests seed users in it, read back what
     * requests changed, and check the logged-in user through the token the app holds.
     */
    private final Store store = TestServer.store();

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves every test in the class, so state left in the store carries from test
        // to test unless a test replaces it.
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void consent() throws Exception {
        // A null identity makes the WeChat tap end in the cancel toast, as
        // `wechatLogin_cancelledThenSignedUp` shows. Resetting both hooks keeps one test's
        // identity or auth code out of the next.
        SocialHelper.setTestIdentity(null);
        AlipayAuthHelper.setTestAuthCode(null);
        TestServer.consented();
        // The login sheet's background loops its animations forever: frames only as time is moved on.
        ShadowChoreographer.setPaused(true);
    }

    /** Taps a view as a user would, past the routers' double-tap guard. */
    private static void tap(Activity a, int id) {
        // Moving the clock a second first puts this tap outside the guard window opened by any
        // earlier tap, so the click is not swallowed as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
        // Runs what the click posted to the main thread before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the dialog on top. */
    private static void confirm() {
        // Only the most recent dialog is used, so this must follow the tap that opened the confirm
        // dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_confirm).performClick();
    }

    /** The next screen the app started, built and shown. */
    private static <T extends Activity> T follow(Class<T> screen) {
        // Takes the next started intent off the application's queue and expects it to be the
        // wanted screen. Unlike the skipping helpers in the publish tests, any other start in
        // between fails the test here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the started intent, so extras set by the caller reach it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for answers, moving the clock on a frame at a time (a paused frame holds back posted answers). */
    private static void await(BooleanSupplier condition) {
        try {
            TestServer.waitFor(() -> {
                // Each check first moves the clock 20 ms. A held-back frame or a posted server
                // answer can then run before the condition is read again.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return condition.getAsBoolean();
            });
        } catch (AssertionError e) {
            // Replaces the timeout error with one carrying the latest toast, which usually shows
            // why the flow stalled. The original error is not kept as the cause.
            throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void toast(String text) {
        // `String.valueOf` turns a missing toast into the text "null", so the comparison never
        // throws before a toast exists.
        await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 4 is the mine tab, where a guest's wallet and the settings icon are tapped.
        main.selectTab(4);
        return main;
    }

    /** A guest's wallet tap on the mine tab opens the login sheet. */
    private static LoginActivity openLoginFromMine() {
        tap(mineTab(), R.id.iv_wallet);
        return follow(LoginActivity.class);
    }

    private Store.User loggedInUser() {
        // Looks the app's token up in the server's token table. Null means the app holds no token
        // the server knows, for example after logout or deletion.
        Store.Token t = store.tokens.get(AdConfigManager.getInstance().getToken());
        return t == null ? null : store.users.get(t.userId);
    }

    @Test
    public void guestOpensLoginSheet() {
        LoginActivity login = openLoginFromMine();
        // The sheet's container is shown and the activity stays open, so the guest was not sent
        // elsewhere.
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_container).getVisibility());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wechatLogin_cancelledThenSignedUp() {
        LoginActivity login = openLoginFromMine();
        ((android.widget.CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        // No identity is set yet, so this first attempt ends in the cancel toast without logging
        // in.
        tap(login, R.id.layout_wx_login);
        toast("微信登录已取消");
        // The third argument is the open id that the new server user must carry, as checked below.
        SocialHelper.setTestIdentity(new ThirdInfoEntity("WX", "union-1", "open-1", "微信用户", "1", ""));
        tap(login, R.id.layout_wx_login);
        // The sheet finishes itself once the sign-up succeeds.
        await(login::isFinishing);
        assertEquals("open-1", loggedInUser().wxOpenId);
    }

    @Test
    public void alipayLogin_needsProtocolThenSignsUp() {
        LoginActivity login = openLoginFromMine();
        AlipayAuthHelper.setTestAuthCode("auth-1");
        // An auth code is ready, but the protocol box is still unchecked, so the tap only shows
        // the refusal toast.
        tap(login, R.id.tv_zfb_login);
        toast("请勾选用户协议 | 隐私条款");
        ((android.widget.CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        tap(login, R.id.tv_zfb_login);
        await(login::isFinishing);
        // The Alipay user id is assigned by the server, so only its presence is checked.
        assertNotNull(loggedInUser().alipayUserId);
    }

    /** The shared after-login steps: the event closes the sheet beneath, the push alias is the user. */
    @Test
    public void passwordLogin_wrongPasswordShowsServerMessage() {
        // The account is created, then its password set, so the wrong password below is refused by
        // the server rather than because the user is missing.
        Store.User user = store.addUser("13800000001", "pw");
        store.setPassword(user.id, "secret1");
        LoginActivity login = openLoginFromMine();
        tap(login, R.id.tv_pass_login);
        PasswordLoginActivity pw = follow(PasswordLoginActivity.class);
        pw.etPhone.setText("13800000001");
        pw.etPassword.setText("wrong");
        pw.cbProtocol.setChecked(true);
        tap(pw, R.id.tv_login);
        // The toast shows the server's own error message.
        toast("账号或密码错误");
        assertFalse(AdConfigManager.getInstance().isLogin());

        pw.etPassword.setText("secret1");
        tap(pw, R.id.tv_login);
        await(pw::isFinishing);
        assertEquals(user, loggedInUser());
        // The login sheet under the password screen is closed by the after-login event, not by
        // this screen.
        assertTrue(login.isFinishing());
        assertEquals(user.id, JPushInterface.recordedAlias());
        assertTrue(MobclickAgent.recordedSignIns().contains(user.account));
        // later calls carry the token: the mine tab's profile request answers with the server's name
        synchronized (store) {
            user.nickName = "pw2";
        }
        // A fresh mine tab sends its profile request with the stored token. The new name shows
        // only if the server matched the token to this user.
        MainActivity main = mineTab();
        await(() -> "pw2".equals(((android.widget.TextView) main.findViewById(R.id.tv_mine_name)).getText().toString()));
    }

    @Test
    public void smsLogin_emptyPhoneRefusedThenServerCode() {
        // The static switch must be set before the sheet opens for the SMS login route to be used.
        MyApplication.isOpenSmsVerify = true; // the server config's switch, as MyService applies it
        LoginActivity login = openLoginFromMine();
        tap(login, R.id.tv_phone_login);
        SMSVerificationLoginActivity sms = follow(SMSVerificationLoginActivity.class);
        // No phone has been typed yet, so asking for a code only shows the empty-phone toast and
        // sends nothing.
        tap(sms, R.id.tv_get_verify);
        toast("请输入手机号");
        sms.etPhone.setText("13900000002");
        tap(sms, R.id.tv_get_verify);
        // Waits for the server's answer to the code request, which the screen records in
        // `codeSent`.
        await(() -> sms.codeSent);
        sms.cbProtocol.setChecked(true);
        // A second passes before the code is typed, as the tap helper does before each click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The code is the one the server stored for this number, so the screen submits exactly
        // what the server expects.
        sms.etVerify.setText(store.lastSmsCode("13900000002")); // six digits submit by themselves
        await(sms::isFinishing);
        assertEquals("13900000002", loggedInUser().mobile);
        // After an SMS login the app starts the main screen.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** No screen of the app passes user_info yet: the route is opened as a WeChat sign-up would. */
    @Test
    public void bindPhoneToWechatSignUp() {
        // A WeChat identity serialised as JSON, the form the register route takes in `user_info`.
        String wx = ParseJsonUtils.toJson(new ThirdInfoEntity("WX", "union-3", "open-3", "新用户", "1", ""));
        // `formType` 0 together with `user_info` opens the SMS screen in phone-binding mode, shown
        // by its hint.
        ARouter.getInstance().build("/user/register").withInt("formType", 0).withString("user_info", wx).navigation();
        SMSVerificationLoginActivity sms = follow(SMSVerificationLoginActivity.class);
        assertEquals("绑定手机号", sms.tvHint.getText().toString());
        sms.etPhone.setText("13800000008");
        sms.cbProtocol.setChecked(true);
        tap(sms, R.id.tv_get_verify);
        await(() -> sms.codeSent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sms.etVerify.setText(store.lastSmsCode("13800000008"));
        await(sms::isFinishing);
        // The user created by the binding carries both the WeChat open id and the new phone
        // number.
        assertEquals("open-3", loggedInUser().wxOpenId);
        assertEquals("13800000008", loggedInUser().mobile);
    }

    @Test
    public void bindPhoneFromAccountPage() {
        // The logged-in user starts with an empty mobile. The test then finds the bound number on
        // the server's user, in the login state and in the cached user info.
        Store.User user = TestServer.login("", "wx");
        tap(settings(), R.id.layout_account);
        AccountBindActivity account = follow(AccountBindActivity.class);
        // From the account page the same SMS screen binds a number; no protocol box is ticked on
        // this path.
        tap(account, R.id.tv_bind_phone);
        SMSVerificationLoginActivity sms = follow(SMSVerificationLoginActivity.class);
        sms.etPhone.setText("13700000003");
        tap(sms, R.id.tv_get_verify);
        await(() -> sms.codeSent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sms.etVerify.setText(store.lastSmsCode("13700000003"));
        // Typing the code submits on its own, and the bind ends in this success toast.
        toast("绑定成功");
        assertEquals("13700000003", user.mobile);
        // Binding keeps the same session, so the token still maps to this user.
        assertEquals(user, loggedInUser());
        assertEquals("13700000003", AdConfigManager.getInstance().getUserInfo().mobile);
    }

    @Test
    public void bindWechatAndAlipayOnAccountPage() {
        Store.User user = TestServer.login("13600000004", "me");
        tap(settings(), R.id.layout_account);
        AccountBindActivity account = follow(AccountBindActivity.class);
        // Both hooks are set before either tap, so each bind finds its identity or auth code
        // ready.
        SocialHelper.setTestIdentity(new ThirdInfoEntity("WX", "union-2", "open-2", "微信名", "1", ""));
        AlipayAuthHelper.setTestAuthCode("auth-2");
        tap(account, R.id.tv_bind_wx);
        // A bound account's button is disabled, so its state shows that the server's answer has
        // arrived.
        await(() -> !account.tvBindWx.isEnabled());
        tap(account, R.id.tv_bind_zfb);
        await(() -> !account.tvBindZfb.isEnabled());
        assertEquals("open-2", user.wxOpenId);
        assertNotNull(user.alipayUserId);
        assertEquals(user, loggedInUser());
    }

    private SettingActivity settings() {
        // The settings screen is reached from the mine tab's settings icon.
        tap(mineTab(), R.id.iv_setting);
        return follow(SettingActivity.class);
    }

    @Test
    public void deleteAccountClearsLogin() {
        Store.User user = TestServer.login("13500000005", "bye");
        SettingActivity s = settings();
        // the start's loads answer before the account goes, so none of them meets the deleted session in a later test
        TestServer.settle(1000);
        tap(s, R.id.tv_cancel_account);
        // Deleting and logging out both ask for confirmation first.
        confirm();
        toast("注销成功~");
        assertFalse(AdConfigManager.getInstance().isLogin());
        // The user is removed from the server store, not only logged out locally.
        assertFalse(store.users.containsKey(user.id));
    }

    @Test
    public void logoutClearsLogin() {
        TestServer.login("13500000006", "out");
        SettingActivity s = settings();
        tap(s, R.id.tv_exit);
        confirm();
        assertFalse(AdConfigManager.getInstance().isLogin());
        // Logging out also clears the cached user id, not only the login flag.
        assertTrue(android.text.TextUtils.isEmpty(AdConfigManager.getInstance().getUserInfo().userId));
    }

    @Test
    public void expiredTokenOnFeedClearsLogin() {
        Store.User user = TestServer.login("13500000007", "old");
        // A theme on the server gives the feed a channel to load.
        store.addTheme("山野", null);
        // video mode, as configured
        com.bridato.banavideo.MyApplication.isStoreReview = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The view pager exists only after the home tab's config has loaded, so the test waits for
        // both the pager and its adapter.
        await(() -> main.findViewById(R.id.view_pager) != null && ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter() != null);
        ((android.view.ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(1).performClick();
        ViewPager channels = main.findViewById(R.id.view_pager);
        // `instantiateItem` on page 0 gives the discovery channel's fragment, whose views the test
        // watches.
        RecommendListFragment channel = (RecommendListFragment) channels.getAdapter().instantiateItem(channels, 0);
        // the start's loads end with the login intact (the channel is still empty) before the session expires
        await(() -> channel.getEmptyView() != null && channel.getEmptyView().isShown());
        // Lets late answers from the start finish, so the expiry below is met only by the refresh.
        TestServer.settle(1000);
        assertTrue(AdConfigManager.getInstance().isLogin());
        // Only the server forgets the token; the app still thinks it is logged in.
        store.expireToken(AdConfigManager.getInstance().getToken());
        // An article added now can only arrive through a request made after the expiry.
        store.addArticle(user.id, "VIDEO", "seen as guest", "", java.util.Collections.emptyList());
        // the discovery channel's refresh meets the expiry: the login is cleared and the channel offers a retry
        channel.getRefreshLayout().autoRefresh();
        await(() -> !AdConfigManager.getInstance().isLogin() && channel.getErrorView() != null && channel.getErrorView().isShown());
        // guest browsing goes on without a restart: the retry brings the channel's articles
        channel.getErrorView().findViewById(R.id.tv_retry).performClick();
        // The retry loads as a guest and receives the one article added after the expiry.
        await(() -> channel.adapter.getData().size() == 1);
    }

    @Test
    public void wechatCallbackScreenByName() {
        // The intent names the class by string, so the check is that the manifest declares an
        // activity under that exact name.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.bridato.banavideo.wxapi.WXEntryActivity");
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        // The WeChat callback screen closes itself on start when no WeChat request came with it.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
    }
}
