/*
 * Lists video quality levels, each carrying a short string code returned by getValue.
 */
package com.bridato.banavideo.video.videolist;

/**
 * 视频清晰度枚举
 *
 */
public enum VideoQuality {
    DEFAULT("OD"),
    DOWNLOAD("LD"),
    PLAY("FD");

    public String mValue;

    VideoQuality(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
