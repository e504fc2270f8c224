// Small working replacement of PictureSelector's PictureMimeType: the kinds of media a picker shows.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;

    public static int ofAll() { return TYPE_ALL; }

    public static int ofImage() { return TYPE_IMAGE; }

    /** Whether a LocalMedia's mime type is a video's. */
    public static boolean eqVideo(String mimeType) { return mimeType != null && mimeType.startsWith("video"); }
}
