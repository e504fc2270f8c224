// Stand-in for the Aliyun VOD upload cloud service: nothing leaves the device; reports progress, then success (id = video file
// name, cover at http://127.0.0.1/vod/<image name>) or failure (missing file, or setTestFailure). Main-looper callbacks.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import java.io.File;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {
    private static volatile String failureCode;
    private static volatile String failureMessage;

    private final Handler main = new Handler(Looper.getMainLooper());

    public VODSVideoUploadClientImpl(Context context) {
    }

    /** Makes the next uploads fail with this code and message; a null code makes them succeed again. */
    public static void setTestFailure(String code, String message) {
        failureCode = code;
        failureMessage = message;
    }

    @Override
    public void init() {
    }

    @Override
    public void uploadWithVideoAndImg(VodSessionCreateInfo info, VODSVideoUploadCallback callback) {
        File video = info.getVideoPath() == null ? null : new File(info.getVideoPath());
        File image = info.getImagePath() == null ? null : new File(info.getImagePath());
        String code = failureCode, message = failureMessage;
        main.post(() -> {
            if (code != null) {
                callback.onUploadFailed(code, message);
                return;
            }
            if (video == null || !video.isFile() || image == null || !image.isFile()) {
                callback.onUploadFailed("FileNotExist", "video or image file not found");
                return;
            }
            long total = video.length() + image.length();
            callback.onUploadProgress(image.length(), total);
            callback.onUploadProgress(total, total);
            String name = video.getName();
            int dot = name.lastIndexOf('.');
            callback.onUploadSucceed(dot > 0 ? name.substring(0, dot) : name, "http://127.0.0.1/vod/" + image.getName());
        });
    }
}
