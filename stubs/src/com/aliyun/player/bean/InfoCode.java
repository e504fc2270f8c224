// Stand-in for the kinds of player info events the stand-in player reports.
package com.aliyun.player.bean;

public enum InfoCode {
    LoopingStart(0),
    CurrentPosition(2);

    private final int value;

    InfoCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
