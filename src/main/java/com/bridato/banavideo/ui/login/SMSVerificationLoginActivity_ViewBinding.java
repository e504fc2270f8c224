/*
 * Connects SMSVerificationLoginActivity's view fields to the views inside source and sends taps on
 * four of them to its onClick. The constructor looks up each id and fails if a required view is
 * missing or has the wrong type. It keeps its own reference to each clickable view so unbind can
 * detach their listeners. unbind clears the target, every bound field and every listener, and a
 * second call throws IllegalStateException.
 */
package com.bridato.banavideo.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

public class SMSVerificationLoginActivity_ViewBinding implements Unbinder {
  public SMSVerificationLoginActivity target;

  public View ivBackView;

  public View ivClearView;

  public View tvGetVerifyView;

  public View tvLoginView;

  @UiThread
  public SMSVerificationLoginActivity_ViewBinding(final SMSVerificationLoginActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Taps pass through DebouncingOnClickListener, which drops a click that follows another before
    // the main thread runs again, and then reach the one onClick that switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Views that have a click handler are looked up untyped first, so one View can be cast into
    // the field and also kept in ivClearView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify' and method 'onClick'");
    target.tvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'tvGetVerify'", TextView.class);
    tvGetVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.verifyLayout = Utils.findRequiredViewAsType(source, R.id.verify_layout, "field 'verifyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", RadiusTextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SMSVerificationLoginActivity target = this.target;
    // Setting this.target to null right after this check makes any later call fail here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivLogo = null;
    target.tvHint = null;
    target.etPhone = null;
    target.ivClear = null;
    target.phoneLayout = null;
    target.etVerify = null;
    target.tvGetVerify = null;
    target.verifyLayout = null;
    target.tvLogin = null;
    target.tvPrivacy = null;
    target.cbProtocol = null;
    target.llProtocol = null;

    // Listeners are removed through the kept view references because the target's fields are
    // already null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
