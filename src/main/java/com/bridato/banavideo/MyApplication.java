package com.bridato.banavideo;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.entity.TaskCenterEntity;
import com.bridato.banavideo.entity.TurnTableEntity;
import com.bridato.banavideo.service.MyService;
import com.dorbero.base.mei.BaseApplication;

import cn.jpush.android.api.JPushInterface;

import java.lang.reflect.Method;
import java.util.List;

/**
 * The app's Application: the settings that the remote config fills in, and the start of the app's
 * services.
 */
public class MyApplication extends BaseApplication {

    /** A build-flavour constant: this is not the CJB build. */
    public static final boolean isCJBVersion = false;
    public static boolean isDownloadPopup;

    public static String preLoadVideoData;
    public static boolean isAwardGuide;
    public static String awardPicUrl;
    public static String awardJumpUrl;
    public static boolean isOpenTaskCenter;
    public static boolean openTaskCenter;
    public static boolean isTierCity;
    public static boolean isNewTask;
    public static int loadAdType;
    public static List<TaskCenterEntity> taskCenterList;
    public static List<TurnTableEntity> turnTableList;
    public static boolean isOpenSmsVerify;
    public static boolean isOpenCJBSmsVerify;
    public static boolean ifDownloadAuto;
    public static boolean isOppoVerify;
    public static boolean isHuaweiVerify;
    public static boolean isVivoVerify;
    public static boolean isXiaomiVerify;
    public static boolean isTaskVersion;
    public static boolean isDrawSimulate;
    public static boolean isStoreReview;
    public static boolean isCheckCheating;
    public static String pluginPackageNames;
    public static int adDrawFlowType;
    public static int adSplashType;
    public static int adRewardType;
    public static int adInterType;
    public static int adH5RewardType;
    public static boolean isOpenTTReward;
    public static boolean isOpenTecenTReward;
    public static boolean isFloatingRectify;
    public static int privacyVersion;

    /**
     * While the app is under store review it shows pictures and articles instead of videos.
     */
    public static boolean isGraphicMode() {
        return isStoreReview;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initRouter();
        // The push service, started before login sets the alias.
        JPushInterface.init(this);
        // Fetches the remote config, prefetches the first video page and seeds the medal tasks.
        startService(new Intent(this, MyService.class));
    }

    /**
     * ARouter finds its route tables by scanning the dex; the app registers its own generated
     * tables by name, then lets ARouter finish its start.
     */
    private void initRouter() {
        if (isDebug) {
            ARouter.openLog();
        }
        ARouter.init(this);
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$app");
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the push alias to the logged-in user, so pushes can reach this user. */
    public static void setJPushAlias(Context context, String alias) {
        JPushInterface.setAlias(context, 1, alias);
    }

    /** Binds the logged-in user to this device's push registration. */
    public static void bindUserId(Context context, String userId) {
        setJPushAlias(context, userId);
    }
}
