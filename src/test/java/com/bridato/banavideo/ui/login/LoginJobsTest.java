package com.bridato.banavideo.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.bridato.banavideo.MainActivity;
import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.TestServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.common.base.lib.util.ClickUtils;

import app.tools.helper.SpUtils;
import appserver.Store;
import common.config.AdConfigManager;

/** Login and account (issue 7, jobs L1 to L14), from the screens the app opens, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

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
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Statics outlive a test: the double-tap guard's last tap (each test's clock starts alike), ARouter's first app.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClick", 0L);
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        SpUtils.put(app, "privacy_version", MyApplication.privacyVersion);
        SpUtils.put(app, "privacy_notice", true);
        // The login sheet's background loops its animations forever: frames only as time is moved on.
        ShadowChoreographer.setPaused(true);
    }

    /** Taps a view as a user would, past the routers' double-tap guard. */
    private static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app started, built and shown. */
    private static <T extends Activity> T follow(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for answers, moving the clock on a frame at a time (a paused frame holds back posted answers). */
    private static void await(BooleanSupplier condition) {
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Waits for the toast; else fails with the last one shown. */
    private static void toast(String text) {
        try {
            await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        } catch (AssertionError e) {
            throw new AssertionError("last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** L1: a guest's wallet tap on the mine tab opens the login sheet. */
    private static LoginActivity openLoginFromMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        tap(main, R.id.iv_wallet);
        return follow(LoginActivity.class);
    }

    @Test
    public void L1_guestOpensLoginSheet() {
        LoginActivity login = openLoginFromMine();
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_container).getVisibility());
        assertFalse(login.isFinishing());
    }

    @Test
    public void L4_passwordLoginSetsTokenAndWrongPasswordShowsServerMessage() {
        Store.User user = TestServer.store().addUser("13800000001", "pw");
        TestServer.store().setPassword(user.id, "secret1");
        LoginActivity login = openLoginFromMine();
        tap(login, R.id.tv_pass_login);
        PasswordLoginActivity pw = follow(PasswordLoginActivity.class);
        ((EditText) pw.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) pw.findViewById(R.id.et_password)).setText("wrong");
        pw.cbProtocol.setChecked(true);
        tap(pw, R.id.tv_login);
        toast("账号或密码错误");
        assertFalse(AdConfigManager.getInstance().isLogin());

        ((EditText) pw.findViewById(R.id.et_password)).setText("secret1");
        tap(pw, R.id.tv_login);
        await(pw::isFinishing);
        String token = AdConfigManager.getInstance().getToken();
        assertEquals(user.id, TestServer.store().tokens.get(token).userId);
    }
}
