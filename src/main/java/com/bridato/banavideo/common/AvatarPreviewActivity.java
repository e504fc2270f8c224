/*
 * Shows one avatar image full screen with an animation that grows it out of, and shrinks it back
 * into, a source view's on-screen position. Callers go through startPreview, which packs that
 * position and the image URL into the intent. initView loads the image but keeps it and the mask
 * hidden; initData then registers onExitProgress on the position animator and, after the first
 * draw, runs animateEnter from the packed position. A tap or back press starts the exit animation,
 * and onExitProgress closes the activity without a window transition once progress reaches 0 with
 * the animator's flag set.
 */
package com.bridato.banavideo.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.commons.circle.CircleGestureImageView;
import com.bumptech.glide.Glide;
import com.bridato.banavideo.R;
import com.dorbero.base.mei.base.BaseActivity;

import core.ui.statusbar.StatusBarUtils;
import com.alexvasilkov.gestures.animation.ViewPosition;

public class AvatarPreviewActivity extends BaseActivity {

    public CircleGestureImageView avatarView;
    public View maskView;

    /**
     * 17 ms is about one frame at 60 Hz (1000 / 60 ≈ 16.7), so the runnable runs after the next
     * drawn frame.
     */
    public final void postDelayedFrame(Runnable runnable) {
        avatarView.postDelayed(runnable, 17);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_preview_avatar;
    }

    @Override
    public void initData() {
        avatarView.getPositionAnimator().addPositionUpdateListener(this::onExitProgress);
        // Entering is deferred until the view tree is about to draw, by which point the views have
        // been laid out.
        runAfterFirstDraw(() -> animateEnter(true));
    }

    @Override
    public void initView() {
        StatusBarUtils.setTranslucent(this, true);
        avatarView = findViewById(R.id.iv_cover);
        maskView = findViewById(R.id.view_mask);
        avatarView.setOnClickListener(view -> onBackPressedSupport());
        // A missing intent or an empty URL loads the default avatar, and error() shows the same
        // drawable if loading fails.
        String url = getIntent() != null ? getIntent().getStringExtra("url") : "";
        Glide.with(this).load(TextUtils.isEmpty(url) ? R.drawable.default_avatar : url)
                .error(R.drawable.default_avatar)
                .into(avatarView);
        // Both views start hidden; onExitProgress makes them visible as soon as the animator
        // reports a visible state.
        avatarView.setVisibility(View.INVISIBLE);
        maskView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressedSupport() {
        // The isLeaving check stops repeated taps or back presses from restarting an exit that is
        // already running.
        if (!avatarView.getPositionAnimator().isLeaving()) {
            avatarView.getPositionAnimator().exit(true);
        }
    }

    public final void onExitProgress(float progress, boolean fromGestures) {
        // Example: progress 0.5 gives the mask alpha 0.5 and both views visible; progress 0 with
        // the flag true hides both views and starts the close sequence below.
        boolean isOverlayVisible = progress != 0f || !fromGestures;
        maskView.setAlpha(progress);
        maskView.setVisibility(isOverlayVisible ? View.VISIBLE : View.INVISIBLE);
        avatarView.setVisibility(isOverlayVisible ? View.VISIBLE : View.INVISIBLE);
        if (!isOverlayVisible) {
            avatarView.getController().getSettings().enableBounds();
            avatarView.getPositionAnimator().setState(0f, false, false);
            // Finishing is delayed by one frame so the hidden state is drawn before the activity
            // closes.
            postDelayedFrame(() -> {
                finish();
                // Passing 0, 0 suppresses the default window animation, because the view animation
                // has already shown the exit.
                AvatarPreviewActivity.this.overridePendingTransition(0, 0);
            });
        }
    }

    public final void animateEnter(boolean withAnimation) {
        Settings settings = avatarView.getController().getSettings();
        settings.setRotationEnabled(true);
        settings.setExitEnabled(true);
        settings.setRestrictRotation(true);

        // The "position" extra is only set by startPreview, so the activity expects to be started
        // through that method.
        ViewPosition pos = ViewPosition.unpack(getIntent().getStringExtra("position"));
        avatarView.getPositionAnimator().enter(pos, withAnimation);
    }

    public final void runAfterFirstDraw(Runnable runnable) {
        avatarView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes the runnable run once, on the first pre-draw;
                // returning true lets that draw go ahead.
                avatarView.getViewTreeObserver().removeOnPreDrawListener(this);
                postDelayedFrame(runnable);
                return true;
            }
        });
        // invalidate() requests a draw, so the pre-draw listener fires even if nothing else on
        // screen changes.
        avatarView.invalidate();
    }

    /**
     * rectPos must not be null, because pack() is called on it; the 0, 0 transition leaves the
     * visual entrance to animateEnter.
     */
    public static void startPreview(Activity context, String url, ViewPosition rectPos) {
        Intent intent = new Intent(context, AvatarPreviewActivity.class);
        intent.putExtra("position", rectPos.pack());
        intent.putExtra("url", url);
        context.startActivity(intent);
        context.overridePendingTransition(0, 0);
    }
}
