/*
 * Serializable bundle of feature switches, numeric type codes and strings, each with its own
 * default, so a freshly built instance is usable as-is before any values are assigned.
 */
package com.bridato.banavideo.entity;

import java.io.Serializable;

public class StoreConfig implements Serializable {

    public boolean isOppoVerify = true;
    public boolean isHuaweiVerify = true;
    public boolean isVivoVerify = true;
    public boolean isXiaomiVerify = true;

    public int drawFlowType = 2;
    public int rewardType = 2;

    public int splashType = 8;
    public int interType = 2;
    public int h5RewardType = 0;

    public boolean isOpenSmsVerify = true;

    public boolean isOpenCJBSmsVerify = true;

    /**
     * 是否是试用版本
     */
    public boolean isTaskVersion = false;

    /**
     * Defaults to false, unlike the verify and SMS switches above, which all start as true.
     */
    public boolean ifDownloadAuto = false;

    public boolean isStoreReview = true;

    public int drawCount = 1;

    public boolean isAwardGuide = false;//奖励页面的引流功能
    /**
     * Image and link paired with isAwardGuide; both start empty rather than null.
     */
    public String awardPicUrl = "";
    public String awardJumpUrl = "";

    /**
     * Several package names are held in one string, which stays empty unless assigned.
     */
    public String pluginPackageNames = "";


    /**
     * 控制是否能够打开头条的视频激励
     */
    public boolean isOpenTTReward = false;

    /**
     * 控制是否能够打开腾讯的激励
     */
    public boolean isOpenTecenTReward = false;

    /**
     * 修正用户浮标点击事件
     */
    public boolean isFloatingRectify = false;

    /**
     * 控制是否检查外挂点击
     */
    public boolean isCheckCheating = false;

    /**
     * 信息流和模板二是否模拟点击
     */
    public boolean isDrawSimulate = true;

    public boolean isOpenTaskCenter = false;
    /**
     * Task center data kept as a raw JSON string, paired with isOpenTaskCenter and empty until
     * set.
     */
    public String taskCenterJson = "";

    /**
     * 隐私协议弹版本号
     */
    public int privacyVersion = 162;
}
