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
    this.target = target;

    target.ivBack = c_2.b(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBindPhone = c_2.b(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    target.layoutPhone = c_2.b(source, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
    target.tvBindWx = c_2.b(source, R.id.tv_bind_wx, "field 'tvBindWx'", TextView.class);
    target.layoutWx = c_2.b(source, R.id.layout_wx, "field 'layoutWx'", LinearLayout.class);
    target.tvBindZfb = c_2.b(source, R.id.tv_bind_zfb, "field 'tvBindZfb'", TextView.class);
    target.layoutZfb = c_2.b(source, R.id.layout_zfb, "field 'layoutZfb'", LinearLayout.class);
    target.tvLogout = c_2.b(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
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
