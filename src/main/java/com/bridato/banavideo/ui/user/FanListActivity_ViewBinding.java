/*
 * Assigns the five views found in the source view by id to FanListActivity's fields, throwing if
 * any is missing or of another type, and clears them again in unbind.
 */
package com.bridato.banavideo.ui.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bridato.banavideo.R;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

import butterknife.internal.Utils;

public class FanListActivity_ViewBinding implements Unbinder {
  public FanListActivity target;

  @UiThread
  public FanListActivity_ViewBinding(FanListActivity target, View source) {
    // The target is remembered so that unbind can null exactly these five fields.
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightNext = Utils.findRequiredViewAsType(source, R.id.tv_right_next, "field 'tvRightNext'", RadiusTextView.class);
    target.tvSaveDraft = Utils.findRequiredViewAsType(source, R.id.tv_save_draft, "field 'tvSaveDraft'", RadiusTextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind is allowed once: it nulls target first, so a second call meets the null check and
    // throws IllegalStateException, and it then releases the view references held by the activity.
    FanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightNext = null;
    target.tvSaveDraft = null;
    target.flContainer = null;
  }
}
