/*
 * Pages through image URLs in a ViewPager, each page being a zoomable GestureImageView. Every
 * holder starts its position animator from the shared ViewPosition as soon as it is built, so
 * pages open from that position. It reports animator progress to the swipe listener. When the
 * animator reaches the closed state, the holder restores bounds and resets the animator.
 * RecyclePagerAdapter reuses holders, so binding only loads the image for the new position.
 */
package com.bridato.banavideo.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;

import app.callback.ProgressListener;
import com.common.util.ScreenUtils;
import com.alexvasilkov.gestures.animation.ViewPosition;

import java.util.ArrayList;

public class PicturePreviewAdapter extends RecyclePagerAdapter<PicturePreviewAdapter.PreviewHolder> {

  /**
   * getCount reads this list's size on every call, so the pager must be notified after the list
   * changes.
   */
  public final ArrayList<String> imageUrls;
  public final ProgressListener swipeListener;
  public final ViewPager viewPager;
  public final ViewPosition transitionConfig;

  public PicturePreviewAdapter(
      ArrayList<String> imageUrls,
      ViewPager pager,
      ViewPosition transitionConfig,
      ProgressListener swipeListener) {

    this.imageUrls = imageUrls;
    this.viewPager = pager;
    this.transitionConfig = transitionConfig;
    this.swipeListener = swipeListener;
  }

  /**
   * Casts without checking, so the holder must have been created by this adapter.
   */
  public static GestureImageView getImageView(RecyclePagerAdapter.ViewHolder holder) {
    return ((PreviewHolder) holder).imageView;
  }

  @Override public int getCount() {
    return imageUrls.size();
  }

  @Override public PreviewHolder onCreateViewHolder(@NonNull ViewGroup container) {
    PreviewHolder holder = new PreviewHolder(container, transitionConfig, swipeListener);
    // Ties the image's gesture controller to the pager so horizontal drags can move between
    // panning the image and changing pages.
    holder.imageView.getController().enableScrollInViewPager(viewPager);
    return holder;
  }

  @Override public void onBindViewHolder(@NonNull PreviewHolder holder, int position) {
    Glide
        .with(holder.imageView.getContext())
        .load(imageUrls.get(position))
        .override(ScreenUtils.getScreenWidth(holder.imageView.getContext()))
        .into(holder.imageView);
  }

  /**
   * Exposes the base class lookup so callers can reach the holder for a page.
   */
  public PreviewHolder getHolderAt(int position) {
    return super.getViewHolder(position);
  }

  public static class PreviewHolder extends RecyclePagerAdapter.ViewHolder {

    public final GestureImageView imageView;

    public PreviewHolder(ViewGroup parent, ViewPosition config, final ProgressListener swipeListener) {
      super(new GestureImageView(parent.getContext()));
      int screenWidth = ScreenUtils.getScreenWidth(parent.getContext());
      imageView = (GestureImageView) itemView;
      Settings settings =
          imageView.getController().getSettings();
      // Exit gestures let a drag close the view; rotation is enabled but restricted by the
      // controller.
      settings.setExitEnabled(true);
      settings.setRestrictRotation(true);
      settings.setBoundsType(Settings.Bounds.NORMAL);
      settings.setRotationEnabled(true);
      // Starts entering from the shared position with animation.
      imageView.getPositionAnimator().enter(config, true);
      imageView
          .getPositionAnimator()
          .addPositionUpdateListener(
              (position, isLeaving) -> {
                // The view pager stays allowed to intercept touch events.
                imageView.getParent().requestDisallowInterceptTouchEvent(false);

                // View is considered as closed if position is in initial state (0f) and
                // we are currently animating to this state (isLeaving)
                boolean isFinishing = position == 0f && isLeaving;

                // Without a listener, the reset below is also skipped.
                if (swipeListener != null) {
                  // Reset once the view is closed
                  if (isFinishing) {
                    // Bounds are turned back on and the animator is set to state 0 without
                    // animation, so the view is ready for the next open.
                    imageView.getController().getSettings().enableBounds();
                    imageView.getPositionAnimator().setState(0, false, false);
                  }

                  swipeListener.onProgress(position, isFinishing);
                }
              }
          );
    }
  }

}
