/*
 * Glide-backed ImageEngine for the picture picker, kept as one lazily created instance that
 * getInstance and createEngine both return.
 */
package app.base.core.common.support;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture picker's image engine: loads pictures with Glide.
 */
public class PictureEngine implements ImageEngine {

    private static PictureEngine instance;

    public static PictureEngine getInstance() {
        if (instance == null) {
            instance = new PictureEngine();
        }
        return instance;
    }

    public static PictureEngine createEngine() {
        return getInstance();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails are decoded at a fixed 200 by 200 pixels and centre-cropped, so the grid
        // loads small bitmaps; loadImage sets no size limit.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
