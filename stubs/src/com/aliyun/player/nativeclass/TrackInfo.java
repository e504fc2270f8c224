// Stand-in for one stream track of a media: its definition name and picture size.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    private final String vodDefinition;
    private final int videoWidth;
    private final int videoHeight;

    public TrackInfo(String vodDefinition, int videoWidth, int videoHeight) {
        this.vodDefinition = vodDefinition;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
}
