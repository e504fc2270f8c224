/*
 * Static helpers that each build and return a new, unstarted view animation with a duration in
 * milliseconds. Scale and rotate pivot on the view's center (0.5 of its own size); scale and
 * translate use a decelerating interpolator, while rotate and alpha keep the default. Where a
 * startOffset is taken, it delays the start by that many milliseconds after the caller starts the
 * animation.
 */
package app.ui.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/** 动画样式工厂类 */
public class AnimationFactory {

    /**
     * 缩放动画
     */
    public static ScaleAnimation scaleAnimation(long duration, float fromScale, float toScale, long startOffset) {
        // The same from and to values are used on both axes, so scaling is uniform: 0.5 to 1.0
        // grows the view from half size around its center.
        ScaleAnimation animation = new ScaleAnimation(
                fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        animation.setStartOffset(startOffset);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(duration);
        return animation;
    }

    /**
     * 旋转动画
     */
    public static RotateAnimation rotateAnimation(long duration, int fromDegress, float toDegress) {
        // The int start angle is widened to float by the constructor call.
        RotateAnimation animation = new RotateAnimation(
                fromDegress, toDegress,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
        );
        animation.setDuration(duration);
        return animation;
    }

    /**
     * 平移动画
     */
    public static TranslateAnimation translateAnimation(long duration, float fromX, float toX, float fromY, float toY, long startOffset) {
        // The four-argument constructor treats the values as absolute pixel offsets from the
        // view's position.
        TranslateAnimation animation = new TranslateAnimation(
                fromX, toX,
                fromY, toY
        );
        animation.setDuration(duration);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setStartOffset(startOffset);
        return animation;
    }

    /**
     * 透明动画
     */
    public static AlphaAnimation alphaAnimation(float fromAlpha, float toAlpha, long duration, long startOffset) {
        // An alpha of 0 is fully transparent and 1 is fully opaque.
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        animation.setStartOffset(startOffset);
        return animation;
    }

}
