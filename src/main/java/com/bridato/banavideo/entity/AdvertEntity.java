/*
 * Serializable holder of nine click counters, one for each pairing of three prefixes (tt, tecent,
 * ks) with three ad kinds: splash, draw and reward. All counters start at 0 and nothing here
 * changes them; callers update the public fields directly.
 */
package com.bridato.banavideo.entity;

import java.io.Serializable;

public class AdvertEntity implements Serializable {
    //开屏广告点击次数
    public int ttSplashClickCount;
    //视频流广告点击次数
    public int ttDrawClickCount;
    //激励视频广告点击次数
    public int ttRewardClickCount;
    //开屏广告点击次数
    public int tecentSplashClickCount;
    //视频流广告点击次数
    public int tecentDrawClickCount;
    //激励视频广告点击次数
    public int tecentRewardClickCount;
    //开屏广告点击次数
    public int ksSplashClickCount;
    //视频流广告点击次数
    public int ksDrawClickCount;
    //激励视频广告点击次数
    public int ksRewardClickCount;

    @Override
    public String toString() {
        // Lists every counter as name=value in field order, e.g.
        // AdvertEntity{ttSplashClickCount=2, ttDrawClickCount=0, ...}.
        return "AdvertEntity{" +
                "ttSplashClickCount=" + ttSplashClickCount +
                ", ttDrawClickCount=" + ttDrawClickCount +
                ", ttRewardClickCount=" + ttRewardClickCount +
                ", tecentSplashClickCount=" + tecentSplashClickCount +
                ", tecentDrawClickCount=" + tecentDrawClickCount +
                ", tecentRewardClickCount=" + tecentRewardClickCount +
                ", ksSplashClickCount=" + ksSplashClickCount +
                ", ksDrawClickCount=" + ksDrawClickCount +
                ", ksRewardClickCount=" + ksRewardClickCount +
                '}';
    }
}
