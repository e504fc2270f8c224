/*
 * Binds CoverSelectedActivity's back icon, title and right-side button from the layout into its
 * fields, and clears them on unbind. Each lookup is required, so a missing id or a wrong view type
 * throws at bind time. The binding is made when initView calls ButterKnife.bind, before the title
 * text is set.
 */
package com.bridato.banavideo.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

public class CoverSelectedActivity_ViewBinding implements Unbinder {

  public CoverSelectedActivity target;

  @UiThread
  public CoverSelectedActivity_ViewBinding(CoverSelectedActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightNext = Utils.findRequiredViewAsType(source, R.id.tv_right_next, "field 'tvRightNext'", RadiusTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CoverSelectedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means that a second unbind throws instead of clearing the fields again.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightNext = null;
  }
}
