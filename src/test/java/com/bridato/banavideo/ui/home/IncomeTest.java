/*
 * Robolectric tests reach the income screen through the task page's header. They cover the wallet
 * figure and withdrawal options, a withdrawal with its device checks and bonus ad, Alipay and
 * WeChat binding, the rule dialogs, the coin and withdrawal histories, and the debug audit list
 * that passes or rejects pending withdrawals. Before each test, setUp logs in the user through
 * TestServer, resets static state, clears the auth test hooks and moves the system clock forward.
 * Tests change the store directly, then check both what the screens load and what the store holds
 * afterwards. tap moves the clock six seconds before each click, spacing taps out.
 */
package com.bridato.banavideo.ui.home;

import static com.bridato.banavideo.TestServer.settle;
import static com.bridato.banavideo.TestServer.store;
import static com.bridato.banavideo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.app.Dialog;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.R;
import com.bridato.banavideo.TestServer;
import com.bridato.banavideo.ui.login.EnvironmentConstantActivity;
import com.bridato.banavideo.ui.login.WithdrawAuditFragment;
import com.bridato.banavideo.ui.setting.SettingActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import app.dialog.CoinRewardDialog;
import app.dialog.SingleCloseDialog;
import app.dialog.WithdrawResultDialog;
import app.config.Router;
import app.image.AlipayAuthHelper;
import appserver.Store;
import common.config.AdConfigManager;
import net.arvin.socialhelper.SocialHelper;
import net.arvin.socialhelper.entities.ThirdInfoEntity;

/** The income page from the task page, withdrawals and the coin and withdrawal histories. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    Application app;
    Store.User user;
    /**
     * Kept so a test can drive the income activity's lifecycle itself, as
     * coinsEarnedElsewhereCountOnReturn does with pause, stop and restart.
     */
    ActivityController<IncomeActivity> income;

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
        AlipayAuthHelper.setTestAuthCode(null);
        SocialHelper.setTestIdentity(null);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    /** A phone as the anti-cheat checks read it: an accelerometer. */
    void asPhone() {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Without this sensor, riskyDevicesAreRefused shows that a withdrawal is refused with the
        // cheating-risk toast.
        shadowOf(sm).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** The task page's header opens the income page. */
    IncomeActivity openIncome() {
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The header click starts IncomeActivity through the application, so the intent is read
        // from the application's record.
        task.findViewById(R.id.rl_header).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(IncomeActivity.class.getName(), next.getComponent().getClassName());
        income = Robolectric.buildActivity(IncomeActivity.class, next).setup();
        IncomeActivity a = income.get();
        // The page counts as loaded once its options list matches the store's withdrawOptions; the
        // settle lets the remaining answers arrive.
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
        // The list is measured and laid out by hand at 1000 by 2000 so that view holders exist
        // without a window.
        r.measure(0, 0);
        r.layout(0, 0, 1000, 2000);
        tap(r.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_withdraw_amount));
    }

    @Test
    public void incomePageShowsWalletAndOptions() {
        store().addCoins(user.id, 12000, "TASK_VIDEO", null, true);
        IncomeActivity a = openIncome();
        // The figure is coins divided by 10000 to two decimals; for example, 12000 coins gives
        // 1.20 in the format.
        assertEquals(String.format("约%.2f元", store().coins(user.id) / 10000f), a.tvMoney.getText().toString());
        assertEquals("BASE_WITHDRAW_COIN_LIMIT", a.adapter.getData().get(0).option);
        assertEquals(store().todayEarned(user.id), a.todayGettingCoin);
        // Option 1 shows layoutDesc with an invite requirement, and with no payment type chosen,
        // withdrawing only raises a toast.
        choose(a, 1);
        assertEquals(View.VISIBLE, a.layoutDesc.getVisibility());
        assertEquals("邀请5人开启提现", a.tvLastCoins.getText().toString());
        tap(a.tvWithdraw);
        assertEquals("请选择支付宝/微信", ShadowToast.getTextOfLatestToast());

        // spent down to nothing, the next load shows a zero balance
        store().addCoins(user.id, -store().coins(user.id), "WITHDRAW", "提现", false);
        a.loadIncomeInfo();
        waitFor(() -> "约0.00元".equals(a.tvMoney.getText().toString()));
    }

    /** A withdrawal, the bonus ad after it credited on the server, and no second one that day. */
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
        // Option 0 costs 3000 coins, and the newest coin log records ALIPAY as the way.
        assertEquals(before - 3000, store().coins(user.id));
        assertEquals("ALIPAY", store().coinLogs.get(store().coinLogs.size() - 1).way);

        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // After the result dialog's OK and the check dialog's confirm, the next dialog shown is
        // the ad.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm)); // ConfirmCheckDialog
        settle(100);
        Dialog ad = ShadowDialog.getLatestDialog();
        settle(15100); // the ad is watched for at least 15 s (real time)
        ad.dismiss();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CoinRewardDialog);
        // The bonus is what was added after the 3000-coin withdrawal. For example, 5000 before,
        // 2000 after withdrawing and 2300 after the reward gives 300, which must fall between 188
        // and 666.
        int bonus = store().coins(user.id) - before + 3000;
        assertTrue(String.valueOf(bonus), bonus >= 188 && bonus <= 666);

        IncomeActivity again = openIncome();
        // A freshly opened page loads withdrawnToday, so a second withdrawal stops at the toast.
        assertTrue(again.withdrawnToday);
        choose(again, 0);
        tap(again.tvWithdraw);
        assertEquals("今日已提现，请明日再来~", ShadowToast.getTextOfLatestToast());
    }

    /** With the first amount chosen, coins earned on another screen count once the page is back. */
    @Test
    public void coinsEarnedElsewhereCountOnReturn() {
        IncomeActivity a = openIncome();
        choose(a, 0);
        assertEquals(View.VISIBLE, a.layoutDesc.getVisibility());
        // The coins are added while the page is stopped, so only the reload on resume can pick
        // them up.
        income.pause().stop();
        store().addCoins(user.id, 5000, "TASK_VIDEO", null, true);
        income.restart().start().resume();
        waitFor(() -> a.todayGettingCoin == store().todayEarned(user.id));
        choose(a, 0);
        // With today's earnings raised, choosing option 0 no longer shows the hint panel.
        assertEquals(View.GONE, a.layoutDesc.getVisibility());
    }

    /** A rooted build, then an emulator's phone network, then a device without sensors: each refused before any request. */
    @Test
    public void riskyDevicesAreRefused() {
        AdConfigManager.getInstance().setAlipayUserId("2088000000000002");
        store().addCoins(user.id, 5000, "TASK_VIDEO", null, true);
        IncomeActivity a = openIncome();
        int before = store().coins(user.id);
        choose(a, 0);
        // Build.TAGS is a static field set by reflection. test-keys triggers the root check, and
        // putting release-keys back lets the next check run.
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "test-keys");
        tap(a.tvWithdraw);
        assertEquals("root版本或模拟器存在风险~", ShadowToast.getTextOfLatestToast());
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys");
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator name "Android" triggers the same refusal as a rooted build.
        shadowOf(tm).setNetworkOperatorName("Android");
        tap(a.tvWithdraw);
        assertEquals("root版本或模拟器存在风险~", ShadowToast.getTextOfLatestToast());
        shadowOf(tm).setNetworkOperatorName("中国移动");
        tap(a.tvWithdraw);
        // With a real operator name and no accelerometer added, the sensor check refuses with a
        // different toast.
        assertEquals("检测到当前设备存在作弊风险~", ShadowToast.getTextOfLatestToast());
        settle(200);
        // After the refusals the balance is unchanged, so no withdrawal reached the store.
        assertEquals(before, store().coins(user.id));
    }

    /** Alipay authorised from the page; a refused bind (a used auth code) stores nothing and says so. */
    @Test
    public void alipayAuthorisationBindsTheAccount() {
        IncomeActivity a = openIncome();
        // The store counts this code as already used, so the bind fails and payType stays -1.
        store().usedAuthCodes.add("income-used");
        AlipayAuthHelper.setTestAuthCode("income-used");
        tap(a.flAlipay);
        waitFor(() -> "绑定失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-1, a.payType);
        AlipayAuthHelper.setTestAuthCode("income-auth");
        // A fresh code binds the account. The user's Alipay id is stored on the server and copied
        // into AdConfigManager, and the button text changes.
        tap(a.tvBindAlipay);
        waitFor(() -> a.payType == 0);
        assertNotNull(user.alipayUserId);
        assertEquals(user.alipayUserId, AdConfigManager.getInstance().getAlipayUserId());
        assertEquals("已授权", a.tvBindAlipay.getText().toString());
    }

    /** WeChat authorised from the page (after a cancelled attempt): the open id is stored and WeChat selected. */
    @Test
    public void wechatAuthorisationStoresTheOpenId() {
        IncomeActivity a = openIncome();
        // setUp cleared the test identity, so the first attempt fails with a toast.
        tap(a.flWechat);
        waitFor(() -> "授权失败~".equals(ShadowToast.getTextOfLatestToast()));
        SocialHelper.setTestIdentity(new ThirdInfoEntity("WX", "union-i3", "open-i3", "微信用户", "1", ""));
        tap(a.flWechat);
        waitFor(() -> a.payType == 1);
        // The open id ends up both in AdConfigManager and on the store's user record.
        assertEquals("open-i3", AdConfigManager.getInstance().getWechatOpenId());
        assertEquals("open-i3", user.wxOpenId);
    }

    /** The rules open from the rule button and from the hint panel, and close. */
    @Test
    public void rulesOpenFromRuleButtonAndHint() {
        IncomeActivity a = openIncome();
        tap(a.rtvWithdrawRule);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules instanceof SingleCloseDialog && rules.isShowing());
        View close = rules.findViewById(R.id.img_close);
        // The rule text is the second child of the close button's parent and must equal the
        // task_withdraw_rule resource.
        TextView text = (TextView) ((ViewGroup) close.getParent()).getChildAt(1);
        assertEquals(a.getString(R.string.task_withdraw_rule), text.getText().toString());
        tap(close);
        assertFalse(rules.isShowing());
        choose(a, 1);
        // The hint panel shown for option 1 opens its own rule dialog, a new instance rather than
        // the closed one.
        tap(a.layoutDesc);
        assertTrue(ShadowDialog.getLatestDialog() != rules && ShadowDialog.getLatestDialog() instanceof SingleCloseDialog);
    }

    /** The coin history and, from it, the withdrawal history list the server's logs. */
    @Test
    public void historiesListServerLogs() {
        store().addCoins(user.id, 300, "SIGN", "每日签到", true);
        // The withdrawal log is marked DEAL, which the withdrawal list shows as pending.
        Store.CoinLog w = store().addCoins(user.id, -100, "WITHDRAW", "提现", false);
        w.way = "ALIPAY";
        w.verify = "DEAL";
        w.money = "0.01";
        IncomeActivity a = openIncome();
        tap(a.tvRightNext);
        Intent gold = shadowOf(app).getNextStartedActivity();
        GoldDetailListActivity g = Robolectric.buildActivity(GoldDetailListActivity.class, gold).setup().get();
        IncomeListFragment coins = (IncomeListFragment) g.getSupportFragmentManager().getFragments().get(0);
        // The expected count is every coin log belonging to this user in the store.
        waitFor(() -> coins.adapter.getData().size() == store().coinLogs.stream().filter(x -> x.userId.equals(user.id)).count());
        tap(g.tvRightNext);
        Intent list = shadowOf(app).getNextStartedActivity();
        WithDrawListActivity l = Robolectric.buildActivity(WithDrawListActivity.class, list).setup().get();
        WithdrawListFragment f = (WithdrawListFragment) l.getSupportFragmentManager().getFragments().get(0);
        // The withdrawal list holds only the WITHDRAW log, not the sign-in credit.
        waitFor(() -> f.adapter.getData().size() == 1);
        RecyclerView r = f.recyclerView;
        r.measure(0, 0);
        r.layout(0, 0, 1000, 2000);
        TextView desc = r.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_desc);
        assertEquals("审核中", desc.getText().toString());
    }

    /** A debug build (its debuggable flag, read at the app's start) leads from the settings title to the audit list; a rejection reaches the server and the row takes no second decision; one the server refuses can be tried again. */
    @Test
    public void adminRejectsPendingWithdrawal() {
        user.admin = true;
        Store.CoinLog w = store().addCoins(user.id, -3000, "WITHDRAW", "提现", false);
        w.way = "WX_TO_BALANCE";
        w.money = "0.30";
        w.verify = "DEAL";
        // Setting the debuggable flag and running onCreate again lets the app read the flag as at
        // a real start.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        app.onCreate();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Router.INSTANCE.openSettings();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // A long click on the settings title opens EnvironmentConstantActivity, whose tv_withdraw
        // opens the audit list.
        settings.tvTitle.performLongClick();
        Intent debug = shadowOf(app).getNextStartedActivity();
        EnvironmentConstantActivity env = Robolectric.buildActivity(EnvironmentConstantActivity.class, debug).setup().get();
        tap(env.findViewById(R.id.tv_withdraw));
        // settle(0) lets the answers already pending be handled before polling the list.
        settle(0);
        RecyclerView list = env.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        tap(row.findViewById(R.id.bt_reject));
        // Rejecting sets FAIL and a cause on the store's log, and the row's pass button is then
        // disabled.
        waitFor(() -> "FAIL".equals(w.verify));
        assertEquals("数据异常", w.cause);
        assertFalse(row.findViewById(R.id.bt_pass).isEnabled());

        // a decision the server refuses (made elsewhere first) leaves the row's buttons for another try
        Store.CoinLog other = store().addCoins(user.id, -3000, "WITHDRAW", "提现", false);
        other.way = "WX_TO_BALANCE";
        other.verify = "DEAL";
        tap(env.findViewById(R.id.tv_withdraw));
        settle(0);
        List<Fragment> shown = env.getSupportFragmentManager().getFragments();
        // Each opening adds a new audit fragment, so the last one in getFragments is the list just
        // opened.
        RecyclerView again = ((WithdrawAuditFragment) shown.get(shown.size() - 1)).recyclerView;
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 1);
        again.measure(0, 0);
        again.layout(0, 0, 1000, 2000);
        // The log is set to SUCCESS before the tap, so the server refuses the pass decision with a
        // toast.
        other.verify = "SUCCESS";
        tap(again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_pass));
        waitFor(() -> "该提现已处理".equals(ShadowToast.getTextOfLatestToast()));
        // The list is laid out again so the refreshed holder is read, and both of its buttons must
        // still be enabled.
        again.measure(0, 0);
        again.layout(0, 0, 1000, 2000);
        View pending = again.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(pending.findViewById(R.id.bt_pass).isEnabled() && pending.findViewById(R.id.bt_reject).isEnabled());
    }
}
