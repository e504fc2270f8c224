package com.bridato.banavideo.video;

import android.view.View;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.bridato.banavideo.video.videolist.VideoSourceType;

import app.config.AppConfig;
import video.source.VideoSourceProvider;

/**
 * One page of the video lists: a video played by its vid, or (itemType TYPE_AD) an ad view.
 */
public abstract class BaseVideoSourceModel implements VideoSourceProvider {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AD = 100;

    public int itemType = TYPE_VIDEO;
    /** 2: the ad is a ready view (adView). */
    public int adStyle;
    public View adView;
    /** The article id the API knows the video by. */
    public String videoId;
    /** The player's video id (VOD). */
    public String vid;
    public String coverUrl;
    public User user;

    public static class User {
        public String userId;
        public String nickname;
        public String avatar;
        public boolean isFollow;
    }

    @Override
    public UrlSource getUrlSource() {
        return null;
    }

    @Override
    public VidSts getStsSource() {
        VidSts sts = new VidSts();
        sts.setVid(vid);
        sts.setAccessKeyId(AppConfig.accessKeyId);
        sts.setAccessKeySecret(AppConfig.accessKeySecret);
        return sts;
    }

    @Override
    public VideoSourceType getSourceType() {
        return itemType == TYPE_AD ? VideoSourceType.TYPE_ERROR_NOT_SHOW : VideoSourceType.TYPE_STS;
    }

    @Override
    public int getAdType() {
        return adStyle;
    }

    @Override
    public String getUUID() {
        return videoId;
    }

    @Override
    public String getSourceName() {
        return vid;
    }
}
