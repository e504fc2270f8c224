/*
 * Shows one BannerData entry in a banner page. The constructor gives the holder's CornerImageView
 * square corners, and bindData loads data.url into it with Glide and forwards taps to the
 * ItemSelectListener passed at construction.
 */
package app.home.banner;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.bridato.banavideo.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bridato.banavideo.entity.BannerData;
import com.bridato.banavideo.widget.CornerImageView;
import com.zhpan.bannerview.BaseViewHolder;

import app.callback.ItemSelectListener;
import com.common.util.ScreenUtils;
import app.widget.util.DensityUtils;

import java.util.ArrayList;

public class BannerViewHolder extends BaseViewHolder<BannerData> {

    public ItemSelectListener clickListener;

    public BannerViewHolder(@NonNull View itemView, ItemSelectListener listener) {
        super(itemView);
        this.clickListener = listener;

        CornerImageView imageView = findView(R.id.banner_image);
        // A radius of 0 dp gives square corners.
        imageView.setRoundCorner(DensityUtils.dpToPx(0.0F));
    }


    @Override
    public void bindData(BannerData data, int position, int pageSize) {

        final CornerImageView imageView = findView(R.id.banner_image);

        // A solid colour fills the view until the image arrives.
        RequestBuilder<Drawable> builder = Glide.with(imageView)
                .load(data.url)
                .placeholder(new ColorDrawable(Color.parseColor("#935656")));

        int screenWidth = ScreenUtils.getScreenWidth(imageView.getContext());
        // Glide's single-size override requests a square image, screen width by screen width in
        // pixels.
        builder.override(screenWidth).into(imageView);
        // The lambda captures this bind's position and passes a new empty list on every tap.
        imageView.setOnClickListener(v -> clickListener.onItemSelected(position, new ArrayList<>(), imageView));
    }
}
