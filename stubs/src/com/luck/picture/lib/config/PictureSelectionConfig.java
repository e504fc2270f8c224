// Small working replacement of PictureSelector's PictureSelectionConfig: the options of the running picker.
package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionConfig {

    private static PictureSelectionConfig instance = new PictureSelectionConfig();

    public static ImageEngine imageEngine;
    public static OnResultCallbackListener<LocalMedia> listener;

    public int mimeType = PictureMimeType.ofImage();
    public int themeStyleId;
    public int maxSelectNum = 9;
    public int minSelectNum;
    public boolean isCompress;
    public int compressQuality = 90;
    public int overrideWidth;
    public int overrideHeight;
    public boolean previewEggs;
    public boolean enablePreview;
    public boolean isCamera;
    public boolean isGif;
    public boolean isEnableJumpEdit;
    public List<LocalMedia> selectionMedias = new ArrayList<>();

    public static PictureSelectionConfig getInstance() { return instance; }

    public static PictureSelectionConfig getCleanInstance() {
        instance = new PictureSelectionConfig();
        listener = null;
        return instance;
    }
}
