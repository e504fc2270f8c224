/*
 * Each call starts a new thread. The thread loads the URL into a Bitmap through Glide's blocking
 * submit().get(), inserts a MediaStore row with a timestamped JPEG name, and compresses into that
 * row's stream at quality 95. Any exception, a null URI or stream, or a false compress result
 * leaves saved false. The outcome is posted to the main Handler as a success or failure toast.
 */
package shared.app.base.core.util.image;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;

import common.ui.ToastUtils;

import java.io.OutputStream;

/**
 * Saves a picture from a URL to the gallery (MediaStore Pictures), off the main thread.
 */
public final class ImageSaveUtils {

    private ImageSaveUtils() {
    }

    public static void saveImage(Context context, String url) {
        // The application context is captured so the worker thread holds no reference to the
        // calling activity.
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean saved = false;
            try {
                // get() blocks this worker until Glide delivers the bitmap or fails, which the
                // surrounding catch turns into saved false.
                Bitmap bitmap = Glide.with(app).asBitmap().load(url).submit().get();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
                        saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    }
                }
            } catch (Exception e) {
                saved = false;
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            boolean ok = saved;
            main.post(() -> ToastUtils.show(ok ? "已保存到相册" : "保存失败"));
        }).start();
    }
}
