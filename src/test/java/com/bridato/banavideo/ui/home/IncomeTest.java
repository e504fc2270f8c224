package com.bridato.banavideo.ui.home;

import static com.bridato.banavideo.TestServer.settle;
import static com.bridato.banavideo.TestServer.store;
import static com.bridato.banavideo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.app.Dialog;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.R;
import com.bridato.banavideo.TestServer;
import com.bridato.banavideo.ui.task.TaskActivity;
import com.bridato.banavideo.ui.withdraw.GoldDetailListActivity;
import com.bridato.banavideo.ui.withdraw.WithDrawListActivity;
import com.bridato.banavideo.ui.withdraw.WithdrawListFragment;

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
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.dialog.CoinRewardDialog;
import app.dialog.WithdrawResultDialog;
import appserver.Store;
import common.config.AdConfigManager;

/** Issue 14: the income page from the task page, withdrawals and the coin and withdrawal histories. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    Application app;
    Store.User user;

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
        app = RuntimeEnvironment.getApplication();
        user = TestServer.login("13800000001", "收益");
        TestServer.freshStatics();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    /** A phone as the anti-cheat checks read it: an accelerometer. */
    void asPhone() {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** The task page's header opens the income page. */
    IncomeActivity openIncome() {
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        task.findViewById(R.id.rl_header).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(IncomeActivity.class.getName(), next.getComponent().getClassName());
        IncomeActivity a = Robolectric.buildActivity(IncomeActivity.class, next).setup().get();
        waitFor(() -> a.adapter != null && a.adapter.getData().size() == store().withdrawOptions.size());
        settle(100);
        return a;
    }

    void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        v.performClick();
    }

    void choose(IncomeActivity a, int position) {
        RecyclerView r = a.recycler;
        r.measure(0, 0);
        r.layout(0, 0, 1000, 2000);
        tap(r.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_withdraw_amount));
    }

    @Test
    public void incomePageShowsWalletAndOptions() {
        store().addCoins(user.id, 12000, "TASK_VIDEO", null, true);
        IncomeActivity a = openIncome();
        assertEquals(String.format("约%.2f元", store().coins(user.id) / 10000f), a.tvMoney.getText().toString());
        assertEquals("BASE_WITHDRAW_COIN_LIMIT", a.adapter.getData().get(0).option);
        assertEquals(store().todayEarned(user.id), a.todayGettingCoin);
        choose(a, 1);
        assertEquals(View.VISIBLE, a.layoutDesc.getVisibility());
        assertEquals("邀请5人开启提现", a.tvLastCoins.getText().toString());
        tap(a.tvWithdraw);
        assertEquals("请选择支付宝/微信", ShadowToast.getTextOfLatestToast());
    }

    /** I4, I5, I10, A1: a withdrawal, the bonus ad after it credited on the server, and no second one that day. */
    @Test
    public void withdrawalThenBonusAdThenNoSecondWithdrawal() {
        user.alipayUserId = "2088000000000001";
        AdConfigManager.getInstance().setAlipayUserId(user.alipayUserId);
        store().addCoins(user.id, 5000, "TASK_VIDEO", null, true);
        asPhone();
        IncomeActivity a = openIncome();
        int before = store().coins(user.id);
        choose(a, 0);
        tap(a.tvWithdraw);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof WithdrawResultDialog);
        assertEquals(before - 3000, store().coins(user.id));
        assertEquals("ALIPAY", store().coinLogs.get(store().coinLogs.size() - 1).way);

        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm)); // ConfirmCheckDialog
        settle(100);
        Dialog ad = ShadowDialog.getLatestDialog();
        settle(15100); // the ad is watched for at least 15 s (real time)
        ad.dismiss();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CoinRewardDialog);
        int bonus = store().coins(user.id) - before + 3000;
        assertTrue(String.valueOf(bonus), bonus >= 188 && bonus <= 666);

        IncomeActivity again = openIncome();
        assertTrue(again.withdrawnToday);
        choose(again, 0);
        tap(again.tvWithdraw);
        assertEquals("今日已提现，请明日再来~", ShadowToast.getTextOfLatestToast());
    }

    /** I4: a rooted build, then an emulator's phone network, then a device without sensors: each refused before any request. */
    @Test
    public void riskyDevicesAreRefused() {
        AdConfigManager.getInstance().setAlipayUserId("2088000000000002");
        store().addCoins(user.id, 5000, "TASK_VIDEO", null, true);
        IncomeActivity a = openIncome();
        int before = store().coins(user.id);
        choose(a, 0);
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "test-keys");
        tap(a.tvWithdraw);
        assertEquals("root版本或模拟器存在风险~", ShadowToast.getTextOfLatestToast());
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys");
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setNetworkOperatorName("Android");
        tap(a.tvWithdraw);
        assertEquals("root版本或模拟器存在风险~", ShadowToast.getTextOfLatestToast());
        shadowOf(tm).setNetworkOperatorName("中国移动");
        tap(a.tvWithdraw);
        assertEquals("检测到当前设备存在作弊风险~", ShadowToast.getTextOfLatestToast());
        settle(200);
        assertEquals(before, store().coins(user.id));
    }

    /** I7, I8: the coin history and, from it, the withdrawal history list the server's logs. */
    @Test
    public void historiesListServerLogs() {
        store().addCoins(user.id, 300, "SIGN", "每日签到", true);
        Store.CoinLog w = store().addCoins(user.id, -100, "WITHDRAW", "提现", false);
        w.way = "ALIPAY";
        w.verify = "DEAL";
        w.money = "0.01";
        IncomeActivity a = openIncome();
        tap(a.tvRightNext);
        Intent gold = shadowOf(app).getNextStartedActivity();
        GoldDetailListActivity g = Robolectric.buildActivity(GoldDetailListActivity.class, gold).setup().get();
        IncomeListFragment coins = (IncomeListFragment) g.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> coins.adapter.getData().size() == store().coinLogs.stream().filter(x -> x.userId.equals(user.id)).count());
        tap(g.tvRightNext);
        Intent list = shadowOf(app).getNextStartedActivity();
        WithDrawListActivity l = Robolectric.buildActivity(WithDrawListActivity.class, list).setup().get();
        WithdrawListFragment f = (WithdrawListFragment) l.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> f.adapter.getData().size() == 1);
        RecyclerView r = f.recyclerView;
        r.measure(0, 0);
        r.layout(0, 0, 1000, 2000);
        TextView desc = r.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_desc);
        assertEquals("审核中", desc.getText().toString());
    }
}
