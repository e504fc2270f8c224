// Small working replacement of PictureSelector's ImageEngine: how the picker loads pictures into views.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads a picture at full size. */
    void loadImage(Context context, String url, ImageView imageView);

    /** Loads a picture as a grid thumbnail. */
    void loadGridImage(Context context, String url, ImageView imageView);
}
