// Small working replacement of PictureSelector's PictureSelectionModel: the picker's options, then forResult starts it.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public final class PictureSelectionModel {

    private final PictureSelector selector;
    private final PictureSelectionConfig config;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.config = PictureSelectionConfig.getCleanInstance();
        config.mimeType = mimeType;
    }

    public PictureSelectionModel theme(int themeStyleId) { config.themeStyleId = themeStyleId; return this; }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) { PictureSelectionConfig.imageEngine = engine; return this; }

    public PictureSelectionModel maxSelectNum(int n) { config.maxSelectNum = n; return this; }

    public PictureSelectionModel minSelectNum(int n) { config.minSelectNum = n; return this; }

    /**
     * This stub's picker never compresses, so isCompress and compressQuality change nothing,
     * unlike PictureSelector.
     */
    public PictureSelectionModel isCompress(boolean b) { config.isCompress = b; return this; }

    public PictureSelectionModel compressQuality(int q) { config.compressQuality = q; return this; }

    /** Size the grid thumbnails are loaded at. */
    public PictureSelectionModel glideOverride(int width, int height) { config.overrideWidth = width; config.overrideHeight = height; return this; }

    public PictureSelectionModel previewEggs(boolean b) { config.previewEggs = b; return this; }

    public PictureSelectionModel previewImage(boolean b) { config.enablePreview = b; return this; }

    /**
     * The stub's grid has no camera cell whatever this is, unlike PictureSelector.
     */
    public PictureSelectionModel isCamera(boolean b) { config.isCamera = b; return this; }

    /**
     * The stub lists GIFs with other images whatever this is, while PictureSelector hides them
     * when it is false.
     */
    public PictureSelectionModel isGif(boolean b) { config.isGif = b; return this; }

    /** The pictures shown as already chosen. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> list) { config.selectionMedias = list; return this; }

    /** When set, the chosen pictures are decoded for editing (LocalMedia.originBitmap and EditService). */
    public PictureSelectionModel isEnableJumpEdit(boolean b) { config.isEnableJumpEdit = b; return this; }

    /** Starts the picker; the result comes to onActivityResult with PictureSelector.obtainMultipleResult. */
    public void forResult(int requestCode) {
        Activity activity = selector.activity;
        if (activity == null) return;
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        if (selector.fragment != null) {
            selector.fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** Starts the picker; the result comes to the listener. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        Activity activity = selector.activity;
        if (activity == null) return;
        PictureSelectionConfig.listener = listener;
        activity.startActivity(new Intent(activity, PictureSelectorActivity.class));
    }
}
