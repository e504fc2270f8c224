/*
 * Keeps daily task, ad-view and reward state in key-value storage through SpUtils, reached through
 * one lazily created shared instance. resetCommDaily and resetTaskDaily compare the stored day
 * with today and, on a new day, clear the counters and flags that the increment, setter and getter
 * methods read and write in between. Keys for channel-specific state (task day, carve-up count,
 * sign-in double, egg and activity rewards) carry the AdConfigManager channel id as a suffix, so
 * each channel keeps its own values. Medal lists and ad data are stored as JSON via
 * ParseJsonUtils, and fetchAndShowIncome asks ApiService for task income and may show a
 * CoinRewardDialog.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bridato.banavideo.entity.AdvertEntity;
import com.bridato.banavideo.entity.IncomeEntity;
import com.bridato.banavideo.entity.MedalEntity;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.exception.ApiException;

import app.config.ApiService;
import app.dialog.CoinRewardDialog;
import app.image.CoinUtils;
import common.config.AdConfigManager;
import app.tools.helper.SpUtils;
import common.ui.ToastUtils;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 任务状态管理类，负责任务相关状态的存取
 */
public class TaskStateManager {

    /**
     * Static, so every instance shares it; in this class only isCached reads it.
     */
    public static HashMap<String, String> cache = new HashMap<>();
    /**
     * Volatile so that a thread seeing a non-null value also sees the fully constructed object set
     * inside the lock.
     */
    public static volatile TaskStateManager instance;

    public static TaskStateManager getInstance() {
        if (instance == null) {
            synchronized (TaskStateManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new TaskStateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each constant names one stored entry; those used through the task-day, carve-up, sign-in,
     * egg and activity methods get the channel id appended before use.
     */
    private static final String KEY_COMM_INSTALL_DAYS = "comm_install_days";           //累计安装天数
    private static final String KEY_COMM_FULL_DRAW_COUNT = "comm_full_draw_count";     //全屏广告弹出次数
    private static final String KEY_COMM_REWARD_COUNT = "comm_reward_count";           //激励广告弹出次数
    private static final String KEY_COMM_LAUNCH_COUNT = "comm_launch_count";         //启动app次数
    private static final String KEY_COMM_IS_WATCH_FULL_DRAW = "comm_is_watch_full_draw";      //是否观看了全屏广告
    private static final String KEY_COMM_WATCH_SPLASH = "comm_watch_splash";        //是否观看了开屏广告
    private static final String KEY_COMM_IS_WATCH_REWARD = "comm_is_watch_reward";  //是否观看激励广告
    private static final String KEY_COMM_IS_WATCH_BANNER = "comm_is_watch_banner";  //是否观看信息流横幅广告
    private static final String KEY_COMM_VIDEO_COMMENT = "comm_video_comment";     //视频下方评论
    private static final String KEY_COMM_DAY_OF_MONTH = "comm_day_of_month";  //当前日期（月中的天）
    /**
     * DAY_OF_YEAR never exceeds 366, which is below 1000, so different days of the same or
     * different years never share a code.
     */
    private static final String KEY_COMM_LAST_DATE = "comm_last_date";  //上次重置日期（年*1000+年中的天）
    private static final String KEY_IS_SHOW_TASK_CENTER_DIALOG = "is_show_task_center_dialog"; //是否显示了任务指引弹窗
    private static final String KEY_HOME_TIMER_COINS = "home_timer_coins"; //计时任务累计的金币
    private static final String KEY_HOME_FLOW_COUNT = "home_flow_count"; //Feed流阅读数量

    //每日任务
    private static final String KEY_TASK_DAY_OF_MONTH = "task_day_of_month";  //任务当前日期（月中的天）
    private static final String KEY_TASK_PLAY_VIDEO_COUNT = "task_play_video_count";  //播放视频的次数
    private static final String KEY_TASK_CARVE_UP_COUNT = "task_carve_up_count"; //吃皇帝的次数
    private static final String KEY_TASK_SIGN_IN_DIA_DOUBLE = "task_sign_in_dia_double"; //是否领取钻石双倍
    private static final String KEY_TASK_TURN_AROUND_NUM = "task_turn_around_num"; //翻牌剩余次数
    private static final String KEY_TASK_AWARD_GUIDE = "task_award_guide"; //是否显示红点指引
    private static final String KEY_GUIDE_VIDEO_SCROLL = "guide_video_scroll"; // 视频页是否显示过上移指引
    private static final String KEY_TASK_IS_WATCH_VIDEO_WARM = "task_is_watch_video_warm"; //是否观看视频赢暖手宝
    private static final String KEY_TASK_ADVERT = "task_advert_json"; //活动
    private static final String KEY_TASK_ABNORMAL_T = "abnormal_click_time"; //异常点击时间
    private static final String KEY_TASK_IS_POP_REWARD_DIALOG = "is_pop_reward_dialog"; //是否弹出奖励弹窗
    private static final String KEY_TASK_MEDAL = "task_medal_list"; //勋章
    private static final String KEY_UN_CHINA_USER = "is_un_china_user"; //是否海外用户
    private static final String KEY_TASK_IS_SHOW_WITHDRAW_INTERACTION = "is_show_withdraw_interaction"; //是否弹出提现怼脸弹窗

    //蛋卷奖励
    private static final String KEY_TASK_EGG_COMPLETE_COUNT = "task_egg_complete_count";  //蛋卷开奖人数
    private static final String KEY_TASK_EGG_GIVE_GOLD = "task_egg_give_gold"; //是否已经领了金币奖励
    private static final String KEY_TASK_EGG_WATCH_TEN = "task_egg_watch_ten"; //是否观看10个视频
    private static final String KEY_TASK_EGG_WATCH_FIVE = "task_egg_watch_five"; //是否观看5个视频
    private static final String KEY_TASK_EGG_WATCH_THREE = "task_egg_watch_three"; //是否观看3个视频

    //活动奖励
    private static final String KEY_TASK_ACTIVITY_0 = "task_activity_0"; //活动0点
    private static final String KEY_TASK_ACTIVITY_35 = "task_activity_35"; //活动35%
    private static final String KEY_TASK_ACTIVITY_60 = "task_activity_60"; //活动60%
    private static final String KEY_TASK_ACTIVITY_100 = "task_activity_100"; //活动100%

    // ==================== 每日任务重置 ====================

    /**
     * 每日重置通用数据
     */
    public void resetCommDaily(Context context) {
        // The day of month is compared, and the stored year and day of year too once written, so
        // a new day always triggers the reset.
        Calendar now = Calendar.getInstance();
        int lastDay = SpUtils.getInt(context, KEY_COMM_DAY_OF_MONTH);
        int lastDate = SpUtils.getInt(context, KEY_COMM_LAST_DATE);
        // Day 45 of year Y gives Y*1000+45; the day of month alone repeats, so the 15th of one
        // month and the 15th of a later month look equal without this code.
        int todayDate = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
        int today = now.get(Calendar.DAY_OF_MONTH);
        // A lastDate of 0 is ignored, so in that case only the day-of-month test decides.
        if (lastDay != today || (lastDate != 0 && lastDate != todayDate)) {
            // Together with the day of month stored below, this makes later calls on the same day
            // skip the whole block.
            SpUtils.put(context, KEY_COMM_LAST_DATE, todayDate);

            //累计安装天数
            int days = SpUtils.getInt(context, KEY_COMM_INSTALL_DAYS) + 1;
            SpUtils.put(context, KEY_COMM_INSTALL_DAYS, days);

            //启动app的次数
            SpUtils.put(context, KEY_COMM_DAY_OF_MONTH, today);
            SpUtils.put(context, KEY_COMM_LAUNCH_COUNT, 0);

            //是否已看开屏广告
            SpUtils.put(context, KEY_COMM_WATCH_SPLASH, false);

            //全屏广告次数
            SpUtils.put(context, KEY_COMM_FULL_DRAW_COUNT, 0);
            SpUtils.put(context, KEY_COMM_IS_WATCH_FULL_DRAW, false);

            //激励广告次数
            SpUtils.put(context, KEY_COMM_REWARD_COUNT, 0);
            SpUtils.put(context, KEY_COMM_IS_WATCH_REWARD, false);

            //是否已看信息流横幅广告
            SpUtils.put(context, KEY_COMM_IS_WATCH_BANNER, false);

            //首页计时获取的金币
            SpUtils.put(context, KEY_HOME_TIMER_COINS, 0);
            //加载首页Feed流广告数量
            SpUtils.put(context, KEY_HOME_FLOW_COUNT, 0);


            //是否显示了任务中心指引弹窗
            SpUtils.put(context, KEY_IS_SHOW_TASK_CENTER_DIALOG, false);

            //完成播放视频的次数
            SpUtils.put(context, KEY_TASK_PLAY_VIDEO_COUNT, 0);

            //提现怼脸单次广告
            SpUtils.put(context, KEY_TASK_IS_SHOW_WITHDRAW_INTERACTION, false);
            //是否显示过视频评论
            SpUtils.put(context, KEY_COMM_VIDEO_COMMENT, false);

            //翻牌剩余次数
            SpUtils.put(context, KEY_TASK_TURN_AROUND_NUM, 0);
            //活动广告数据
            saveAdvert(context, new AdvertEntity());
            //勋章任务
            List<MedalEntity> medalList = getMedals(context);
            // Each medal's task_status goes back to 0 and the list is stored again; with no stored
            // medals nothing is written.
            if (!medalList.isEmpty()) {
                for (MedalEntity entity : medalList) {
                    entity.task_status = 0;
                }
                saveMedals(context, medalList);
            }
            //红点指引
            clearAwardGuide(context);


            getInstance().setFullDrawWatched(context, false);
            getInstance().setWatchSplash(context, false);
            //异常点击时间
            getInstance().setAbnormalClickTime(context, 0); //重置异常点击
            // The remaining daily counters are reset through CacheStore's static methods.
            CacheStore.resetVideoDailyUploadCount();
            CacheStore.resetTurnTableDailyCount();
            CacheStore.initCarveUpGoldData();
            CacheStore.setEmulatorHotAd(false);
        }
    }

    /**
     * 每日重置任务数据
     */
    public void resetTaskDaily(Context context) {
        // Because the key carries the channel id, each channel records its own last reset day and
        // resets on its first call of a new day.
        String dayKey = KEY_TASK_DAY_OF_MONTH + AdConfigManager.getInstance().getChannelId();
        int lastDay = SpUtils.getInt(context, dayKey);
        // This year-day code is stored under KEY_COMM_LAST_DATE plus the channel day key, apart
        // from resetCommDaily's code, so the two resets track their days independently.
        int lastDate = SpUtils.getInt(context, KEY_COMM_LAST_DATE + dayKey);
        Calendar now = Calendar.getInstance();
        int todayDate = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
        int today = now.get(Calendar.DAY_OF_MONTH);
        // Same test as resetCommDaily: a different day of month, or a nonzero stored code other
        // than today's.
        if (lastDay != today || (lastDate != 0 && lastDate != todayDate)) {
            //当前日期
            SpUtils.put(context, dayKey, today);
            SpUtils.put(context, KEY_COMM_LAST_DATE + dayKey, todayDate);
            //是否领取钻石双倍
            setSignInDiaDouble(context, false);
            //吃皇帝的次数
            SpUtils.put(context, KEY_TASK_CARVE_UP_COUNT + AdConfigManager.getInstance().getChannelId(), 0);

            //奖励是否已领
            setEggRewardReceived(context, 1, false);
            // With the call above, types 1 to 4 are every type getEggKey maps to a named key, so
            // all four egg flags are cleared for the current channel.
            setEggRewardReceived(context, 2, false);
            setEggRewardReceived(context, 3, false);
            setEggRewardReceived(context, 4, false);

            //活动红包已领
            setActivityRewardReceived(context, 0, false);
            // With the call above, types 0 to 3 are every type getActivityKey maps to a named key,
            // so all four activity flags are cleared.
            setActivityRewardReceived(context, 1, false);
            setActivityRewardReceived(context, 2, false);
            setActivityRewardReceived(context, 3, false);
        }
    }

    // ==================== 各种 setter ====================

    /**
     * 设置异常点击时间
     */
    public void setAbnormalClickTime(Context context, long time) {
        // resetCommDaily stores 0 here on each new day.
        SpUtils.put(context, KEY_TASK_ABNORMAL_T, time);
    }

    /**
     * In this class only handleOverseasError sets this flag, and always to true; neither daily
     * reset clears it.
     */
    public void setUnChinaUser(Context context, boolean isUn) {
        SpUtils.put(context, KEY_UN_CHINA_USER, isUn);
    }

    /**
     * 设置已领取提现怼脸广告
     */
    public void setShowWithdrawInteraction(Context context, boolean received) {
        SpUtils.put(context, KEY_TASK_IS_SHOW_WITHDRAW_INTERACTION, received);
    }

    /**
     * 增加激励广告观看次数
     */
    public void incrementRewardCount(Context context) {
        // A stored -1 counts as 0, so the first increment stores 1; any other stored value just
        // grows by one.
        int rewardCount = SpUtils.getInt(context, KEY_COMM_REWARD_COUNT);
        if (rewardCount == -1) rewardCount = 0;
        rewardCount++;
        SpUtils.put(context, KEY_COMM_REWARD_COUNT, rewardCount);
    }

    /**
     * 增加全屏广告观看次数
     */
    public void incrementFullDrawCount(Context context) {
        // Same -1-as-0 increment as incrementRewardCount, but any exception from the read or write
        // is caught and dropped, so the call never throws.
        try {
            int fullDrawCount = SpUtils.getInt(context, KEY_COMM_FULL_DRAW_COUNT);
            if (fullDrawCount == -1) fullDrawCount = 0;
            fullDrawCount++;
            SpUtils.put(context, KEY_COMM_FULL_DRAW_COUNT, fullDrawCount);
        } catch (Exception e) {
        }
    }

    /**
     * 设置是否已看全屏广告
     */
    public void setFullDrawWatched(Context context, boolean watched) {
        // resetCommDaily sets this back to false on each new day.
        SpUtils.put(context, KEY_COMM_IS_WATCH_FULL_DRAW, watched);
    }

    /**
     * 设置已显示视频评论
     */
    public void markVideoCommentShown(Context context) {
        // CommentRewardListener sets this after a reward; resetCommDaily clears it on each new
        // day.
        SpUtils.put(context, KEY_COMM_VIDEO_COMMENT, true);
    }

    /**
     * 标记新手引导者视频页上移已显示过
     */
    public void markGuideVideoScroll(Context context) {
        // Neither daily reset clears this key, so once marked it stays set.
        SpUtils.put(context, KEY_GUIDE_VIDEO_SCROLL, true);
    }

    /**
     * 蛋卷人数增加
     */
    public int addEggCompleteCount(Context context) {
        Random random = new Random();
        // nextInt(20) yields 0 to 19, so each call adds between 6 and 25.
        int addCount = (6 + random.nextInt(20));
        int count = SpUtils.getInt(context, KEY_TASK_EGG_COMPLETE_COUNT);
        // On the first call the count starts from 2688: with addCount 10 the stored count
        // becomes 2688 + 10 = 2698.
        if (count == -1) count = 2688;
        count += addCount;
        // No daily reset clears this key, so the total keeps growing across days; the new total is
        // also returned.
        SpUtils.put(context, KEY_TASK_EGG_COMPLETE_COUNT, count);
        return count;
    }

    // ==================== 各种 getter ====================

    /**
     * 获取全屏广告观看次数
     */
    public int getFullDrawCount(Context context) {
        // Returned as stored, without the clamp getPlayVideoCount applies, so a stored -1 passes
        // through.
        return SpUtils.getInt(context, KEY_COMM_FULL_DRAW_COUNT);
    }

    /**
     * 获取今日播放视频的次数（勋章进度）
     */
    public int getPlayVideoCount(Context context) {
        // Math.max turns a stored -1, or any negative value, into 0.
        return Math.max(0, SpUtils.getInt(context, KEY_TASK_PLAY_VIDEO_COUNT));
    }

    /**
     * 获取启动app次数
     */
    public int getLaunchCount(Context context) {
        // Returned as stored, so a -1 from storage is not turned into 0 here.
        return SpUtils.getInt(context, KEY_COMM_LAUNCH_COUNT);
    }


    /**
     * 获取吃皇帝的次数
     */
    public int getCarveUpCount(Context context) {
        // Reads the channel-suffixed key that incrementCarveUpCount writes and resetTaskDaily
        // zeroes.
        return SpUtils.getInt(context, KEY_TASK_CARVE_UP_COUNT + AdConfigManager.getInstance().getChannelId());
    }


    /**
     * 获取勋章任务
     */
    public List<MedalEntity> getMedals(Context context) {
        // Missing or empty JSON gives a new empty ArrayList, so resetCommDaily can call isEmpty on
        // that path without a null check.
        String listJson = getMedalListJson(context);
        if (TextUtils.isEmpty(listJson)) {
            return new ArrayList<>();
        }
        return ParseJsonUtils.parseListData(listJson, MedalEntity.class);
    }

    /**
     * 翻牌次数
     */
    public int getTurnAroundNum(Context context) {
        return SpUtils.getInt(context, KEY_TASK_TURN_AROUND_NUM);
    }

    /**
     * 是否显示视频评论
     */
    public boolean isVideoCommentShown(Context context) {
        return SpUtils.getBoolean(context, KEY_COMM_VIDEO_COMMENT);
    }

    /**
     * 是否是国外用户
     */
    public boolean isUnChinaUser(Context context) {
        return SpUtils.getBoolean(context, KEY_UN_CHINA_USER);
    }

    /**
     * 是否弹出了奖励弹窗
     */
    public boolean isPopRewardDialog(Context context) {
        return SpUtils.getBoolean(context, KEY_TASK_IS_POP_REWARD_DIALOG);
    }

    /**
     * 是否显示红点引导
     */
    public boolean isAwardGuide(Context context) {
        return SpUtils.getBoolean(context, KEY_TASK_AWARD_GUIDE);
    }

    /**
     * 视频页是否展示过上移引导
     */
    public boolean isGuideVideoScroll(Context context) {
        return SpUtils.getBoolean(context, KEY_GUIDE_VIDEO_SCROLL);
    }

    /**
     * 是否显示了提现怼脸
     */
    public boolean isShowWithdrawInteraction(Context context) {
        return SpUtils.getBoolean(context, KEY_TASK_IS_SHOW_WITHDRAW_INTERACTION);
    }

    /**
     * 是否已领取钻石双倍
     */
    public boolean isSignInDiaDouble(Context context) {
        // Uses the same channel-suffixed key as setSignInDiaDouble, so the flag is per channel.
        return SpUtils.getBoolean(context, KEY_TASK_SIGN_IN_DIA_DOUBLE + AdConfigManager.getInstance().getChannelId());
    }

    /**
     * 是否已看全屏广告
     */
    public boolean isFullDrawWatched(Context context) {
        return SpUtils.getBoolean(context, KEY_COMM_IS_WATCH_FULL_DRAW);
    }

    /**
     * 是否已看开屏广告
     */
    public boolean isWatchSplash(Context context) {
        return SpUtils.getBoolean(context, KEY_COMM_WATCH_SPLASH);
    }

    /**
     * 是否已看视频赢暖手宝
     */
    public boolean isWatchVideoWarm(Context context) {
        return SpUtils.getBoolean(context, KEY_TASK_IS_WATCH_VIDEO_WARM);
    }

    /**
     * 清除红点引导
     */
    public void clearAwardGuide(Context context) {
        // resetCommDaily also calls this on each new day.
        SpUtils.put(context, KEY_TASK_AWARD_GUIDE, false);
    }

    public void handleOverseasError(Context context, int code, String msg) {
        // Either the code 40026 or a message containing 海外 marks the user; a null or empty message
        // is caught by isEmpty before contains is called.
        if (code == 40026 || (!TextUtils.isEmpty(msg) && msg.contains("海外"))) {
            getInstance().setUnChinaUser(context, true);
        }
    }

    /**
     * 增加启动app的次数
     */
    public void incrementLaunchCount(Context context) {
        // Same -1-as-0 increment as the ad counters; resetCommDaily sets the count back to 0 on
        // each new day.
        int launchCount = SpUtils.getInt(context, KEY_COMM_LAUNCH_COUNT);
        if (launchCount == -1) launchCount = 0;
        launchCount++;
        SpUtils.put(context, KEY_COMM_LAUNCH_COUNT, launchCount);
    }

    /**
     * 增加播放视频次数
     */
    public void incrementPlayVideoCount(Context context) {
        // Feeds getPlayVideoCount and the medal progress; a stored -1 counts as 0 before the
        // increment.
        int playCount = SpUtils.getInt(context, KEY_TASK_PLAY_VIDEO_COUNT);
        if (playCount == -1) playCount = 0;
        playCount++;
        SpUtils.put(context, KEY_TASK_PLAY_VIDEO_COUNT, playCount);
    }

    /**
     * 增加首页计时获取的金币
     */
    public void addHomeTimerCoins(Context context, int coins) {
        // Adds to the stored value with no special case for -1, so if storage reads -1, adding 10
        // stores 9.
        SpUtils.put(context, KEY_HOME_TIMER_COINS, SpUtils.getInt(context, KEY_HOME_TIMER_COINS) + coins);
    }

    /**
     * 增加吃皇帝的次数
     */
    public void incrementCarveUpCount(Context context) {
        // Reading through getCarveUpCount keeps the read and write on the same channel-suffixed
        // key; any value at or below 0 restarts from 0, so -1 becomes 1 after the increment.
        int carveUpCount = getCarveUpCount(context);
        if (carveUpCount <= 0) carveUpCount = 0;
        carveUpCount++;
        SpUtils.put(context, KEY_TASK_CARVE_UP_COUNT + AdConfigManager.getInstance().getChannelId(), carveUpCount);
    }

    /**
     * 设置激励视频广告是否成功
     */
    public void setWatchReward(Context context, boolean success) {
        SpUtils.put(context, KEY_COMM_IS_WATCH_REWARD, success);
    }

    /**
     * 设置是否观看了开屏广告
     */
    public void setWatchSplash(Context context, boolean watch) {
        SpUtils.put(context, KEY_COMM_WATCH_SPLASH, watch);
    }

    /**
     * 设置是否领取钻石双倍
     */
    public void setSignInDiaDouble(Context context, boolean received) {
        SpUtils.put(context, KEY_TASK_SIGN_IN_DIA_DOUBLE + AdConfigManager.getInstance().getChannelId(), received);
    }

    /**
     * 保存广告数据（序列化为 JSON）
     */
    public void saveAdvert(Context context, AdvertEntity data) {
        // A null entity is ignored and the stored JSON is left as it was.
        if (data != null) {
            SpUtils.put(context, KEY_TASK_ADVERT, ParseJsonUtils.toJson(data));
        }
    }

    /**
     * 获取广告数据（从 JSON 反序列化）
     */
    public AdvertEntity getAdvert(Context context) {
        // Missing or empty JSON gives a default AdvertEntity instead of parsing.
        String json = SpUtils.getString(context, KEY_TASK_ADVERT);
        if (TextUtils.isEmpty(json)) {
            return new AdvertEntity();
        }
        return ParseJsonUtils.parseData(json, AdvertEntity.class);
    }

    /**
     * 检查是否已领取蛋卷奖励（type: 1=3次, 2=5次, 3=10次, 4=金币奖励）
     */
    public boolean isEggRewardReceived(Context context, int type) {
        // The key comes from getEggKey, so the result is per channel and any type outside 1 to 4
        // reads the shared empty-key entry.
        return SpUtils.getBoolean(context, getEggKey(type));
    }

    /**
     * 设置是否已看视频赢暖手宝
     */
    public void setWatchVideoWarm(Context context, boolean watch) {
        SpUtils.put(context, KEY_TASK_IS_WATCH_VIDEO_WARM, watch);
    }

    /**
     * 获取勋章任务 JSON
     */
    public String getMedalListJson(Context context) {
        return SpUtils.getString(context, KEY_TASK_MEDAL);
    }

    /**
     * 保存勋章任务
     */
    public void saveMedals(Context context, List<MedalEntity> item) {
        // A null or empty list is not written, so any previously stored list stays as it was.
        if (item == null || item.isEmpty()) return;
        SpUtils.put(context, KEY_TASK_MEDAL, ParseJsonUtils.toJson(item));
    }

    /**
     * 设置蛋卷奖励已领
     */
    public void setEggRewardReceived(Context context, int type, boolean received) {
        SpUtils.put(context, getEggKey(type), received);
    }

    /**
     * Appends the current channel id, so a flag set under one channel is not seen under another;
     * every type other than 1 to 4 gets the same empty key.
     */
    public final String getEggKey(int type) {
        switch (type) {
            case 1:
                return KEY_TASK_EGG_WATCH_THREE + AdConfigManager.getInstance().getChannelId();
            case 2:
                return KEY_TASK_EGG_WATCH_FIVE + AdConfigManager.getInstance().getChannelId();
            case 3:
                return KEY_TASK_EGG_WATCH_TEN + AdConfigManager.getInstance().getChannelId();
            case 4:
                return KEY_TASK_EGG_GIVE_GOLD + AdConfigManager.getInstance().getChannelId();
            default:
                return "";
        }
    }

    //----------------------------------
    // 活动红包
    //----------------------------------
    public boolean isActivityRewardReceived(Context context, int type) {
        return SpUtils.getBoolean(context, getActivityKey(type));
    }

    public void setActivityRewardReceived(Context context, int type, boolean received) {
        SpUtils.put(context, getActivityKey(type), received);
    }

    /**
     * Types 0 to 3 map to the 0, 35, 60 and 100 percent keys with the channel id appended; any
     * other type gets the same empty key.
     */
    public final String getActivityKey(int type) {
        switch (type) {
            case 0:
                return KEY_TASK_ACTIVITY_0 + AdConfigManager.getInstance().getChannelId();
            case 1:
                return KEY_TASK_ACTIVITY_35 + AdConfigManager.getInstance().getChannelId();
            case 2:
                return KEY_TASK_ACTIVITY_60 + AdConfigManager.getInstance().getChannelId();
            case 3:
                return KEY_TASK_ACTIVITY_100 + AdConfigManager.getInstance().getChannelId();
            default:
                return "";
        }
    }

    /**
     * 设置是否弹出奖励弹窗
     */
    public void setPopRewardDialog(Context context, boolean pop) {
        // fetchAndShowIncome reads this flag: while it is false, earned coins produce no dialog
        // there.
        SpUtils.put(context, KEY_TASK_IS_POP_REWARD_DIALOG, pop);
    }

    /**
     * Checks only whether the key is present in the static map, so a key mapped to null still
     * counts as cached.
     */
    public boolean isCached(String key) {
        return cache.containsKey(key);
    }

    /**
     * The activity serves both as the Context for reading the pop-reward flag and as the host of
     * the coin dialog.
     */
    public void fetchAndShowIncome(String type, Activity activity) {
        ApiService.getInstance().checkTaskAccomplished(type, new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                // Failures go through ParseJsonUtils.handlerApiError, and the message it reports
                // is shown as a toast.
                ParseJsonUtils.handlerApiError(e, new ParseJsonUtils.ErrorCallback() {
                    @Override
                    public void onError(String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
            }

            @Override
            public void onSuccess(String response) {

                // The response is parsed into a Result whose data is an IncomeEntity; a result
                // that is not ok goes to CoinUtils.showError with its status and message.
                Result result = ParseJsonUtils.parseDataToResult(response, IncomeEntity.class);
                if (result.isOk()) {
                    // The cast matches the IncomeEntity class passed to parseDataToResult.
                    int coins = ((IncomeEntity) result.data).coinProfit;
                    // Zero coins show nothing; any other amount, negative included, shows the
                    // dialog only while the pop-reward flag is set.
                    if (coins != 0) {
                        if (TaskStateManager.getInstance().isPopRewardDialog(activity)) {
                            new CoinRewardDialog(activity, coins).show();
                        }
                    }
                } else {
                    CoinUtils.showError(activity, result.status, result.msg);
                }
            }
        });
    }
}
