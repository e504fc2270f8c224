/*
 * Serializable response pairing today's withdrawal status and coin total with a list of options;
 * the list starts empty, so it is not null after construction.
 */
package com.bridato.banavideo.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WithdrawResponseEntity implements Serializable {

    public boolean withdrawToday = false; //今天有没有提现
    public int todayGettingCoin = 0;
    public List<WithdrawEntity> withdrawList=new ArrayList<>();
}
