/*
 * Binds seven view fields of an InvitationFriendActivity from its inflated layout by id and
 * expected type, and unbind sets them back to null. No listeners are registered here, because the
 * activity attaches all of its click handlers in initData.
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
import com.bridato.banavideo.widget.FullWidthImageView;
import com.dorbero.base.mei.widget.radius.RadiusLinearLayout;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

public class InvitationFriendActivity_ViewBinding implements Unbinder {
  public InvitationFriendActivity target;

  @UiThread
  public InvitationFriendActivity_ViewBinding(InvitationFriendActivity target, View source) {
    this.target = target;

    // Every lookup must succeed, because the activity's initData dereferences backLayout,
    // tvInviteCopy, tvCopy, tvWechat, tvQq and ivImmeInvite without null checks.
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", RadiusLinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", FullWidthImageView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", RadiusTextView.class);
    target.tvInviteCopy = Utils.findRequiredViewAsType(source, R.id.tv_invite_copy, "field 'tvInviteCopy'", TextView.class);
    target.ivImmeInvite = Utils.findRequiredViewAsType(source, R.id.iv_imme_invite, "field 'ivImmeInvite'", ImageView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationFriendActivity target = this.target;
    // Setting target to null before clearing the fields makes a second unbind throw this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.backLayout = null;
    target.ivHeader = null;
    target.tvCopy = null;
    target.tvInviteCopy = null;
    target.ivImmeInvite = null;
    target.tvWechat = null;
    target.tvQq = null;
  }
}
