package com.bridato.banavideo.ui.withdraw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

/**
 * Fills the gold detail activity's title and right-button fields from its layout and nulls them on
 * unbind; neither view gets a listener here, so there is nothing to detach.
 */
public class GoldDetailListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws IllegalStateException.
   */
  public GoldDetailListActivity target;

  @UiThread
  public GoldDetailListActivity_ViewBinding(GoldDetailListActivity target, View source) {
    this.target = target;

    // A missing view or one of another type aborts binding with an error that names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightNext = Utils.findRequiredViewAsType(source, R.id.tv_right_next, "field 'tvRightNext'", RadiusTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightNext = null;
  }
}
