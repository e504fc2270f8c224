package com.bridato.banavideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dorbero.base.mei.BaseApplication;
import com.dorbero.base.mei.entity.UserInfoEntity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import adsdk.util.AdGuard;
import app.common.base.lib.util.ClickUtils;
import app.tools.helper.SpUtils;
import appserver.AppServer;
import appserver.Store;
import butterknife.internal.DebouncingOnClickListener;
import common.config.AdConfigManager;

/**
 * Test support: the server replacement on a free port, chosen through the app's own setting
 * (call start() from @BeforeClass, before the app is created), waiting for answers, and a login.
 */
public final class TestServer {

    public static AppServer server;

    private TestServer() {
    }

    public static AppServer start() throws Exception {
        server = AppServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        return server;
    }

    public static void stop() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    public static Store store() {
        return server.store();
    }

    /**
     * Statics outlive a test: the double-tap guards' last times (each test's clock starts anew), ButterKnife's
     * guard, which a test ending right after a tap leaves closed, and the
     * application that ARouter was first given, from which it starts screens. Call from @Before.
     */
    public static void freshStatics() {
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClick", 0L);
        ReflectionHelpers.setStaticField(AdGuard.class, "lastTrigger", 0L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(TestServer.class.getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
    }

    /** freshStatics(), and the privacy consent given, as a user who accepted it leaves the app. Call from @Before. */
    public static void consented() {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.put(app, "privacy_version", MyApplication.privacyVersion);
        SpUtils.put(app, "privacy_notice", true);
        freshStatics();
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Lets pending answers arrive for a moment. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new server user, logged in on the app as the login screens leave it. */
    public static Store.User login(String mobile, String nickName) {
        Store.User user = store().addUser(mobile, nickName);
        UserInfoEntity info = new UserInfoEntity();
        info.userId = user.id;
        info.nickName = nickName;
        info.mobile = mobile;
        info.account = user.account;
        info.token = store().login(user.id);
        AdConfigManager.getInstance().saveUserInfo(info);
        BaseApplication.addHttpTokenHeader();
        return user;
    }
}
