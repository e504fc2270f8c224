/*
 * Binds the permission activity's title field from its layout and nulls it on unbind; a repeated
 * unbind throws because target is already null.
 */
package com.bridato.banavideo.ui.withdraw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;

public class TaskPermissionActivity_ViewBinding implements Unbinder {
  public TaskPermissionActivity target;

  @UiThread
  public TaskPermissionActivity_ViewBinding(TaskPermissionActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskPermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
