// Stand-in for the Aliyun thumbnail fetcher, a device decoder: it decodes nothing and hands back a solid grey
// placeholder bitmap of the set size for each requested time, on the main looper.
package com.aliyun.svideo.sdk.external.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

import java.util.ArrayList;
import java.util.List;

public class AliyunThumbnailFetcherFactory {
    /** Error code given when no video source was added or the fetcher was released. */
    public static final int ERROR_NO_SOURCE = -1;
    /** Size used until setParameters is called. */
    public static final int DEFAULT_SIZE = 96;

    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new PlaceholderFetcher();
    }

    private static class PlaceholderFetcher implements AliyunIThumbnailFetcher {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<String> sources = new ArrayList<>();
        private int width = DEFAULT_SIZE, height = DEFAULT_SIZE;
        private boolean released;

        @Override
        public int addVideoSource(String path) {
            sources.add(path);
            return 0;
        }

        @Override
        public int setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize) {
            this.width = Math.max(1, width);
            this.height = Math.max(1, height);
            return 0;
        }

        @Override
        public int requestThumbnailImage(long[] times, OnThumbnailCompletion callback) {
            boolean ok = !released && !sources.isEmpty();
            int w = width, h = height;
            main.post(() -> {
                if (!ok) {
                    callback.onError(ERROR_NO_SOURCE);
                    return;
                }
                for (long time : times) {
                    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.DKGRAY);
                    callback.onThumbnailReady(bitmap, time);
                }
            });
            return ok ? 0 : ERROR_NO_SOURCE;
        }

        @Override
        public void release() {
            released = true;
            sources.clear();
        }
    }
}
