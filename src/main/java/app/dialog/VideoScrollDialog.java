/*
 * Plays a looping Lottie animation from the app's assets inside a dialog whose background is
 * dimmed to 0.4.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bridato.banavideo.R;

import base.ui.widget.dialog.BaseDialog2;

public class VideoScrollDialog extends BaseDialog2 {
    public VideoScrollDialog(Context context) {
        super(context);
        getWindow().setDimAmount(0.4f);
        setupAnimation(context);
    }

    public LottieAnimationView animationView;

    public void setupAnimation(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_video_scroll, null);
        setContentView(contentView);
        animationView = contentView.findViewById(R.id.lottie_anim);
        // The JSON and its images both load from the videoscroll folder in assets. If any of these
        // calls throws, the dialog is dismissed.
        try {
            animationView.setAnimation("videoscroll/video_scroll.json");
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            animationView.setImageAssetsFolder("videoscroll/images/");
            animationView.playAnimation();
        } catch (Exception ignore) {
            dismiss();
        }
    }
}
