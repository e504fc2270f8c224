/*
 * Connects an AboutActivity to its inflated layout. The constructor looks up each required view by
 * id and casts it into the activity's public fields. It also attaches debounced click listeners to
 * the two protocol rows, and these forward to the activity's onClick. unbind reverses this by
 * nulling the fields and detaching those listeners, and it works only once per instance.
 */
package com.bridato.banavideo.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  /**
   * Holds the user_protocol row so unbind can remove its click listener.
   */
  public View view2131298446;

  /**
   * Holds the privacy_protocol row for the same reason.
   */
  public View view2131297759;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The row is fetched once as a plain View, then cast, stored in view2131298446 and given a
    // listener, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.user_protocol, "field 'userProtocol' and method 'onClick'");
    target.userProtocol = Utils.castView(view, R.id.user_protocol, "field 'userProtocol'", LinearLayout.class);
    view2131298446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_protocol, "field 'privacyProtocol' and method 'onClick'");
    target.privacyProtocol = Utils.castView(view, R.id.privacy_protocol, "field 'privacyProtocol'", LinearLayout.class);
    view2131297759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.userProtocol = null;
    target.privacyProtocol = null;
    target.tvCompanyName = null;
    target.tvVersion = null;

    view2131298446.setOnClickListener(null);
    view2131298446 = null;
    view2131297759.setOnClickListener(null);
    view2131297759 = null;
  }
}
