/*
 * Bottom-sheet share dialog: initView binds six entries, staggers their slide-in animations and
 * attaches click handlers. The wechat, moments and qq entries first request storage permission.
 * Glide then loads imageUrl as a bitmap, and saveThumbnail writes it as a PNG on an io thread and
 * records thumbPath. For wechat targets, shareToWeChat then sends a web-page share built from
 * appUrl, thumbPath, appName and shareText, back on the UI thread. Copy-link puts appUrl on the
 * clipboard and save hands off to the caller's ShareListener; each then dismisses the dialog.
 */
package com.bridato.banavideo.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bridato.banavideo.R;
import com.bridato.banavideo.utils.SocialUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorbero.base.mei.base.BaseDialog;

import app.dialog.ShareCallback;
import adsdk.util.AdGuard;
import app.utils.common.ClipboardUtils;
import app.widget.util.DensityUtils;
import lib.util.PathUtils;
import common.ui.ToastUtils;

import java.io.File;

import net.arvin.socialhelper.entities.ShareEntity;
import net.arvin.socialhelper.entities.WXShareEntity;

/**
 * ===============Description===============
 * 分享 弹框
 */
public class BottomShareDialog extends BaseDialog {
    public LinearLayout wechatLayout;
    public LinearLayout wechatMomentsLayout;
    public LinearLayout weiboLayout;
    public LinearLayout qqLayout;
    public LinearLayout copyLinkLayout;
    public LinearLayout saveLayout;

    /**
     * Set by saveThumbnail on the io thread before shareToWeChat reads it; null until a thumbnail
     * has been saved.
     */
    public String thumbPath;

    public String imageUrl;
    public String appUrl = "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html";
    public String appName;
    public String shareText;

    public ShareListener shareListener;

    public BottomShareDialog(String imageUrl, ShareListener shareListener) {
        this.shareListener = shareListener;
        this.imageUrl = imageUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_share;
    }

    @Override
    public void initView() {
        wechatLayout = findView(R.id.layout_wechat);
        wechatMomentsLayout = findView(R.id.layout_wechat_moments);
        weiboLayout = findView(R.id.layout_weibo);
        qqLayout = findView(R.id.layout_qq);
        copyLinkLayout = findView(R.id.layout_copy);
        saveLayout = findView(R.id.layout_save);

        appName = getString(R.string.app_name);
        shareText = getString(R.string.app_share2);

        //添加动画
        Animation wechatAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_space_bottom_in);
        // Offsets of 80, 160, 240, 280 and 320 ms make wechat, moments, qq, copy and save slide in
        // one after another.
        wechatAnimation.setStartOffset(80);
        wechatLayout.startAnimation(wechatAnimation);

        Animation wechatMomentsAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_space_bottom_in);
        wechatMomentsAnimation.setStartOffset(160);
        wechatMomentsLayout.startAnimation(wechatMomentsAnimation);

        Animation qqAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_space_bottom_in);
        qqAnimation.setStartOffset(240);
        qqLayout.startAnimation(qqAnimation);

        Animation copyLinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_space_bottom_in);
        copyLinkAnimation.setStartOffset(280);
        copyLinkLayout.startAnimation(copyLinkAnimation);

        Animation saveAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_space_bottom_in);
        saveAnimation.setStartOffset(320);
        saveLayout.startAnimation(saveAnimation);

        findView(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        // Runs only after storage permission is granted; if AdGuard.isBlocked() returns true, the
        // click stops before any image is loaded.
        wechatLayout.setOnClickListener(v -> requestStoragePermission(() -> {
            if (AdGuard.isBlocked()) return;
            loadImageAndShare(imageUrl, true, false);
        }));

        wechatMomentsLayout.setOnClickListener(v -> requestStoragePermission(() -> {
            if (AdGuard.isBlocked()) return;
            loadImageAndShare(imageUrl, true, true);
        }));

        weiboLayout.setOnClickListener(v -> ToastUtils.showToast("尽请期待"));

        qqLayout.setOnClickListener(v -> requestStoragePermission(() -> loadImageAndShare(imageUrl, false, false)));

        copyLinkLayout.setOnClickListener(v -> {
            ClipboardUtils.copyText(getActivity(), appUrl);
            ToastUtils.showToast("复制成功");
            dismiss();
        });

        saveLayout.setOnClickListener(v -> {
            shareListener.onShare();
            dismiss();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), R.style.transparentFrameWindowStyle);
    }


    /**
     * RxPermissions emits one boolean that is true only when both permissions are granted;
     * otherwise a toast asks for storage permission and the callback never runs.
     */
    public final void requestStoragePermission(PermissionCallback callback) {
        new com.tbruyelle.rxpermissions2.RxPermissions(this).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                callback.onGranted();
            } else {
                Toast.makeText(getActivity(), "分享文件需开启「存储」权限", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * Returns when the fragment is detached. The entity is built on the UI thread because
     * saveThumbnail calls this from the io scheduler. appName and shareText come from initView, so
     * initView must have run first.
     */
    public final void shareToWeChat(boolean isMoments) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            ShareEntity entity = WXShareEntity.createWebPageInfo(isMoments, appUrl, thumbPath, appName, shareText);
            SocialUtil.INSTANCE.socialHelper.shareWX(getActivity(), entity, new ShareCallback(BottomShareDialog.this));
        });
    }

    /**
     * Only a successful Glide load reaches onResourceReady, which passes the bitmap and both flags
     * on unchanged; no failure callback is overridden.
     */
    public final void loadImageAndShare(String imageUrl, boolean isWeChat, boolean isMoments) {
        SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                saveThumbnail(resource, isWeChat, isMoments);
            }
        };

        Glide.with(getActivity())
                .asBitmap()
                .load(imageUrl)
                .into(simpleTarget);
    }

    public final void saveThumbnail(Bitmap bitmap, boolean isWeChat, boolean isMoments) {
        final Context context = getActivity();
        // Observable.just emits one item that is ignored, so the block runs once on the io
        // scheduler and the PNG write stays off the UI thread. The context was captured beforehand
        // so this block can null-check it.
        io.reactivex.Observable.just("").observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe((o) -> {
            // Each call reuses the name thumb.png, overwriting the last thumbnail. From Q (API
            // 29), with a live context, the app's external Pictures directory replaces the cache
            // directory; on API 28, for example, the cache path is kept.
            String path = PathUtils.getCacheDir() + "thumb.png";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context != null) {
                path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "thumb.png";
            }

            // thumbPath is assigned before the write and before the share call, since
            // shareToWeChat reads it into the share entity.
            thumbPath = path;
            DensityUtils.saveBitmap(bitmap, path, Bitmap.CompressFormat.PNG);
            if (isWeChat)
                shareToWeChat(isMoments);
        });
    }

    /**
     * Called when the save entry is tapped, just before the dialog dismisses.
     */
    public interface ShareListener {
        public void onShare();
    }
}
