/*
 * Static helpers over SpUtils preferences under fixed keys: integer counters, boolean flags, and
 * lists stored as Gson JSON through readList and writeList. Every accessor goes straight to
 * storage with no in-memory copy. Each list change is a read-modify-write of the whole JSON
 * string. Reading the carve-up list repairs it when it holds too few entries.
 */
package app.helper;

import android.content.Context;

import com.bridato.banavideo.entity.CarveUpGoldEntity;
import com.bridato.banavideo.ui.topic.TopicEntity;
import com.bridato.banavideo.entity.TurnTableEntity;
import com.dorbero.base.mei.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.tools.helper.SpUtils;

/**
 * Small stored counters and lists (daily ones are reset by TaskStateManager.resetCommDaily).
 */
public final class CacheStore {

    /** Turntable draws a day. */
    public static final int TURN_TABLE_DAILY_CHANCES = 5;
    /** Seconds a carve-up bubble waits after a click. */
    public static final int CARVE_UP_WAIT_SECONDS = 99;
    /** Bubbles on the carve-up page (CarveUpGoldLayout.bubbleCount). */
    public static final int CARVE_UP_ITEMS = 5;

    private static final String KEY_VIDEO_UPLOAD = "cache_video_daily_upload";
    private static final String KEY_TURN_TABLE_DAILY = "cache_turn_table_daily";
    private static final String KEY_TURN_TABLE_THROWS = "cache_turn_table_throws";
    private static final String KEY_TURN_TABLE_WINS = "cache_turn_table_wins";
    private static final String KEY_CARVE_UP = "cache_carve_up_gold";
    private static final String KEY_EMULATOR_HOT_AD = "cache_emulator_hot_ad";
    private static final String KEY_XPOSED = "cache_xposed_plugin";
    private static final String KEY_DISCOVERY_TABS = "cache_discovery_tabs";
    private static final String KEY_CONTENT_COOPERATE = "cache_open_content_cooperate";

    private static final CacheStore INSTANCE = new CacheStore();
    private static final Gson GSON = new Gson();

    private CacheStore() {
    }

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    private static Context ctx() {
        return BaseApplication.getInstance();
    }

    /**
     * A parse exception or a null result, as for a missing key, yields a new empty ArrayList, so
     * the result is never null.
     */
    private static <T> List<T> readList(String key, Type type) {
        String json = SpUtils.getString(ctx(), key);
        List<T> list = null;
        try {
            list = GSON.fromJson(json, type);
        } catch (Exception ignored) {
        }
        return list == null ? new ArrayList<>() : list;
    }

    private static void writeList(String key, List<?> list) {
        SpUtils.putString(ctx(), key, GSON.toJson(list));
    }

    // ---- video upload ----
    public static void addVideoDailyUploadCount() {
        SpUtils.putInt(ctx(), KEY_VIDEO_UPLOAD, SpUtils.getInt(ctx(), KEY_VIDEO_UPLOAD) + 1);
    }

    public static void resetVideoDailyUploadCount() {
        SpUtils.putInt(ctx(), KEY_VIDEO_UPLOAD, 0);
    }

    // ---- turntable ----
    /** All draws ever made; the wheel makes its rare prizes depend on it. */
    public static int getThrowCount() {
        return SpUtils.getInt(ctx(), KEY_TURN_TABLE_THROWS);
    }

    public static void addTurnTableDailyCount() {
        // One draw bumps two counters: the daily count, which resetTurnTableDailyCount clears, and
        // the lifetime throw total, which nothing here resets.
        SpUtils.putInt(ctx(), KEY_TURN_TABLE_DAILY, SpUtils.getInt(ctx(), KEY_TURN_TABLE_DAILY) + 1);
        SpUtils.putInt(ctx(), KEY_TURN_TABLE_THROWS, getThrowCount() + 1);
    }

    public static void resetTurnTableDailyCount() {
        SpUtils.putInt(ctx(), KEY_TURN_TABLE_DAILY, 0);
    }

    public static int getTurnTableRemaining() {
        // Clamped at zero, so draws beyond the limit never give a negative count; e.g. 3 draws
        // today leave 5 - 3 = 2, and 7 draws leave 0.
        return Math.max(0, TURN_TABLE_DAILY_CHANCES - SpUtils.getInt(ctx(), KEY_TURN_TABLE_DAILY));
    }

    public static boolean hasTurnTableChance() {
        return getTurnTableRemaining() > 0;
    }

    /** Wins, newest first. */
    public static List<TurnTableEntity> getTurnTableWinRecord() {
        return readList(KEY_TURN_TABLE_WINS, new TypeToken<List<TurnTableEntity>>() {}.getType());
    }

    public static void addTurnTableWinRecord(TurnTableEntity entity) {
        List<TurnTableEntity> list = getTurnTableWinRecord();
        // The current time is stamped on the caller's entity object itself, and inserting at index
        // 0 keeps the newest win first in the stored list.
        entity.date = System.currentTimeMillis();
        list.add(0, entity);
        writeList(KEY_TURN_TABLE_WINS, list);
    }

    // ---- carve-up gold beans ----
    /** One entry a bubble; never empty. */
    public static List<CarveUpGoldEntity> getCarveUpGoldList() {
        List<CarveUpGoldEntity> list = readList(KEY_CARVE_UP, new TypeToken<List<CarveUpGoldEntity>>() {}.getType());
        // Fewer entries than bubbles, including the empty list from unreadable JSON, resets every
        // bubble to its fresh state; a longer list is returned as it is.
        if (list.size() < CARVE_UP_ITEMS) {
            initCarveUpGoldData();
            list = readList(KEY_CARVE_UP, new TypeToken<List<CarveUpGoldEntity>>() {}.getType());
        }
        return list;
    }

    /** Starts the day: every bubble ready, nothing dug. */
    public static void initCarveUpGoldData() {
        List<CarveUpGoldEntity> list = new ArrayList<>();
        for (int i = 0; i < CARVE_UP_ITEMS; i++) {
            CarveUpGoldEntity entity = new CarveUpGoldEntity();
            // goldIndex records each bubble's position, from 0 to CARVE_UP_ITEMS - 1; other fields
            // keep CarveUpGoldEntity's own defaults.
            entity.goldIndex = i;
            list.add(entity);
        }
        writeList(KEY_CARVE_UP, list);
    }

    public static boolean isCarveUpGoldClickable(int index) {
        List<CarveUpGoldEntity> list = getCarveUpGoldList();
        // Out-of-range indexes count as not clickable instead of throwing.
        if (index < 0 || index >= list.size()) return false;
        // A bubble reopens only strictly more than 99 seconds after its last click; e.g. a click
        // at 1,000,000 ms keeps it locked until just after 1,099,000 ms.
        return System.currentTimeMillis() - list.get(index).clickTime > CARVE_UP_WAIT_SECONDS * 1000L;
    }

    public static void recordCarveUpGoldClick(int position, int points) {
        List<CarveUpGoldEntity> list = getCarveUpGoldList();
        if (position < 0 || position >= list.size()) return;
        CarveUpGoldEntity entity = list.get(position);
        entity.clickTime = System.currentTimeMillis();
        // surplusSecond starts at the full 99 seconds, while the lock itself is decided from
        // clickTime in isCarveUpGoldClickable.
        entity.surplusSecond = CARVE_UP_WAIT_SECONDS;
        entity.completeCount++;
        // Today's total is copied onto every entry. Entry 0 is taken as the current value, and the
        // new sum, e.g. 120 + 30 = 150, is written to all entries, so any of them reads the same.
        int total = list.get(0).todayGoldNum + points;
        for (CarveUpGoldEntity e : list) {
            e.todayGoldNum = total;
        }
        writeList(KEY_CARVE_UP, list);
    }

    // ---- flags ----
    public static void setEmulatorHotAd(boolean value) {
        SpUtils.put(ctx(), KEY_EMULATOR_HOT_AD, value);
    }

    public static void setXposedPlugin(boolean value) {
        SpUtils.put(ctx(), KEY_XPOSED, value);
    }

    public static boolean isXposedPlugin() {
        return SpUtils.getBoolean(ctx(), KEY_XPOSED);
    }

    public static void setOpenContentCooperate(boolean value) {
        SpUtils.put(ctx(), KEY_CONTENT_COOPERATE, value);
    }

    // ---- discovery tabs ----
    public static List<TopicEntity> getDiscoveryTabList() {
        return readList(KEY_DISCOVERY_TABS, new TypeToken<List<TopicEntity>>() {}.getType());
    }

    public static void saveDiscoveryTabList(List<TopicEntity> list) {
        // A null list is stored as an empty JSON array, so later reads return an empty list.
        writeList(KEY_DISCOVERY_TABS, list == null ? new ArrayList<>() : list);
    }
}
