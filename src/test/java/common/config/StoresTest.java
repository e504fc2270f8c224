/*
 * Robolectric tests of the stores that persist across app runs and of CoinUtils. One test saves a
 * user, an ad setting and search history through the AdConfigManager singleton, reads them back
 * from its preferences, then logs out. Another uses up the turntable chances and checks that
 * TaskStateManager.resetCommDaily restores them and clears the launch count only when the stored
 * day differs from today. The last checks sign-in rewards, phone number checks, showError's
 * handling of statuses -1 and -2, and emulator detection.
 */
package common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.dorbero.base.mei.entity.UserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import app.helper.CacheStore;
import app.helper.TaskStateManager;
import app.image.CoinUtils;
import app.tools.helper.SpUtils;

/**
 * The shared stores and the CoinUtils rules.
 */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    /**
     * Robolectric's application, which holds the SharedPreferences the stores write to.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loginAndSettingsLiveInTheStoredPreferences() {
        AdConfigManager store = AdConfigManager.getInstance();
        UserInfoEntity user = new UserInfoEntity();
        user.userId = "7";
        user.token = "t-7";
        user.mobile = "13800000007";
        store.saveUserInfo(user);
        store.setShowAd(false);
        store.addSearchHistory("cat");
        store.addSearchHistory("dog");
        // "cat" is added twice but kept once, giving [cat, dog]. Moving a repeated word to the
        // front would give the same list, so this only shows there are no duplicates.
        store.addSearchHistory("cat");

        // what the store keeps is on disk, where a new process finds it
        assertTrue(app.getSharedPreferences("ad_config", Context.MODE_PRIVATE).getString("user_info", "").contains("t-7"));
        assertTrue(store.isLogin());
        assertEquals("7", store.getUserId());
        assertEquals("t-7", store.getToken());
        assertFalse(store.isShowAd());
        assertEquals(Arrays.asList("cat", "dog"), store.getSearchHistory());

        // Logging out drops the session only. The saved phone number and both history entries
        // remain.
        store.clearLoginInfo();
        assertFalse(store.isLogin());
        assertEquals("13800000007", store.getSavedPhone(app));
        assertEquals(2, store.getSearchHistory().size());
    }

    @Test
    public void dailyCountersRollOverOnANewDay() {
        // Called first so the counters start from a known state.
        TaskStateManager.getInstance().resetCommDaily(app);
        // Uses up every daily chance, after which none is left.
        for (int i = 0; i < CacheStore.TURN_TABLE_DAILY_CHANCES; i++) {
            CacheStore.addTurnTableDailyCount();
        }
        assertFalse(CacheStore.hasTurnTableChance());

        // Still the same day, so this reset must restore nothing.
        TaskStateManager.getInstance().resetCommDaily(app);
        TaskStateManager.getInstance().incrementLaunchCount(app);
        assertFalse("same day: no reset", CacheStore.hasTurnTableChance());
        assertEquals(1, TaskStateManager.getInstance().getLaunchCount(app));

        // No month has a day 0, so the stored day can never match today and the next reset takes
        // the new-day path.
        SpUtils.put(app, "comm_day_of_month", 0);
        TaskStateManager.getInstance().resetCommDaily(app);
        assertTrue(CacheStore.hasTurnTableChance());
        assertEquals(0, TaskStateManager.getInstance().getLaunchCount(app));
        // After the rollover the throw count is back to the full daily number of chances.
        assertEquals(CacheStore.TURN_TABLE_DAILY_CHANCES, CacheStore.getThrowCount());
    }

    @Test
    public void coinRules() {
        assertEquals(100, CoinUtils.getSignGold(1));
        assertEquals(1000, CoinUtils.getSignGold(7));
        // Day 9 pays the same 1000 as day 7, so longer streaks are capped at the day-7 amount.
        assertEquals(1000, CoinUtils.getSignGold(9));
        assertTrue(CoinUtils.isMobile("13800000000"));
        assertFalse(CoinUtils.isMobile("abc"));

        AdConfigManager.getInstance().setToken("t");
        // Status -1 is a refusal and keeps the session. Status -2 at 254 logs the user out.
        CoinUtils.showError(app, -1, "refused");
        assertTrue(AdConfigManager.getInstance().isLogin());
        CoinUtils.showError(app, -2, "expired");
        assertFalse(AdConfigManager.getInstance().isLogin());

        // Robolectric's default build values are not treated as an emulator.
        assertFalse(CoinUtils.isEmulator(app));
        // Overwrites the static final Build.FINGERPRINT; a value starting with "generic" is what
        // switches the result to true.
        ReflectionHelpers.setStaticField(Build.class, "FINGERPRINT", "generic/sdk/generic:11");
        assertTrue(CoinUtils.isEmulator(app));
    }
}
