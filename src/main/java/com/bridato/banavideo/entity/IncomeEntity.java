/*
 * Task and income row: the string constants name task codes, and the numeric fields carry counts,
 * coin amounts and completion flags for one task. getItemType returns 0 for every instance, so
 * every row uses one view type.
 */
package com.bridato.banavideo.entity;

import androidx.annotation.StringDef;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * ===============Description===============
 * 收益任务列表
 */
public class IncomeEntity implements Serializable, MultiItemEntity {
    public static final String SHARE_TYPE = "TASK_SHARE_CASH";//分享

    public static final String VIDEO_TYPE = "TASK_VIDEO";//视频
    public static final String ARTICLE_READ_TYPE = "TASK_ARTICLE_READ";//文章阅读日常
    public static final String ARTICLE_SHARE_TYPE = "TASK_ARTICLE_SHARING";//文章分享日常

    public static final String ARTICLE_PRAISE_TYPE = "TASK_ARTICLES_LIKE";//文章点赞
    public static final String ARTICLE_REVIEW_TYPE = "TASK_ARTICLE_REVIEW";//文章评论
    public static final String PUBLISH_ARTICLE_TYPE = "TASK_ARTICLES_PUBLISH";//发布文章
    public static final String PERFECT_INFO_TYPE = "TASK_IMPROVE_INFO";//完善个人信息

    public static final String STORE_TYPE = "TASK_STORE_REVIEWS";//应用商店评论
    public static final String PUSH_TYPE = "TASK_OPEN_PUSH";//开启推送

    @TaskType
    public int type = - 1;

    @Override
    public int getItemType() {
        return 0;
    }

    public String task;//任务
    public String title;//任务说明
    public String date;//日期yyyy-MM-dd
    /**
     * Money values are kept as strings, so the caller displays or parses them; nothing here
     * computes with them.
     */
    public String moneyProfit;//0.00	BigDecimal	金额收益
    public String moneyBalance;//0.00	BigDecimal	金额余额，可提现余额
    public int coinProfit;//1100	Int	金币收益
    public int coinBalance;//2100	Int	金币余额
    public int accomplishedTimes;//总完成次数
    public int signDays;//总签到天数
    public int bonusCoin;//完成任务可得到的币
    public int gold;//【剩余时间秒】

    public int canAccomplishedTimes;//可完成次数
    /**
     * isCanAccomplished and isAccomplish default to false, and canAccomplishedTimes to 0, until
     * the data is filled in.
     */
    public boolean isCanAccomplished;//true,false	Boolean	是否可以继续完成
    /**
     * true,false	Boolean	是否完成(1,2)：
     * 1.分享：true-邀请码没有完成；false-邀请码已经完成
     * 2.签到：true-今天已经签到；false-今天没有签到
     */
    public boolean isAccomplish;

    /**
     * SOURCE retention means TaskType exists only for compile-time lint and IDE checks and is
     * absent from the compiled classes, so it changes no runtime behaviour.
     */
    @StringDef({SHARE_TYPE, VIDEO_TYPE, ARTICLE_READ_TYPE,
            ARTICLE_SHARE_TYPE, ARTICLE_PRAISE_TYPE, ARTICLE_REVIEW_TYPE,
            PUBLISH_ARTICLE_TYPE, STORE_TYPE, PUSH_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskType {
    }
}
