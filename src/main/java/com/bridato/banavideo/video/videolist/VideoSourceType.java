package com.bridato.banavideo.video.videolist;

/**
 * 视频播放源类型
 *
 */
public enum VideoSourceType {
    /**
     * 播放类型： URL
     */
    TYPE_URL,
    /**
     * 播放类型： STS
     */
    TYPE_STS,
    /**
     * 播放类型： 直播
     */
    TYPE_LIVE,
    /**
     * 错误：不显示播放页面
     */
    TYPE_ERROR_NOT_SHOW
}
