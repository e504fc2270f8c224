package util;

import android.content.Context;
import android.os.Environment;

import com.dorbero.base.mei.BaseApplication;

import java.io.File;

/**
 * The app's file places. The no-argument forms end with a separator.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The app's cache directory, without a trailing separator. */
    public static String getCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /** The app's picture directory, created if needed. */
    public static String getPictureDir() {
        File dir = BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(BaseApplication.getInstance().getFilesDir(), "pictures");
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getCachePath() {
        return getCacheDir(BaseApplication.getInstance()) + File.separator;
    }
}
