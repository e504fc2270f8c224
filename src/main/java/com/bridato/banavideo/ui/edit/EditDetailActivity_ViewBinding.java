/*
 * Fills every view field of EditDetailActivity by finding its id under the given source view and
 * casting it to the declared type. unbind later sets the same fields back to null and drops the
 * target, so the activity no longer holds those views. The field description string passed with
 * each lookup only shows up in the error raised when a view is missing.
 */
package com.bridato.banavideo.ui.edit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.bridato.banavideo.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.dorbero.base.mei.widget.radius.RadiusLinearLayout;
import com.dorbero.base.mei.widget.radius.RadiusTextView;
import com.dorbero.base.mei.widget.tag.RandomDragTagLayout;

import butterknife.internal.Utils;

public class EditDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect a second call.
   */
  public EditDetailActivity target;

  @UiThread
  public EditDetailActivity_ViewBinding(EditDetailActivity target, View source) {
    this.target = target;

    // ButterKnife throws IllegalStateException if the id is not found under source, naming the
    // field in the message, so a layout missing any of these views fails at bind time.
    target.filterRecycler = Utils.findRequiredViewAsType(source, R.id.filter_recycler, "field 'filterRecycler'", RecyclerView.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", RadiusTextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.filterSeekBar, "field 'seekBar'", SeekBar.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", LinearLayout.class);
    target.randomDragTagLayout = Utils.findRequiredViewAsType(source, R.id.random_tag_layout, "field 'randomDragTagLayout'", RandomDragTagLayout.class);
    target.tvTagDelete = Utils.findRequiredViewAsType(source, R.id.tv_tag_delete, "field 'tvTagDelete'", TextView.class);
    target.aspectTab = Utils.findRequiredViewAsType(source, R.id.aspect_tab, "field 'aspectTab'", SegmentTabLayout.class);
    target.aspectLayout = Utils.findRequiredViewAsType(source, R.id.aspect_layout, "field 'aspectLayout'", RadiusLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDetailActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so every later call reaches the check above.
    this.target = null;

    target.filterRecycler = null;
    target.viewPager2 = null;
    target.tvNext = null;
    target.seekBar = null;
    target.tvPercent = null;
    target.tagLayout = null;
    target.randomDragTagLayout = null;
    target.tvTagDelete = null;
    target.aspectTab = null;
    target.aspectLayout = null;
  }
}
