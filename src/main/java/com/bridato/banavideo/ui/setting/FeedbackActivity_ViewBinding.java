/*
 * Binds a FeedbackActivity's four view fields from the inflated layout by id and type, and unbind
 * clears them again. No listeners are attached here, because the activity sets its own in
 * initData.
 */
package com.bridato.banavideo.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;
import com.dorbero.base.mei.widget.radius.RadiusEditText;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here rather than
    // leaving a null field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightNext = Utils.findRequiredViewAsType(source, R.id.tv_right_next, "field 'tvRightNext'", RadiusTextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", RadiusEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightNext = null;
    target.etDesc = null;
  }
}
