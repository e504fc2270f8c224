/*
 * Shows a looping Lottie animation, picked at random from three bundled assets, while work is in
 * progress. show and dismiss both depend on the AppCompatActivity taken from the constructor's
 * context: without one the dialog never shows, and dismiss is skipped once that activity is
 * finishing.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bridato.banavideo.R;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import base.ui.widget.dialog.BaseDialog2;

import java.util.Random;

public class LoadingDialog extends BaseDialog2 {

    public LottieAnimationView animationView;
    public AppCompatActivity activity;

    public String animationFiles[] = new String[]{
            "loading/peli_canon.json",
            "loading/phonological.json",
            "loading/plane_to_dollar.json",


    };


    public LoadingDialog(Context context) {
        super(context);
        // Any other kind of Context leaves activity null, which turns show and dismiss into
        // no-ops.
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
        initView(context);
    }

    public void initView(Context context) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        animationView = inflate.findViewById(R.id.view);

        setContentView(inflate);
        try {

            // nextInt(3) yields 0, 1 or 2, one index per array entry; the composition loads
            // asynchronously and is set by the listener, while repeat count and play are set up
            // front.
            int position = new Random().nextInt(animationFiles.length);
            LottieCompositionFactory.fromAsset(getContext().getApplicationContext(), animationFiles[position]).addListener(lottieComposition -> animationView.setComposition(lottieComposition));
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            animationView.playAnimation();
        } catch (Exception ignored) {

        }
    }


    @Override
    public void dismiss() {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) return;

        // The animation is stopped only when it is running, before the window goes away.
        if (animationView != null) {
            if (animationView.isAnimating()) {
                animationView.cancelAnimation();
                animationView.clearAnimation();
            }
        }
        super.dismiss();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void show() {
        if (activity == null) return;
        super.show();
    }
}
