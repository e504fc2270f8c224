package com.bridato.banavideo.ui.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bridato.banavideo.R;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

import butterknife.internal.Utils;

import sj.keyboard.EmotionScrollView;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;
import sj.keyboard.widget.EmoticonsToolBarView;
import sj.keyboard.widget.SoftKeyboardSizeWatchLayout;

/**
 * Binds PublishActivity's views and click handlers. After unbind the target is detached, and
 * unbind must not be called twice.
 */
public class PublishActivity_ViewBinding implements Unbinder {
  public PublishActivity target;

  /**
   * These four fields keep the views that got click listeners, so unbind can clear exactly those
   * listeners.
   */
  public View view7f090729;

  public View view7f09053e;

  public View view7f090841;

  public View view7f0904e5;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightNext = Utils.findRequiredViewAsType(source, R.id.tv_right_next, "field 'tvRightNext'", RadiusTextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EmoticonsEditText.class);
    // theme_layout is both a bound field and a click source; the same view is kept in view7f090729
    // for unbind.
    view = Utils.findRequiredView(source, R.id.theme_layout, "field 'themeLayout' and method 'onClick'");
    target.themeLayout = Utils.castView(view, R.id.theme_layout, "field 'themeLayout'", LinearLayout.class);
    view7f090729 = view;
    // Butterknife's debouncing listener ignores further clicks on any debounced view until the
    // main thread posts its re-enable, so rapid double taps run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four click sources share target.onClick, which has to tell them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_layout, "field 'locationLayout' and method 'onClick'");
    target.locationLayout = Utils.castView(view, R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
    view7f09053e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.expressionLayout = Utils.findRequiredViewAsType(source, R.id.expression_layout, "field 'expressionLayout'", LinearLayout.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivSaveAlbum = Utils.findRequiredViewAsType(source, R.id.iv_save_album, "field 'ivSaveAlbum'", ImageView.class);
    target.ivTheme = Utils.findRequiredViewAsType(source, R.id.iv_theme, "field 'ivTheme'", ImageView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_draft, "field 'tvSaveDraft' and method 'onClick'");
    target.tvSaveDraft = Utils.castView(view, R.id.tv_save_draft, "field 'tvSaveDraft'", RadiusTextView.class);
    view7f090841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEmoji = Utils.findRequiredViewAsType(source, R.id.tv_emoji, "field 'tvEmoji'", TextView.class);
    target.emotionSwitchLayout = Utils.findRequiredViewAsType(source, R.id.emotionSwitchLayout, "field 'emotionSwitchLayout'", LinearLayout.class);
    target.softLayout = Utils.findRequiredViewAsType(source, R.id.softLayout, "field 'softLayout'", SoftKeyboardSizeWatchLayout.class);
    target.mEmoticonsFuncView = Utils.findRequiredViewAsType(source, R.id.view_epv, "field 'mEmoticonsFuncView'", EmoticonsFuncView.class);
    target.mEmoticonsIndicatorView = Utils.findRequiredViewAsType(source, R.id.view_eiv, "field 'mEmoticonsIndicatorView'", EmoticonsIndicatorView.class);
    target.mEmoticonsToolBarView = Utils.findRequiredViewAsType(source, R.id.view_etv, "field 'mEmoticonsToolBarView'", EmoticonsToolBarView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", EmotionScrollView.class);
    target.scrollChildLayout = Utils.findRequiredViewAsType(source, R.id.scroll_child_layout, "field 'scrollChildLayout'", LinearLayout.class);
    // ll_2 gets only a click handler and no field, so view7f0904e5 is the only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onClick'");
    view7f0904e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still has the activity.
    PublishActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightNext = null;
    target.recycler = null;
    target.etTitle = null;
    target.etDesc = null;
    target.themeLayout = null;
    target.locationLayout = null;
    target.expressionLayout = null;
    target.ivEmoji = null;
    target.ivLocation = null;
    target.tvCity = null;
    target.ivSaveAlbum = null;
    target.ivTheme = null;
    target.tvTheme = null;
    target.tvSaveDraft = null;
    target.tvEmoji = null;
    target.emotionSwitchLayout = null;
    target.softLayout = null;
    target.mEmoticonsFuncView = null;
    target.mEmoticonsIndicatorView = null;
    target.mEmoticonsToolBarView = null;
    target.scrollView = null;
    target.scrollChildLayout = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    view7f090729.setOnClickListener(null);
    view7f090729 = null;
    view7f09053e.setOnClickListener(null);
    view7f09053e = null;
    view7f090841.setOnClickListener(null);
    view7f090841 = null;
    view7f0904e5.setOnClickListener(null);
    view7f0904e5 = null;
  }
}
