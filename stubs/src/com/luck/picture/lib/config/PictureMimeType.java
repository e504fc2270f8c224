// Small working replacement of PictureSelector's PictureMimeType: the kinds of media a picker shows.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() { return TYPE_IMAGE; }
}
