// Stand-in for an Aliyun VOD upload session: the files, STS credentials and settings, built by Builder.
package com.alibaba.sdk.android.vod.upload.session;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;

public class VodSessionCreateInfo {
    private String imagePath;
    private String videoPath;
    /**
     * VODSVideoUploadClientImpl never reads these STS credentials or the expiry time, whereas the
     * real upload service needs them to authorize the upload.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expriedTime;
    private SvideoInfo svideoInfo;
    private VodHttpClientConfig vodHttpClientConfig;

    public String getImagePath() {
        return imagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpriedTime() {
        return expriedTime;
    }

    public SvideoInfo getSvideoInfo() {
        return svideoInfo;
    }

    public VodHttpClientConfig getVodHttpClientConfig() {
        return vodHttpClientConfig;
    }

    public static class Builder {
        private final VodSessionCreateInfo info = new VodSessionCreateInfo();

        public Builder setImagePath(String path) {
            info.imagePath = path;
            return this;
        }

        public Builder setVideoPath(String path) {
            info.videoPath = path;
            return this;
        }

        public Builder setAccessKeyId(String value) {
            info.accessKeyId = value;
            return this;
        }

        public Builder setAccessKeySecret(String value) {
            info.accessKeySecret = value;
            return this;
        }

        public Builder setSecurityToken(String value) {
            info.securityToken = value;
            return this;
        }

        public Builder setExpriedTime(String value) {
            info.expriedTime = value;
            return this;
        }

        public Builder setSvideoInfo(SvideoInfo value) {
            info.svideoInfo = value;
            return this;
        }

        public Builder setVodHttpClientConfig(VodHttpClientConfig value) {
            info.vodHttpClientConfig = value;
            return this;
        }

        public VodSessionCreateInfo build() {
            return info;
        }
    }
}
