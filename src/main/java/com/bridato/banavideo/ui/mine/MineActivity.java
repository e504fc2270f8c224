/*
 * Shows a screen where tapping the avatar_mine view opens a gallery picker for one image, with
 * camera capture and GIFs allowed. The picker returns through onActivityResult with request code
 * 188. The chosen media list is stored in selectedMedia, which preselects it the next time the
 * picker opens. The first file is uploaded with UploadManager, but both callbacks are empty, so
 * neither the returned URL nor a failure message is used.
 */
package com.bridato.banavideo.ui.mine;

import android.content.Intent;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bridato.banavideo.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorbero.base.mei.base.BaseActivity;

import app.media.picture.core.upload.UploadManager;
import app.base.core.common.support.PictureEngine;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ws/mine")
public class MineActivity extends BaseActivity {

    /**
     * Replaced by each picker result, and passed back to the picker through selectionMedia so the
     * last choice appears selected.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    public int layoutResId() {
        return R.layout.activity_mine;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        // The click listener is set in initData, which runs after the layout from layoutResId is
        // set.
        findViewById(R.id.avatar_mine).setOnClickListener(v -> {
            startPictureSelector();
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code passed to forResult in startPictureSelector. A cancelled pick
        // leaves selectedMedia unchanged and uploads nothing.
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);

            // The selector allows exactly one image, so only the first entry is uploaded; from API 29 its file is
            // getAndroidQToPath, as getPath is then the content address.
            UploadManager.getInstance().upload(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? selectedMedia.get(0).getAndroidQToPath() : selectedMedia.get(0).getPath(), new UploadManager.UploadCallback() {
                @Override
                public void onSuccess(String url) {
                }
                @Override
                public void onFailure(String msg) {
                }
            });

        }
    }

    /**
     * Both minSelectNum and maxSelectNum are 1, so the result list has one entry. glideOverride
     * sets 160 by 160 for the picker's thumbnails.
     */
    public final void startPictureSelector() {
        PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())//加载图片。PictureMimeType.ofAll()--全部，ofImage()--图片，ofVideo()--视频，ofAudio()--音频
                        .loadImageEngine(PictureEngine.getInstance())//图片加载引擎
                        .theme(R.style.home_picture_white_style)
                        .maxSelectNum(1)//选择个数
                        .minSelectNum(1)//选择个数
                        .previewImage(true)//是否预览图片

                        .isCamera(true)
                        .glideOverride(160, 160)
                        .previewEggs(true)
                        .isGif(true)

                        .selectionMedia(selectedMedia)
                        .forResult(188);
    }
}
