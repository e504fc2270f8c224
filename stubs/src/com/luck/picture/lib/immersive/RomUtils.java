// Small working replacement of PictureSelector's RomUtils: which maker's system the device runs.
package com.luck.picture.lib.immersive;

import android.os.Build;

public final class RomUtils {
    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "oppo".equalsIgnoreCase(Build.BRAND);
    }
}
