package app.util.common;

import util.FileUtils;

public final class StorageUtils {

    private StorageUtils() {
    }

    /** Where edited pictures are saved, with a trailing separator. */
    public static String getSavePath() {
        return FileUtils.getPictureDir();
    }
}
