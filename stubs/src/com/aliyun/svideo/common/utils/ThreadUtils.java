// Small working replacement of the Aliyun demo ThreadUtils: runs a task on the main thread after a delay.
package com.aliyun.svideo.common.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
