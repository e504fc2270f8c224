package lib.util;

import util.FileUtils;

/** Directory paths, each with a trailing separator. */
public final class PathUtils {

    private PathUtils() {
    }

    public static String getCacheDir() {
        return FileUtils.getCachePath();
    }

    public static String getImageDir() {
        return FileUtils.getPictureDir();
    }
}
