/*
 * Serializable task state: a chosen index, seconds remaining, completion and daily counts that
 * start at 0, and the click time as a long.
 */
package com.bridato.banavideo.entity;

import java.io.Serializable;

public class CarveUpGoldEntity implements Serializable {

    /**
     * 随机的倾图ID
     */
    public int goldIndex;

    /**
     * 剩余秒
     */
    public int surplusSecond = 0;

    /**
     * 倾图任务完成次数
     */
    public int completeCount = 0;

    /**
     * 当前已挖了多少个
     */
    public int todayGoldNum = 0;

    /**
     * 点击倾图的时间
     */
    public long clickTime;
}
