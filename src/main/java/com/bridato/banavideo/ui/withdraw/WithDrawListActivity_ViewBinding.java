/*
 * Fills WithDrawListActivity's two view fields from a root view and clears them again on unbind.
 * The constructor looks up both views by id and type, and unbind nulls them and drops the target.
 */
package com.bridato.banavideo.ui.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bridato.banavideo.R;

import butterknife.internal.Utils;

public class WithDrawListActivity_ViewBinding implements Unbinder {
  public WithDrawListActivity target;

  @UiThread
  public WithDrawListActivity_ViewBinding(WithDrawListActivity target, View source) {
    this.target = target;

    // The required lookup fails with an exception when the id is missing or the view is of another
    // type, so the layout must contain both views.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawListActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
  }
}
