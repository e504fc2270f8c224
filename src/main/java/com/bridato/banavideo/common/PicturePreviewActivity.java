/*
 * Pages through a list of image URLs full screen, opening at a given index with an animation from
 * a source view's position and closing with the reverse animation. initData reads the "data",
 * "index", "position" and "tag" extras and builds a PicturePreviewAdapter whose callback fades the
 * mask and finishes the activity. It keeps the current position and an "n/total" counter in step
 * with page changes, and each change also posts a SynchronizePosEvent with the tag and index on
 * the default EventBus. Back starts the exit animation on the current page's image view, and the
 * save button saves the current image.
 */
package com.bridato.banavideo.common;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.commons.DepthPageTransformer;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bridato.banavideo.R;
import com.bridato.banavideo.event.SynchronizePosEvent;
import com.bridato.banavideo.ui.adapter.PicturePreviewAdapter;
import com.dorbero.base.mei.base.BaseActivity;

import shared.app.base.core.util.image.ImageSaveUtils;
import core.ui.statusbar.StatusBarUtils;
import com.alexvasilkov.gestures.animation.ViewPosition;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PicturePreviewActivity extends BaseActivity {
    public PicturePreviewAdapter adapter;
    public ArrayList<String> urls = new ArrayList<>();
    public View maskView;
    public TextView saveButton;
    public TextView counterView;
    /**
     * Index of the page on screen; the save button and back handling use it to pick the URL and
     * the image view.
     */
    public int position = 0;
    public int startIndex;
    public ViewPosition startPosition;
    public String tag;
    public ViewPager viewPager;

    @Override
    public int layoutResId() {
        return com.bridato.banavideo.R.layout.activity_preview_picture;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("data")) {
                urls = intent.getStringArrayListExtra("data");
            }
            if (intent.hasExtra("index")) {
                startIndex = intent.getIntExtra("index", 0);
                position = startIndex;
            }
            if (intent.hasExtra("position")) {
                startPosition = ViewPosition.unpack(getIntent().getStringExtra("position"));
            }
            if (intent.hasExtra("tag")) {
                tag = intent.getStringExtra("tag");
            }
        }

        // getStringArrayListExtra returns null when "data" holds no string list, so the list is
        // replaced with an empty one and the size() calls below still work.
        if (urls == null) {
            urls = new ArrayList<>();
        }

        saveButton = findViewById(com.bridato.banavideo.R.id.btn_save);
        counterView = findViewById(R.id.tv_title);
        maskView = findViewById(com.bridato.banavideo.R.id.mask);
        viewPager = findViewById(com.bridato.banavideo.R.id.view_pager);
        adapter = new PicturePreviewAdapter(urls, viewPager, startPosition,
                (progress, isOverlayVisible) -> {
                    maskView.setAlpha(progress);
                    maskView.setVisibility(isOverlayVisible ? View.INVISIBLE : View.VISIBLE);
                    if (isOverlayVisible) {
                        finish();
                        PicturePreviewActivity.this.overridePendingTransition(0, 0);
                    }
                });

        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        // Setting the limit to the page count keeps every page created instead of recycling pages
        // during swipes. With an empty list the limit is 0, and ViewPager raises that to 1.
        viewPager.setOffscreenPageLimit(urls.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // 左右滑动中
            }

            @Override
            public void onPageSelected(int i) {
                position = i;
                // Example: selecting the third of five pages sets the counter to "3/5".
                counterView.setText((i + 1) + "/" + urls.size());
                EventBus.getDefault().post(new SynchronizePosEvent(tag, i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // 页面状态改变时会通知。
            }
        });
        saveButton.setOnClickListener(view -> ImageSaveUtils.saveImage(mContext, urls.get(position)));
        // The start page is selected only after the adapter and the listener are in place.
        viewPager.setCurrentItem(startIndex);
        // The counter is set directly because the start page may not trigger onPageSelected, for
        // example when the index is 0; an index of 2 in five URLs shows "3/5".
        counterView.setText((startIndex + 1) + "/" + urls.size());
    }

    @Override
    public void initView() {
        StatusBarUtils.setTranslucent(this, true);
    }

    @Override
    public void onBackPressedSupport() {
        // With no URLs there is no page image to animate, so the default back handling runs
        // instead.
        if (urls.size() > 0) {
            GestureImageView imageView = PicturePreviewAdapter.getImageView(adapter.getHolderAt(position));
            if (!imageView.getPositionAnimator().isLeaving()) {
                imageView.getPositionAnimator().exit(true);
            }
        } else {
            super.onBackPressedSupport();
        }
    }

}
