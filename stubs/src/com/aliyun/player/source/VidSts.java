// Stand-in for the Aliyun player's video-id source with STS credentials: a plain holder.
package com.aliyun.player.source;

public class VidSts extends StsInfo {
    private String vid;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
