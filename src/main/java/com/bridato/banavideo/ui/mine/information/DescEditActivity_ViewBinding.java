/*
 * Binds DescEditActivity's views. The constructor looks up each required view in source by id,
 * casts it and stores it in the activity's fields. It also wires the clear icon to the activity's
 * onClick through a listener that drops rapid repeat taps. unbind reverses this once, clearing the
 * fields and the listener.
 */
package com.bridato.banavideo.ui.mine.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;
import com.dorbero.base.mei.widget.radius.RadiusEditText;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

public class DescEditActivity_ViewBinding implements Unbinder {
  public DescEditActivity target;

  /**
   * Kept so unbind can remove the listener from the clear icon after the activity's ivClear field
   * has been cleared.
   */
  public View clearView;

  @UiThread
  public DescEditActivity_ViewBinding(final DescEditActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightNext = Utils.findRequiredViewAsType(source, R.id.tv_right_next, "field 'tvRightNext'", RadiusTextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", RadiusEditText.class);
    // The clear icon is looked up as a plain view first because both the field and the click
    // listener need it.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DescEditActivity target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightNext = null;
    target.tvDesc = null;
    target.etDesc = null;
    target.ivClear = null;

    // Removing the listener drops its reference to the activity, which it captured as target.
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
