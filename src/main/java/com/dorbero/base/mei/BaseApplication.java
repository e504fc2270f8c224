package com.dorbero.base.mei;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;

import app.tools.helper.SpUtils;
import common.config.AdConfigManager;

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
        EasyHttp.init(this);
        EasyHttp.getInstance().setBaseUrl(baseUrl());
        addHttpTokenHeader();
    }

    /**
     * The server: the one chosen on the debug screen (environment_url), else the system property
     * api.base.url, else the string resource api_base_url.
     */
    private String baseUrl() {
        String url = SpUtils.getString(this, "environment_url");
        if (TextUtils.isEmpty(url)) {
            url = System.getProperty("api.base.url", getString(getResources().getIdentifier("api_base_url", "string", getPackageName())));
        }
        return url;
    }

    /**
     * Sends the current login token with every request from now on.
     */
    public static void addHttpTokenHeader() {
        EasyHttp.getInstance().addCommonHeaders(new HttpHeaders("Authorization", AdConfigManager.getInstance().getToken()));
    }
}
