/*
 * Shows a top-anchored reward dialog with two remote images, each cached as a PNG file in the app
 * cache directory and downloaded with Glide only when that file is absent or undecodable. Tapping
 * the reward image opens the login screen through Router, and tapping the cancel image dismisses
 * the dialog. The cancel image is made visible only once the reward image is displayed.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bridato.banavideo.R;

import app.config.Router;
import app.widget.util.DensityUtils;
import util.FileUtils;
import base.ui.widget.dialog.BaseDialog2;

public class RewardDialog extends BaseDialog2 {

    public ImageView rewardImage;
    public ImageView cancelImage;


    /**
     * Bare file names; the full download addresses are formed in initView.
     */
    public String rewardImageUrl = "red_package56_newer.8e472ea9.png";
    public String cancelImageUrl = "canncel.a95d3ea9.png";

    public RewardDialog(Context context) {
        super(context);
        initView(context);
    }


    public final void initView(Context context) {
        // Prefixing mutates the fields, so a second initView call would prefix them twice; the
        // constructor calls it once.
        rewardImageUrl = "http://images.example/" + rewardImageUrl;
        cancelImageUrl = "http://images.example/" + cancelImageUrl;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reward, null);
        setContentView(view);
        rewardImage = view.findViewById(R.id.iv_reward);
        cancelImage = view.findViewById(R.id.iv_cancel);
        // Set after setContentView; anchors the window to the top edge, centered horizontally.
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        // 图片缓存在本地，存在则直接读取，否则下载后保存
        String rewardPath = FileUtils.getCacheDir(context) + "/un_login_reward.png";
        String cancelPath = FileUtils.getCacheDir(context) + "/un_login_cancel.png";
        Bitmap rewardBitmap = FileUtils.exists(rewardPath) ? DensityUtils.decodeFile(rewardPath) : null;
        if (rewardBitmap != null) {
            rewardImage.setImageBitmap(rewardBitmap);
            cancelImage.setVisibility(View.VISIBLE);
        } else
            // If the cached file is missing or cannot be decoded, the image is downloaded again
            // and the file overwritten.
            Glide.with(context).asBitmap().load(rewardImageUrl).centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The downloaded bitmap is saved to rewardPath before display, so the
                            // next dialog reads it from disk instead of the network.
                            DensityUtils.saveBitmap(resource, rewardPath, Bitmap.CompressFormat.PNG);
                            rewardImage.setImageBitmap(resource);
                            cancelImage.setVisibility(View.VISIBLE);
                        }
                    });

        // The cancel image follows the same rule: read the cached file if it exists and decodes,
        // otherwise download it and save it to cancelPath.
        Bitmap cancelBitmap = FileUtils.exists(cancelPath) ? DensityUtils.decodeFile(cancelPath) : null;
        if (cancelBitmap != null) {
            cancelImage.setImageBitmap(cancelBitmap);
        } else
            Glide.with(context).asBitmap().load(cancelImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Same caching step for the cancel image; unlike the reward path it
                            // does not change any visibility.
                            DensityUtils.saveBitmap(resource, cancelPath, Bitmap.CompressFormat.PNG);
                            cancelImage.setImageBitmap(resource);
                        }
                    });

        // Listeners are attached right away, even while images are still loading.
        cancelImage.setOnClickListener(v -> dismiss());
        rewardImage.setOnClickListener(v -> Router.INSTANCE.openLogin());
    }
}
