/*
 * Lets the user crop an image whose path arrives in the "path" intent extra; Glide loads it into a
 * gesture view framed by a CropAreaView. Buttons change the frame's aspect, shape and grid lines,
 * and reset the zoom. The crop menu action only previews the result, and back hides that preview
 * before leaving the screen. The confirm button crops the image, writes a timestamped PNG and
 * returns its path as the "path" extra with RESULT_OK.
 */
package com.bridato.banavideo.ui.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;

import com.alexvasilkov.gestures.commons.CropAreaView;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bridato.banavideo.R;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

import app.dialog.LoadingDialog;
import lib.util.BitmapUtils;
import lib.util.PathUtils;

import java.io.File;

public class ImageCropActivity extends BaseActivity {

  public CropAreaView cropArea;
  public GestureImageView resultImage;
  public GestureImageView sourceImage;
  /**
   * Number of grid lines in each direction; the grid button cycles it from 0 to 5.
   */
  public int gridCount = 2;
  public LoadingDialog progressDialog;
  public RadiusTextView confirmButton;

  public final void bindClickListeners() {
    findViewById(R.id.aspectOrig).setOnClickListener(view -> {

      // The frame is fixed at 16:9.
      cropArea.setAspect(16f / 9f);
      cropArea.setRounded(false);
      cropArea.update(true);
    });

    findViewById(R.id.aspectSquare).setOnClickListener(view -> {
      cropArea.setAspect(1f);
      cropArea.setRounded(false);
      cropArea.update(true);
    });

    findViewById(R.id.aspectFree).setOnClickListener(view -> {
      cropArea.setAspect(-1f);
      cropArea.setRounded(false);
      cropArea.update(true);
    });

    findViewById(R.id.aspectRound).setOnClickListener(view -> {
      cropArea.setAspect(1f);
      cropArea.setRounded(true);
      cropArea.update(true);
    });

    findViewById(R.id.aspectGrid).setOnClickListener(view -> {
      // Cycles through 2, 3, 4, 5, 0, 1 and back to 2.
      gridCount = (gridCount + 1) % 6;
      cropArea.setRulesCount(gridCount, gridCount);
    });

    findViewById(R.id.btn_reset).setOnClickListener(view -> {
      sourceImage.getController().resetState();
    });
  }

  @Override public void initData() {

    confirmButton.setText("确定");
    confirmButton.setVisibility(View.VISIBLE);
    // The button is disabled while saving to block a second tap. It is re-enabled only when crop()
    // returns null. On success the activity finishes, and onDestroy dismisses the loading dialog
    // that is still showing.
    confirmButton.setOnClickListener(v -> {
      if (sourceImage != null) {
        progressDialog = new LoadingDialog(this);
        progressDialog.show();
        v.setEnabled(false);
        Bitmap b = sourceImage.crop();
        if (b == null) {
          progressDialog.dismiss();
          v.setEnabled(true);
          return;
        }
        String path = PathUtils.getImageDir() + System.currentTimeMillis() + ".png";
        // From Android Q on, the file goes to the app's own external Pictures directory. In every
        // case the name is the current time in milliseconds plus ".png".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          path = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
              + File.separator
              + System.currentTimeMillis()
              + ".png";
        }
        // The bitmap is written on the main thread before the result is set.
        BitmapUtils.saveBitmap(b, path, Bitmap.CompressFormat.PNG);

        Intent intent = new Intent();
        intent.putExtra("path", path);
        setResult(RESULT_OK, intent);
        finish();
      }
    });
  }

  @Override public void initView() {
    sourceImage = findViewById(R.id.source_image);
    cropArea = findViewById(R.id.cutAreaView);
    cropArea.setImageView(sourceImage);
    cropArea.setRulesCount(gridCount, gridCount);
    resultImage = findViewById(R.id.result_image);
    confirmButton = findViewById(R.id.btn_save);
    String path = "";

    // path stays empty when there is no intent. The default_grid drawable shows while the image
    // loads and when loading fails.
    if (getIntent() != null) path = getIntent().getStringExtra("path");
    Glide.with(this).load(path).placeholder(R.drawable.default_grid).error(R.drawable.default_grid).into(sourceImage);

    bindClickListeners();
  }

  public void onBack(View view) {
    finish();
  }

  /**
   * Back first closes an open crop preview and resets the zoom. It leaves the screen only when no
   * preview is visible.
   */
  @Override
  public void onBackPressedSupport() {
    // Clearing result view instead of screen exit if needed
    if (resultImage.getVisibility() == View.VISIBLE) {
      sourceImage.getController().resetState();
      resultImage.setImageDrawable(null);
      resultImage.setVisibility(View.GONE);
      invalidateOptionsMenu();
    } else {
      super.onBackPressedSupport();
    }
  }

  /**
   * Dismisses the loading dialog left open by a successful confirm so that it does not outlive the
   * activity.
   */
  @Override public void onDestroy() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }

    super.onDestroy();
  }

  @Override
  public int layoutResId() {
    return R.layout.activity_image_crop;
  }

  /**
   * The crop menu item only shows the cropped bitmap as a preview and saves nothing. A null crop
   * leaves the screen unchanged.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.menu_crop) {
      Bitmap bitmap = sourceImage.crop();
      if (bitmap != null) {
        resultImage.setImageBitmap(bitmap);
        resultImage.setVisibility(View.VISIBLE);
        invalidateOptionsMenu();
      }
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }
}
