/*
 * Serializable description of one task-center entry: app identity, task text, jump link,
 * invitation and QR codes, reward amount and type. Every string starts empty, and the label colour
 * starts as red in hex.
 */
package com.bridato.banavideo.entity;

import java.io.Serializable;

public class TaskCenterEntity implements Serializable {

    public String id = "";
    public String appIcon = "";
    public String appName = "";

    public String taskTitle = "";
    public String taskDesc = "";
    public String jumpUrl = "";
    public String invitationCode = "";
    public String qrCode = "";

    public String label = "";//任务标签
    public String notice = "";//注意事项
    public String packageName = "";//包名

    public int rewardAmount;//奖励数量
    //任务类型
    public int type = 0;
    public String labelColor = "#FF0000";//标签颜色


}
