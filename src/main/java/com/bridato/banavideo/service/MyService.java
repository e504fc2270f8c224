/*
 * Sets up the app's startup state in the background when started with an intent: it fetches ads,
 * remote configuration and a first video feed, and seeds a default medal task list. onHandleIntent
 * hands the ad, config and feed work to a cached thread pool created in onCreate and builds the
 * medal list on the service's own worker thread. The config response comes back through
 * loadConfig's callback to applyConfig, which queues the parsing on the same pool again. Results
 * go into static fields on MyApplication, AppConfig and TouchSimulator, and some are also
 * persisted through CoinUtils and CacheStore, so other screens see them only after these tasks
 * finish.
 */
package com.bridato.banavideo.service;

import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.entity.GlobalConfig;
import com.bridato.banavideo.entity.MedalEntity;
import com.bridato.banavideo.entity.TaskCenterEntity;
import com.bridato.banavideo.entity.TurnTableEntity;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.exception.ApiException;

import ads.interstitial.AdLoader;
import app.config.AppConfig;
import app.config.ApiService;
import app.helper.CacheStore;
import app.helper.TaskStateManager;
import app.helper.TouchSimulator;
import app.image.CoinUtils;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class MyService extends IntentService {

    /**
     * Created in onCreate, so it is non-null by the time onHandleIntent or applyConfig submit work
     * to it.
     */
    public ExecutorService executor;

    /**
     * Four parallel arrays read by the same index in initMedalTasks; all hold 12 entries, and any
     * edit must keep their lengths and order matched.
     */
    public String[] offKeys = {"video_1_off", "video_10_off", "video_30_off", "video_50_off", "video_100_off", "video_200_off",
            "video_min_1_off", "video_min_5_off", "video_min_10_off", "video_min_15_off", "video_min_20_off", "video_min_30_off"};
    public String[] onKeys = {"video_1_on", "video_10_on", "video_30_on", "video_50_on", "video_100_on", "video_200_on",
            "video_min_1_on", "video_min_5_on", "video_min_10_on", "video_min_15_on", "video_min_20_on", "video_min_30_on"};
    public String[] taskTitles = {"累计看1个视频", "累计看10个视频", "累计看30个视频", "累计看50个视频", "累计看100个视频", "累计看200个视频",
            "累计看1分钟视频", "累计看5分钟视频", "累计看10分钟视频", "累计看15分钟视频", "累计看20分钟视频", "累计看30分钟视频"};
    /**
     * Target counts copied into MedalEntity.process_need, matched by index to the titles above.
     */
    public int[] processNeeds = {1, 10, 30, 50, 100, 200, 2, 10, 20, 30, 40, 60};

    public MyService() {
        // The string passed to IntentService names its worker thread.
        super("task");
    }

    public final void loadFloatingViews() {
        // The callback may run after this method returns; an error leaves the shared ad lists as
        // they were.
        AdLoader.getInstance().loadAd(getApplication().getApplicationContext(), new AdLoader.AdLoadCallback() {
            @Override
            public void onAdsLoaded(List<View> adViewList) {
                if (adViewList != null) {
                    // drawViews is replaced by the newest list, while expressViews keeps growing
                    // because each successful load appends to it.
                    AdLoader.drawViews = adViewList;
                    AdLoader.expressViews.addAll(adViewList);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    public final void loadConfig() {
        // The raw response is not used here; applyConfig parses it on the executor, and an error
        // keeps the previous configuration.
        ApiService.getInstance().ifDownloadAuto(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                applyConfig(data);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    public final void preloadVideoData() {
        ApiService.getInstance().getVideoFeed(false, 0, 4, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String data) {
                // Only responses longer than 300 characters are kept, so an empty or short reply
                // (say, 120 characters) leaves any earlier preLoadVideoData in place.
                if (!TextUtils.isEmpty(data) && data.length() > 300) {
                    MyApplication.preLoadVideoData = data;
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A cached pool creates threads as needed, so the tasks below can run at the same time.
        executor = Executors.newCachedThreadPool();
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        executor.execute(() -> {
            // Reads the flag as it is when the task runs, which is usually before this pass's
            // config response has reached applyConfig.
            if (!MyApplication.isAwardGuide) loadFloatingViews();
        });
        executor.execute(this::loadConfig);
        executor.execute(this::preloadVideoData);
        // Runs on the IntentService worker thread, not the pool, so it can finish before or after
        // the network tasks.
        initMedalTasks();
    }

    /**
     * 设置任务数据
     */


    public final void initMedalTasks() {
        // Only builds defaults when nothing is stored yet, so progress saved earlier is never
        // overwritten here.
        Application application = getApplication();
        Context context = application.getApplicationContext();
        String medalListJson = TaskStateManager.getInstance().getMedalListJson(context);
        if (TextUtils.isEmpty(medalListJson)) {
            List<MedalEntity> list = new ArrayList<>();
            int taskId = 1;
            for (int i = 0; i < onKeys.length; i++) {
                // The arrays are all the same length, so this check passes on every index and all
                // 12 entries are built.
                if (onKeys.length == offKeys.length) {
                    MedalEntity entity = new MedalEntity();
                    // The image URLs are built from the array key, so index 6 gives the process
                    // logo from "video_min_1_off", the finish logo from "video_min_1_on",
                    // process_need 2 and task_id 7.
                    entity.process_logo = "http://assets.example/" + offKeys[i] + ".png";
                    entity.finish_logo = "http://assets.example/" + onKeys[i] + ".png";
                    entity.title = taskTitles[i];
                    entity.process_need = processNeeds[i];
                    // IDs count up from 1 in array order, giving 1 to 12.
                    entity.task_id = taskId;
                    taskId++;
                    entity.task_status = 0;
                    list.add(entity);
                }
            }
            // Saves only when at least one entry was built, which with the current arrays is
            // always.
            if (!list.isEmpty()) {
                Application app = getApplication();
                Context ctx = app.getApplicationContext();
                TaskStateManager.getInstance().saveMedals(ctx, list);
            }
        }
    }


    public final void applyConfig(String request) {
        // Parsing runs off the callback thread; the static fields it writes are shared with the
        // rest of the app without locking.
        executor.execute(() -> {
            try {
                if (!TextUtils.isEmpty(request)) {
                    Result<GlobalConfig> result = ParseJsonUtils.parseDataToResult(request, GlobalConfig.class);
                    // Nothing changes unless the result is ok and carries data; a failed or empty
                    // reply keeps every earlier value.
                    if (result.isOk() && result.data != null) {
                        // These top-level fields are assigned on every good reply, even when
                        // configJson is missing.
                        MyApplication.openTaskCenter = result.data.openTaskCenter;
                        MyApplication.isTierCity = result.data.tierCity;
                        MyApplication.loadAdType = result.data.loadAdType;
                        AppConfig.accessKeyId = result.data.alivcKeyId;
                        AppConfig.accessKeySecret = result.data.alivcKeySecret;
                        MyApplication.isNewTask = result.data.isNewTask;
                        // Each configJson key below is read only when present, so a missing key
                        // keeps the value already in the static field. optBoolean gives false and
                        // optInt gives 0 when the value has the wrong type.
                        if (!TextUtils.isEmpty(result.data.configJson)) {
                            JSONObject jsonObject = new JSONObject(result.data.configJson);
                            if (jsonObject.has("ifDownloadAuto")) {
                                MyApplication.ifDownloadAuto = jsonObject.optBoolean("ifDownloadAuto");
                            }
                            if (jsonObject.has("isDrawSimulate")) {
                                MyApplication.isDrawSimulate = jsonObject.optBoolean("isDrawSimulate");
                            }
                            if (jsonObject.has("isOppoVerify")) {
                                MyApplication.isOppoVerify = jsonObject.optBoolean("isOppoVerify");
                            }
                            if (jsonObject.has("isHuaweiVerify")) {
                                MyApplication.isHuaweiVerify = jsonObject.optBoolean("isHuaweiVerify");
                            }
                            if (jsonObject.has("isVivoVerify")) {
                                MyApplication.isVivoVerify = jsonObject.optBoolean("isVivoVerify");
                            }
                            if (jsonObject.has("isXiaomiVerify")) {
                                MyApplication.isXiaomiVerify = jsonObject.optBoolean("isXiaomiVerify");
                            }
                            if (jsonObject.has("drawFlowType")) {
                                MyApplication.adDrawFlowType = jsonObject.optInt("drawFlowType");
                            }
                            if (jsonObject.has("splashType")) {
                                MyApplication.adSplashType = jsonObject.optInt("splashType");
                            }
                            if (jsonObject.has("rewardType")) {
                                MyApplication.adRewardType = jsonObject.optInt("rewardType");
                            }
                            if (jsonObject.has("interType")) {
                                MyApplication.adInterType = jsonObject.optInt("interType");
                            }
                            if (jsonObject.has("isTaskVersion")) {
                                MyApplication.isTaskVersion = jsonObject.optBoolean("isTaskVersion");
                            }
                            if (jsonObject.has("isOpenSmsVerify")) {
                                MyApplication.isOpenSmsVerify = jsonObject.optBoolean("isOpenSmsVerify");
                            }
                            if (jsonObject.has("isOpenCJBSmsVerify")) {
                                MyApplication.isOpenCJBSmsVerify = jsonObject.optBoolean("isOpenCJBSmsVerify");
                            }
                            if (jsonObject.has("isStoreReview")) {
                                MyApplication.isStoreReview = jsonObject.optBoolean("isStoreReview");
                            }
                            if (jsonObject.has("isOpenTTReward")) {
                                MyApplication.isOpenTTReward = jsonObject.optBoolean("isOpenTTReward");
                            }
                            if (jsonObject.has("isOpenTecenTReward")) {
                                MyApplication.isOpenTecenTReward = jsonObject.optBoolean("isOpenTecenTReward");
                            }
                            if (jsonObject.has("drawCount")) {
                                // The value is clamped to 1..3, so 0 becomes 1, 5 becomes 3 and 2
                                // stays 2.
                                TouchSimulator.sampleInterval = jsonObject.optInt("drawCount");
                                if (TouchSimulator.sampleInterval < 1) {
                                    TouchSimulator.sampleInterval = 1;
                                }
                                if (TouchSimulator.sampleInterval > 3) {
                                    TouchSimulator.sampleInterval = 3;
                                }
                            }
                            if (jsonObject.has("isAwardGuide")) {
                                MyApplication.isAwardGuide = jsonObject.optBoolean("isAwardGuide");
                                // Persists the new value through CacheStore, so it is kept beyond
                                // this static field.
                                CacheStore.setOpenContentCooperate(MyApplication.isAwardGuide);
                            }
                            // Uses isAwardGuide after the update just above, or its earlier value
                            // when this reply did not include the key.
                            if (MyApplication.isAwardGuide) {
                                if (jsonObject.has("awardPicUrl")) {
                                    MyApplication.awardPicUrl = jsonObject.optString("awardPicUrl");
                                }
                                if (jsonObject.has("awardJumpUrl")) {
                                    MyApplication.awardJumpUrl = jsonObject.optString("awardJumpUrl");
                                }
                            }
                            if (jsonObject.has("pluginPackageNames")) {
                                MyApplication.pluginPackageNames = jsonObject.optString("pluginPackageNames");
                            }
                            if (jsonObject.has("isFloatingRectify")) {
                                MyApplication.isFloatingRectify = jsonObject.optBoolean("isFloatingRectify");
                            }
                            if (jsonObject.has("isCheckCheating")) {
                                MyApplication.isCheckCheating = jsonObject.optBoolean("isCheckCheating");
                            }
                            if (jsonObject.has("isOpenTaskCenter")) {
                                MyApplication.isOpenTaskCenter = jsonObject.optBoolean("isOpenTaskCenter");
                            }
                            // These writes persist the current values whether or not this reply
                            // carried the keys, so a value from an earlier reply gets stored
                            // again.
                            CoinUtils.setDownloadAuto(getApplicationContext(), MyApplication.ifDownloadAuto);
                            CoinUtils.setOppoVerify(getApplicationContext(), MyApplication.isOppoVerify);
                            CoinUtils.setHuaweiVerify(getApplicationContext(), MyApplication.isHuaweiVerify);
                            CoinUtils.setVivoVerify(getApplicationContext(), MyApplication.isVivoVerify);
                            CoinUtils.setXiaomiVerify(getApplicationContext(), MyApplication.isXiaomiVerify);
                            CoinUtils.setTaskVersion(getApplicationContext(), MyApplication.isTaskVersion);
                            CoinUtils.setOpenSmsVerify(getApplicationContext(), MyApplication.isOpenSmsVerify);
                            CoinUtils.putBoolean(getApplicationContext(),"open_cjb_sms_verify", MyApplication.isOpenCJBSmsVerify);
                            if (jsonObject.has("h5RewardType")) {
                                MyApplication.adH5RewardType = jsonObject.optInt("h5RewardType", 0);
                            }
                            if (jsonObject.has("taskCenterJson")) {
                                // The configJson copy of taskCenterJson fills taskCenterList with
                                // TaskCenterEntity items.
                                MyApplication.taskCenterList = ParseJsonUtils.parseArrayListData(jsonObject.optString("taskCenterJson"), TaskCenterEntity.class);
                            }
                            if (jsonObject.has("privacyVersion")) {
                                int localVersion = jsonObject.optInt("privacyVersion");
                                MyApplication.privacyVersion = localVersion;
                            }
                        }
                        // The top-level taskCenterJson field is parsed separately into
                        // turnTableList as TurnTableEntity items.
                        if (!TextUtils.isEmpty(result.data.taskCenterJson)) {
                            MyApplication.turnTableList = ParseJsonUtils.parseArrayListData(result.data.taskCenterJson, TurnTableEntity.class);
                        }
                    }
                }
            } catch (Exception e) {
            }
        });
    }

}
