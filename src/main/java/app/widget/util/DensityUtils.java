/*
 * Converts between dp and px with the system display density, rounding to the nearest whole pixel,
 * and passes bitmap file decoding and saving straight through to BitmapFactory and BitmapUtils.
 */
package app.widget.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import lib.util.BitmapUtils;

/**
 * dp and px on the display's metrics, and bitmap files.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive values to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28 px. For negatives the cast truncates toward zero, so -1.2 px
        // becomes 0 here but -1 through dp2pxRound.
        return (int) (dp * density() + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dp2pxRound(float dp) {
        return Math.round(dp * density());
    }

    public static int dpToPxRound(float dp) {
        return dp2pxRound(dp);
    }

    public static int px2dp(float px) {
        return (int) (px / density() + 0.5f);
    }

    /** The bitmap in the file, or null when it can't be decoded. */
    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static void saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        BitmapUtils.saveBitmap(bitmap, path, format);
    }
}
