// Small working replacement of PictureSelector's picker screen: a grid of the device's pictures (and videos for ofAll()), tap to
// choose pictures or one video, "完成" to return them: the MediaStore content:// address on Android Q and later, as the library
// hands it, with the readable copy as androidQToPath; the file path before Q.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.service.EditService;
import com.luck.picture.lib.tools.FileUtilsToQ;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one flat grid of every image, and every video for ofAll, newest first. Unlike
 * PictureSelector, it has no album list, camera cell, preview screen or compression, and a tap
 * anywhere on a cell toggles the selection whatever enablePreview is.
 */
public class PictureSelectorActivity extends Activity {

    private final List<String> paths = new ArrayList<>();
    private final List<String> chosen = new ArrayList<>();
    private final Map<String, String> mimeTypes = new HashMap<>();
    private PictureSelectionConfig config;
    private TextView tvDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stub never applies config.themeStyleId, while PictureSelector's screen takes its
        // theme from it.
        config = PictureSelectionConfig.getInstance();
        for (LocalMedia m : config.selectionMedias == null ? new ArrayList<LocalMedia>() : config.selectionMedias) {
            chosen.add(m.getPath());
        }
        loadPaths();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvCancel = barText("取消");
        tvCancel.setOnClickListener(v -> onBackPressed());
        TextView tvTitle = barText("相机胶卷");
        tvTitle.setGravity(Gravity.CENTER);
        tvDone = barText("");
        tvDone.setOnClickListener(v -> onDone());
        bar.addView(tvCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tvDone);
        root.addView(bar);
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setAdapter(new GridAdapter());
        root.addView(rv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        refreshDone();
    }

    private TextView barText(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setPadding(32, 32, 32, 32);
        return tv;
    }

    private void loadPaths() {
        loadPaths(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (config.mimeType == PictureMimeType.ofAll()) loadPaths(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    private void loadPaths(Uri uri) {
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        try (Cursor c = getContentResolver().query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ContentUris.withAppendedId(uri, c.getLong(0)).toString() : c.getString(1);
                paths.add(path);
                mimeTypes.put(path, c.getString(2));
            }
        }
    }

    private void refreshDone() {
        tvDone.setText(chosen.isEmpty() ? "完成" : "完成(" + chosen.size() + "/" + config.maxSelectNum + ")");
        // Below minSelectNum the done label just stays disabled, where PictureSelector shows a
        // message instead.
        tvDone.setEnabled(chosen.size() >= Math.max(1, config.minSelectNum));
    }

    /** Taps a picture in or out of the selection, up to maxSelectNum; a video only alone. */
    public void toggle(String path) {
        if (chosen.contains(path)) chosen.remove(path);
        else if (chosen.isEmpty() || !PictureMimeType.eqVideo(mimeTypes.get(path))
                && !PictureMimeType.eqVideo(mimeTypes.get(chosen.get(0))) && chosen.size() < config.maxSelectNum) chosen.add(path);
        refreshDone();
    }

    private void onDone() {
        List<LocalMedia> result = new ArrayList<>();
        for (String p : chosen) {
            LocalMedia media = new LocalMedia(p);
            media.setMimeType(mimeTypes.get(p));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) media.setAndroidQToPath(FileUtilsToQ.Companion.getRealPath(this, p));
            result.add(media);
        }
        onResult(result);
    }

    /** Hands the chosen pictures back: to the listener given to forResult, else as this screen's result intent. */
    public void onResult(List<LocalMedia> result) {
        if (config.isEnableJumpEdit) {
            EditService.getInstance().getEditBitmapArray().clear();
            for (int i = 0; i < result.size(); i++) {
                LocalMedia media = result.get(i);
                Bitmap bitmap = BitmapFactory.decodeFile(media.getAndroidQToPath() != null ? media.getAndroidQToPath() : media.getPath());
                result.get(i).originBitmap = bitmap;
                EditService.getInstance().getEditBitmapArray().put(i, bitmap);
            }
        }
        OnResultCallbackListener<LocalMedia> listener = PictureSelectionConfig.listener;
        PictureSelectionConfig.listener = null;
        if (listener != null) {
            listener.onResult(result);
        } else {
            setResult(RESULT_OK, PictureSelector.putIntentResult(result));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        OnResultCallbackListener<LocalMedia> listener = PictureSelectionConfig.listener;
        PictureSelectionConfig.listener = null;
        if (listener != null) listener.onCancel();
        super.onBackPressed();
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            ImageView iv = new ImageView(parent.getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View mark = new View(parent.getContext());
            mark.setBackgroundColor(Color.argb(120, 250, 60, 80));
            cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(cell) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String path = paths.get(position);
            FrameLayout cell = (FrameLayout) holder.itemView;
            if (PictureSelectionConfig.imageEngine != null) {
                PictureSelectionConfig.imageEngine.loadGridImage(cell.getContext(), path, (ImageView) cell.getChildAt(0));
            }
            cell.getChildAt(1).setVisibility(chosen.contains(path) ? View.VISIBLE : View.GONE);
            cell.setOnClickListener(v -> {
                toggle(path);
                notifyItemChanged(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() { return paths.size(); }
    }
}
