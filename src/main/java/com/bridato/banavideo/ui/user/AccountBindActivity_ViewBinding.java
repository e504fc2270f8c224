/*
 * Finds the nine views of the account bind screen in the source view by id and assigns them to the
 * matching fields of AccountBindActivity; each lookup throws if its view is missing or of another
 * type. unbind later nulls the same nine fields.
 */
package com.bridato.banavideo.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bridato.banavideo.R;

import butterknife.internal.Utils;

public class AccountBindActivity_ViewBinding implements Unbinder {
  public AccountBindActivity target;

  @UiThread
  public AccountBindActivity_ViewBinding(AccountBindActivity target, View source) {
    // target is kept so that unbind can clear exactly the fields set below.
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
    target.tvBindWx = Utils.findRequiredViewAsType(source, R.id.tv_bind_wx, "field 'tvBindWx'", TextView.class);
    target.layoutWx = Utils.findRequiredViewAsType(source, R.id.layout_wx, "field 'layoutWx'", LinearLayout.class);
    target.tvBindZfb = Utils.findRequiredViewAsType(source, R.id.tv_bind_zfb, "field 'tvBindZfb'", TextView.class);
    target.layoutZfb = Utils.findRequiredViewAsType(source, R.id.layout_zfb, "field 'layoutZfb'", LinearLayout.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws IllegalStateException. The field is cleared
    // before the views so that this check holds, and nulling the view fields lets the activity
    // drop its references to the layout's views.
    AccountBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvBindPhone = null;
    target.layoutPhone = null;
    target.tvBindWx = null;
    target.layoutWx = null;
    target.tvBindZfb = null;
    target.layoutZfb = null;
    target.tvLogout = null;
  }
}
