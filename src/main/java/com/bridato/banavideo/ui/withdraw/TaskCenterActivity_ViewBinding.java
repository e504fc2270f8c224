package com.bridato.banavideo.ui.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

/**
 * Fills the task center activity's back, title and right-button fields from its layout and nulls
 * them on unbind; no listeners are attached, so unbind only clears fields.
 */
public class TaskCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so a repeated unbind throws instead of running twice.
   */
  public TaskCenterActivity target;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target, View source) {
    this.target = target;

    // A missing view or a wrong view type stops binding with an error that names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightNext = Utils.findRequiredViewAsType(source, R.id.tv_right_next, "field 'tvRightNext'", RadiusTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightNext = null;
  }
}
