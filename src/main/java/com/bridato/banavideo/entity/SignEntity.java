/*
 * Serializable snapshot of sign-in state: consecutive days, coin figures, today's status,
 * coin-clearing settings and helper values, with the money amount held as a string.
 */
package com.bridato.banavideo.entity;

import java.io.Serializable;

public class SignEntity implements Serializable {

    public int signDays;
    public int coinProfit;
    public int totalCoin;
    public boolean isSignToday;
    public boolean isCleanCoin;
    public int cleanCoinIntervalDays;
    public boolean isSignHelper;
    public String moneyProfit;
    public int goldHelper;
}
