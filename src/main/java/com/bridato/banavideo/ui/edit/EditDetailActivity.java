/*
 * Screen for paging through the chosen pictures, tagging them, picking a filter and scaling them
 * to an aspect ratio before publishing. initView injects the route arguments and binds the views,
 * and initData then wires the filter list, the picture pager, the tag layout and the aspect tabs.
 * Tags are kept in DraftManager under each picture's index. collectTags reads them off the drag
 * layout, and every page or aspect change stores the current page's tags before refreshTags
 * redraws them. The next button calls saveAndPublish, which writes every picture as a JPEG on a
 * background thread and then opens PublishActivity with the draft string.
 */
package com.bridato.banavideo.ui.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.bridato.banavideo.ui.adapter.FilterAdapter;
import com.bridato.banavideo.ui.publish.PublishActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.service.EditService;
import com.luck.picture.lib.tools.BitmapUtils;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.widget.radius.RadiusLinearLayout;
import com.dorbero.base.mei.widget.radius.RadiusTextView;
import com.dorbero.base.mei.widget.tag.RandomDragTagLayout;
import com.dorbero.base.mei.widget.tag.RandomDragTagView;
import com.dorbero.base.mei.widget.tag.TagModel;

import app.draft.DraftManager;
import app.dialog.LoadingDialog;
import app.config.Router;
import core.ui.statusbar.StatusBarUtils;
import app.widget.util.DensityUtils;
import app.util.common.StorageUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/edit/detail")
public class EditDetailActivity extends BaseActivity {

    @BindView(R.id.filter_recycler)
    public RecyclerView filterRecycler;
    @BindView(R.id.viewPager2)
    public ViewPager2 viewPager2;
    @BindView(R.id.tv_next)
    public RadiusTextView tvNext;
    @BindView(R.id.filterSeekBar)
    public SeekBar seekBar;
    @BindView(R.id.tv_percent)
    public TextView tvPercent;
    @BindView(R.id.tag_layout)
    public LinearLayout tagLayout;
    @BindView(R.id.random_tag_layout)
    public RandomDragTagLayout randomDragTagLayout;
    @BindView(R.id.tv_tag_delete)
    public TextView tvTagDelete;
    @BindView(R.id.aspect_tab)
    public SegmentTabLayout aspectTab;
    @BindView(R.id.aspect_layout)
    public RadiusLinearLayout aspectLayout;

    /**
     * Filled from the "media_list" extra by the ARouter injector, so this empty default is
     * replaced, with null if the extra is absent.
     */
    @Autowired(name = "media_list")
    public ArrayList<LocalMedia> mediaList = new ArrayList<>();

    /**
     * Filled from the "draftStr" extra and handed on to PublishActivity as "draft" once saving
     * succeeds.
     */
    @Autowired(name = "draftStr")
    public String draftStr = "";

    public FilterAdapter filterAdapter;
    public LinearLayoutManager layoutManager;
    public EditPicAdapter picAdapter;
    /**
     * Bitmaps from EditService keyed by picture index; choosing filter 0 copies the entry for the
     * current page back into that picture's originBitmap.
     */
    public SparseArray<Bitmap> editBitmaps;
    public LoadingDialog loadingDialog;
    /**
     * Tab index order matters: saveAndPublish keeps tab 0 unscaled, makes tab 1 width by
     * width*9/16 and tab 2 square.
     */
    public String[] aspectRatios = new String[]{"3:4", "16:9", "1:1"};
    /**
     * Index of the page on screen; it is the key for storing tags in DraftManager and for
     * editBitmaps.
     */
    public int selectedPosition = 0;

    @Override
    public int layoutResId() {
        return R.layout.activity_edit_detail;
    }

    @Override
    public void initData() {
        // editBitmaps must be set before the filter listener below can fire, because that listener
        // reads it.
        editBitmaps = EditService.getInstance().getEditBitmapArray();
        SparseArray<EditEntity> editEntities = new SparseArray<>(mediaList.size());
        // Tags and paths from any earlier editing session are cleared so that every picture starts
        // with no stored tags.
        DraftManager.getInstance().clearTags();
        DraftManager.getInstance().clearPaths();
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        filterRecycler.setLayoutManager(layoutManager);
        filterAdapter = new FilterAdapter(this);
        filterRecycler.setAdapter(filterAdapter);
        filterAdapter.setSelectionListener((oldPosition, newPosition) -> {
            scrollFilterTo(newPosition);
            // Position 0 restores the unedited bitmap
            if (newPosition == 0) {
                seekBar.setVisibility(View.GONE);
                // A picture with no stored bitmap is left as it is and its page is not redrawn.
                if (editBitmaps.get(selectedPosition) != null) {
                    mediaList.get(selectedPosition).originBitmap = editBitmaps.get(selectedPosition);
                    picAdapter.notifyItemChanged(selectedPosition);
                }
            }

            return false;
        });
        // The counter starts at the first page; with four pictures it reads 1/4.
        tvPercent.setText("1/" + mediaList.size());
        picAdapter = new EditPicAdapter();
        picAdapter.setNewData(mediaList);
        viewPager2.setAdapter(picAdapter);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The tags of the page being left are stored before the new page's are shown.
                DraftManager.getInstance().putTags(selectedPosition, collectTags());
                selectedPosition = position;
                refreshTags(position);
                // The counter is 1-based, so position 2 of 5 shows 3/5.
                tvPercent.setText((position + 1) + "/" + mediaList.size());
            }
        });
        tagLayout.setOnClickListener(view -> Router.INSTANCE.openTagSearch(this));
        tvNext.setOnClickListener(view -> {
            // The button stays disabled until saving fails; the activity finishes once saving
            // completes, so a second tap can't start a second save.
            tvNext.setEnabled(false);
            // A dialog still showing is dismissed before the field is overwritten, so that it is
            // not left on screen without a reference.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            saveAndPublish();
        });
        aspectTab.setTabData(aspectRatios);
        aspectTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (picAdapter != null) {
                    // The new tab index becomes the percent type of every page, and all pages are
                    // rebound.
                    picAdapter.setPercent(position);
                }
                // Tags are stored before the layout's aspect changes, so their percentage
                // positions are taken under the old aspect.
                DraftManager.getInstance().putTags(selectedPosition, collectTags());
                randomDragTagLayout.setAspectType(position);
                // Posting queues the redraw on the view's message queue, so it runs after this
                // callback returns and after setAspectType.
                randomDragTagLayout.post(() -> refreshTags(selectedPosition));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Every existing tag view is removed and each stored tag is re-added, so calling this twice
     * does not duplicate tags. A page with no stored tags ends up empty, as long as DraftManager
     * returns an empty list for it.
     */
    public final void refreshTags(int position) {
        randomDragTagLayout.removeAllViews();
        List<TagModel> tags = DraftManager.getInstance().getTags(position);
        for (TagModel tag : tags) {
            // Each tag's listener shows the shared delete label while the tag asks for it and
            // hides it afterwards.
            randomDragTagLayout.addTagView(tag.tagText, tag.percentTransX, tag.percentTransY, tag.reversed, new RandomDragTagView.DeleteViewListener() {
                @Override
                public void hideDeleteView() {

                    tvTagDelete.setVisibility(View.GONE);
                }

                @Override
                public void showDeleteView() {
                    tvTagDelete.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Builds a fresh list on every call, and only RandomDragTagView children are read. Positions
     * are taken as percentages, which lets refreshTags put them back at the same relative place.
     */
    public final List<TagModel> collectTags() {
        List<TagModel> textViewList = new ArrayList<>();
        for (int i = 0; i < randomDragTagLayout.getChildCount(); i++) {
            View child = randomDragTagLayout.getChildAt(i);
            if (child instanceof RandomDragTagView) {
                RandomDragTagView view = (RandomDragTagView) child;
                TagModel model = new TagModel();
                model.reversed = view.isReversed();
                model.tagText = view.getTagText();
                model.percentTransX = view.getPercentTransX();
                model.percentTransY = view.getPercentTransY();
                textViewList.add(model);
            }
        }
        return textViewList;
    }

    public final void saveAndPublish() {
        // The last page's tags would otherwise be lost, because they are only stored on a page or
        // aspect change.
        saveCurrentTags();

        Observable<String> stringObservable = Observable.just("");
        // delay runs on RxJava's computation scheduler, and observeOn then moves the file writing
        // to the io scheduler. The returned subscription is not kept.
        stringObservable.delay(800,TimeUnit.MILLISECONDS).observeOn(io.reactivex.schedulers.Schedulers.io())
                .map((string) -> {
                    for (LocalMedia media : mediaList) {
                        Bitmap scaleBitmap = null;
                        // The tab is read once for each picture, so each loop pass picks the same
                        // scaling rule.
                        int currentTab = aspectTab.getCurrentTab();
                        int bitmapWidth = BitmapUtils.getScreenWidth(mContext);
                        // Tab 0 writes the bitmap at its own size. An unexpected tab index, or a
                        // null originBitmap with tab 0, leaves scaleBitmap null, and that picture
                        // is skipped.
                        if (currentTab == 0) {
                            scaleBitmap = media.originBitmap;
                        } else if (currentTab == 1 || currentTab == 2) {
                            int bitmapHeight = bitmapWidth;
                            if (currentTab == 1) {
                                // Integer division rounds down; a screen width of 1080 gives
                                // 1080*9/16 = 607.
                                bitmapHeight = bitmapWidth * 9 / 16;
                            }
                            scaleBitmap = BitmapUtils.getScaleBitmap(media.originBitmap, bitmapWidth, bitmapHeight);
                        }
                        if (scaleBitmap != null) {
                            try {
                                // The file name is the current time in milliseconds and the picture's
                                // index. From Android Q on, the app's own external Pictures folder is used instead.
                                String sdPath = StorageUtils.getSavePath() + System.currentTimeMillis() + "_" + mediaList.indexOf(media);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    sdPath = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) +
                                            File.separator + System.currentTimeMillis() + "_" + mediaList.indexOf(media);
                                }
                                // The path is recorded before the bitmap is written. Any exception
                                // while writing ends the save and is passed on to the subscriber.
                                DraftManager.getInstance().addPath(sdPath);
                                DensityUtils.saveBitmap(scaleBitmap, sdPath, Bitmap.CompressFormat.JPEG);
                                // saveBitmap only logs a failed write, so a file left empty ends the save here.
                                if (new File(sdPath).length() == 0) throw new IOException("save " + sdPath);
                            } catch (Exception e) {
                                throw e;
                            }
                        }
                    }
                    // The emitted value carries nothing; reaching this line only signals that
                    // every picture was written.
                    return "";
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe((s) -> {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // DraftManager's paths and tags are still filled when buildEditMaps is called
                    // and are cleared straight after it, so the order of these three calls
                    // matters.
                    DraftManager.getInstance().buildEditMaps();
                    DraftManager.getInstance().clearPaths();
                    DraftManager.getInstance().clearTags();
                    Intent intent = new Intent(EditDetailActivity.this, PublishActivity.class);
                    intent.putExtra("draft", draftStr);
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing PublishActivity instance in the
                    // task to the front instead of stacking a new one above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }, throwable -> {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Paths from the failed attempt are dropped so that a retry starts with an
                    // empty list; stored tags are kept and saved again on the next tap.
                    DraftManager.getInstance().clearPaths();
                    tvNext.setEnabled(true);
                });
    }

    public void saveCurrentTags() {
        DraftManager.getInstance().putTags(selectedPosition, collectTags());
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, true, getResources().getColor(R.color.colorWhite));
        // ARouter injection must come before initData reads mediaList and draftStr, and
        // ButterKnife binding must come before it reads the views.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 111 and a non-empty "tag" extra adds a tag.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            String stringExtra = data.getStringExtra("tag");
            if (!TextUtils.isEmpty(stringExtra)) {
                // The new tag appears at the centre of the layout, not reversed, and it reaches
                // DraftManager only when the tags are next stored.
                randomDragTagLayout.addTagView(stringExtra, 0.5f, 0.5f, false, new RandomDragTagView.DeleteViewListener() {
                    @Override
                    public void hideDeleteView() {
                        tvTagDelete.setVisibility(View.GONE);
                    }

                    @Override
                    public void showDeleteView() {
                        tvTagDelete.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    // Scrolls the filter list so that the given item moves towards the middle
    public void scrollFilterTo(int position) {
        if (layoutManager != null && filterRecycler != null) {
            int firstIndex = layoutManager.findFirstVisibleItemPosition();
            int lastIndex = layoutManager.findLastVisibleItemPosition();
            // The target moves left by half the visible span, which leaves the chosen item near
            // the middle. For example, with items 2 to 6 visible and a target of 7, the result is
            // 7 - 2 = 5.
            position = position - (lastIndex - firstIndex) / 2;
            // The shifted index is clamped to between 0 and the last adapter index.
            if (position <= 0) {
                position = 0;
            } else if (position >= filterAdapter.getItemCount() - 1) {
                position = filterAdapter.getItemCount() - 1;
            }
            // A failure here, such as getChildAt returning null, is swallowed, and the list just
            // does not scroll.
            try {
                // For a target inside the visible range, the child at its offset from the first
                // visible item is scrolled to the left edge. In the example this is child 5 - 2 =
                // 3.
                if (position <= firstIndex) {
                    int indexLeft = filterRecycler.getChildAt(firstIndex - position).getLeft();
                    filterRecycler.smoothScrollBy(-indexLeft, 0);
                } else if (position <= lastIndex) {
                    int indexLeft = filterRecycler.getChildAt(position - firstIndex).getLeft();
                    filterRecycler.smoothScrollBy(indexLeft, 0);
                } else {
                    // A target past the last visible item has no child view to measure, so the
                    // RecyclerView scrolls to it by position.
                    filterRecycler.smoothScrollToPosition(position);
                }
            } catch (Exception e) { }
        }
    }

    public void onBack(View v) {
        finish();
    }

    /**
     * Static accessors give other classes the adapter, the current tags and a redraw of a page's
     * tags without touching the fields directly.
     */
    public static EditPicAdapter getPicAdapter(EditDetailActivity a) {
        return a.picAdapter;
    }

    public static List getTagList(EditDetailActivity a) {
        return a.collectTags();
    }

    public static void refreshTags(EditDetailActivity a, int position) {
        a.refreshTags(position);
    }
}
