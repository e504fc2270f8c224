/*
 * Holds the settings for fetching thumbnails: a fetcher, a frame size, a frame count that starts
 * at 10 and a frame interval that starts at 0. ThumbnailConfigBuilder writes straight into a
 * single instance, and build returns that same object, so later builder calls still change a
 * config already handed out.
 */
package ui.thumbnail;

import android.graphics.Point;

import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;

/**
 * 缩略图配置: 缩略图配置
 */
public class ThumbnailConfig {
    public AliyunIThumbnailFetcher fetcher;
    public Point size;
    public int frameCount = 10; //默认值

    public int frameInterval;//帧间隔

    public AliyunIThumbnailFetcher getFetcher() {
        return fetcher;
    }

    public Point getSize() {
        return size;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getFrameInterval() {
        return frameInterval;
    }

    public static class ThumbnailConfigBuilder {
        public ThumbnailConfig config = new ThumbnailConfig();

        public ThumbnailConfigBuilder withFetcher(AliyunIThumbnailFetcher fetcher) {
            config.fetcher = fetcher;
            return this;
        }

        public ThumbnailConfigBuilder withFrameCount(int frameCount) {
            config.frameCount = frameCount;
            return this;
        }

        public ThumbnailConfigBuilder withSize(Point size) {
            config.size = size;
            return this;
        }

        public ThumbnailConfigBuilder withFrameInterval(int frameInterval) {
            config.frameInterval = frameInterval;
            return this;
        }

        /**
         * Repeated calls return the same instance, not a fresh copy.
         */
        public ThumbnailConfig build() {
            return config;
        }
    }
}
