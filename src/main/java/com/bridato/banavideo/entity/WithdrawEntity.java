/*
 * Serializable withdrawal option or record. It combines list position and selection state with the
 * coin requirement, the amount, enum names kept as strings and owner identifiers.
 */
package com.bridato.banavideo.entity;

import java.io.Serializable;

public class WithdrawEntity implements Serializable {

    public int position;
    public String id;
    public String option = "";
    public int withdrawCoin;//需要的金币条件
    /**
     * Amount kept as a string, unlike the integer coin requirement above.
     */
    public String touchMoney;

    public String operationEnum;
    public String logType;

    public String withdrawWayEnum;
    public boolean isSelected;

    public String withdrawVerifyEnum="";

    public String walletId;
    public int invitationUserBalance;
    //提现人的userId
    public String userId;
    //是否可以提现
    public boolean canWithdraw;
    public String createTime;
    public String coinLogId;

}
