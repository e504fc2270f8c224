/*
 * Writes a bitmap to a path, creating any missing parent directories first; an IOException is
 * logged and swallowed, so callers get no failure signal.
 */
package lib.util;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** Writes the bitmap to the file at full quality; a failure is logged. */
    public static void saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        File file = new File(path);
        File dir = file.getParentFile();
        // A bare file name has no parent, hence the null check; the result of mkdirs is ignored
        // and opening the stream decides success.
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            Log.e("BitmapUtils", "save " + path, e);
        }
    }
}
