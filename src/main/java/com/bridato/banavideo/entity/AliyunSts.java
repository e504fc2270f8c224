/*
 * Response envelope for a video-upload credential request. code and message describe the outcome,
 * and data carries an StsBean with an access key pair, expiration, security token and videoId.
 * Both classes expose their fields publicly and through plain getters and setters that do no
 * checking.
 */
package com.bridato.banavideo.entity;

import java.io.Serializable;

/**
 * ===============Description===============
 * 视频上传STS请求
 */
public class AliyunSts implements Serializable {

    public int code;
    public StsBean data;
    public String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public StsBean getData() {
        return data;
    }

    public void setData(StsBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A non-static inner class, so each StsBean holds a reference to its enclosing AliyunSts and
     * must be created through one, e.g. sts.new StsBean(); serializing a bean also serializes that
     * outer object.
     */
    public class StsBean implements Serializable {

        public String accessKeyId;
        public String accessKeySecret;
        /**
         * Kept as the raw string; nothing here parses or compares it.
         */
        public String expiration;
        public String securityToken;
        public String videoId;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getExpiration() {
            return expiration;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }
    }
}
