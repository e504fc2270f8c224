package com.dorbero.base.mei;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * The application base of the app and of the mine module.
 */
public class BaseApplication extends Application {

    /**
     * Shows the debug tools; follows android:debuggable of the manifest.
     */
    public static boolean isDebug;

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
