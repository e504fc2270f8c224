/*
 * Binds the eight view fields of an InputInvitationActivity from its inflated layout and clears
 * them in unbind. Only field lookups happen here. The focus and click listeners the screen relies
 * on are set by the activity itself after binding.
 */
package com.bridato.banavideo.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;
import com.dorbero.base.mei.widget.radius.RadiusEditText;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

public class InputInvitationActivity_ViewBinding implements Unbinder {
  public InputInvitationActivity target;

  @UiThread
  public InputInvitationActivity_ViewBinding(InputInvitationActivity target, View source) {
    // target is kept so unbind can reach the same activity's fields later.
    this.target = target;

    // Each required lookup fails on a missing id or a wrong view type, so a layout change that
    // drops or retypes one of these views breaks here at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightNext = Utils.findRequiredViewAsType(source, R.id.tv_right_next, "field 'tvRightNext'", RadiusTextView.class);
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", RadiusEditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", RadiusTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputInvitationActivity target = this.target;
    // Clearing target first means a repeat call throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightNext = null;
    target.ivInvite = null;
    target.etCode = null;
    target.tvSubmit = null;
    target.tvTip = null;
    target.tvDesc = null;
  }
}
