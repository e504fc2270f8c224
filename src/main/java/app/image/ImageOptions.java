/*
 * Builds Glide RequestOptions presets that pair placeholder and error drawables with crop
 * transforms. randomColorOptions and roundedOptions pick a random color through randomHexColor and
 * delegate to roundedGradientOptions, which draws a colored GradientDrawable whose corner radius
 * is converted from dp to px. centerCropOptions and circleOptions also pin the decode size with
 * override. Every call that uses randomHexColor gets a freshly generated color.
 */
package app.image;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bridato.banavideo.R;

import app.widget.util.DensityUtils;

import java.util.Random;

/** 图片加载配置 */
public class ImageOptions {

    /**
     * 随机颜色圆角，长和宽未使用
     */
    public static RequestOptions randomColorOptions(int width, int height, int round) {
        // parseColor accepts the "#RRGGBB" form that randomHexColor always produces; width and
        // height are passed on, but roundedGradientOptions does not read them.
        int placeHolderColor = Color.parseColor(randomHexColor());
        return roundedGradientOptions(width, height, placeHolderColor, round);
    }

    /**
     * 随机颜色裁切
     */
    public static RequestOptions centerCropOptions(int width, int height) {
        int placeHolderColor = Color.parseColor(randomHexColor());

        // The placeholder and the error drawable share one flat color, and override makes Glide
        // decode to exactly width by height pixels before CenterCrop fills that box.
        RequestOptions center = new RequestOptions()
                .placeholder(new ColorDrawable(placeHolderColor))
                .error(new ColorDrawable(placeHolderColor))
                .override(width, height)
                .transform(new CenterCrop());

        return center;
    }

    /**
     * 随机颜色圆角
     */
    public static RequestOptions roundedOptions(int round) {
        int placeHolderColor = Color.parseColor(randomHexColor());
        // Zeros suffice here because roundedGradientOptions ignores its width and height
        // arguments.
        return roundedGradientOptions(0, 0, placeHolderColor, round);
    }


    /**
     * 圆角
     */
    public static RequestOptions roundedGradientOptions(int width, int height, int color, int round) {
        // 渐变
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        // The same dp radius is converted again for RoundedCorners below, so the placeholder and
        // the loaded image show matching corners.
        gradientDrawable.setCornerRadius(DensityUtils.dp2px((float) round));

        // The transforms apply in the listed order: the image is first cropped to fill the target
        // and then has its corners rounded, so the rounding lands on the visible edges.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(gradientDrawable)
                .error(gradientDrawable)
                .transform(
                        new CenterCrop(),
                        new RoundedCorners(DensityUtils.dp2px((float) round))
                );

        return requestOptions;
    }

    /**
     * 圆形
     */
    public static RequestOptions circleOptions(int width, int height) {
        // This is a resource id rather than a color value; placeholder(int) and error(int) resolve
        // it as a resource.
        int placeHolderColor = R.color.avatar_placeholder;
        return new RequestOptions()
                .placeholder(placeHolderColor)
                .error(placeHolderColor)
                .override(width, height)
                .transform(new CircleCrop());
    }

    /**
     * 生成随机十六进制颜色
     */
    public static String randomHexColor() {
        final Random random = new Random();

        // nextInt(256) yields 0 to 255, which is one or two hex digits.
        String r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String b = Integer.toHexString(random.nextInt(256)).toUpperCase();

        // A single digit is left-padded, so 10 becomes "A" and then "0A", and the result is always
        // seven characters, such as "#0AFF03".
        r = (r.length() == 1) ? ("0" + r) : r;
        g = (g.length() == 1) ? ("0" + g) : g;
        b = (b.length() == 1) ? ("0" + b) : b;

        return "#" + r + g + b;
    }

}
