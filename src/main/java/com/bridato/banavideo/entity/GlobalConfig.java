/*
 * Serializable app-wide switches with built-in defaults. The two key fields copy AppConfig
 * constants when an instance is built, and configJson and taskCenterJson hold raw JSON text, empty
 * until set.
 */
package com.bridato.banavideo.entity;

import app.config.AppConfig;

import java.io.Serializable;

public class GlobalConfig implements Serializable {
    public boolean downloadAuto = false;//是否自动下载外链app
    public boolean openTaskCenter = true;//打开任务中心
    public boolean tierCity = false;//定级

    public int loadAdType = 2;//默认个性化api

    public String alivcKeyId = AppConfig.accessKeyId;//阿里云开放存储的key
    public String alivcKeySecret = AppConfig.accessKeySecret;//阿里云开放存储的Secret

    public boolean isNewTask = true;//是否开启新手任务

    public boolean isStoreReview = false;//是否强制更新商店评论

    public String configJson = "";
    public String taskCenterJson = "";
}
