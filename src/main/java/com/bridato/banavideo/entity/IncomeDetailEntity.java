package com.bridato.banavideo.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class IncomeDetailEntity implements MultiItemEntity, Serializable {

    @Override
    public int getItemType() {
        // Always 0 for every record.
        return 0;
    }

    public String id;

    public String createTime;//发生时间

    /**
     * A string code; compare as text, for example "4" for a withdrawal.
     */
    public String logType;//	1.每日签到2.金币 收益 3.任务奖励 4 提现

    public int touchCoin;//金币变化数
    public String touchMoney;//钱数变化

    public String userId;
    public String walletId;

    /**
     * Compared as text such as "403", not as a number.
     */
    public String withdrawVerifyEnum = "";//=403 提现失败 401:审核中 200:提现成功

    public String cause = "";//提现原因
    public String task;
    /**
     * Sign of the change: "1" for a gain, "-1" for spending.
     */
    public String type;//1：获得 -1 ：花费，使用
}
