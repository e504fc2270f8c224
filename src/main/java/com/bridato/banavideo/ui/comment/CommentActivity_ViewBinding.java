/*
 * Looks up the activity's back icon, title, emoticon bar and empty layout by id and assigns them
 * to its fields, then nulls all four on unbind. Each lookup fails if its view is missing or has
 * another type, so the layout must contain all four views.
 */
package com.bridato.banavideo.ui.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bridato.banavideo.R;

import butterknife.internal.Utils;

import sj.keyboard.XhsEmoticonsKeyBoard;

public class CommentActivity_ViewBinding implements Unbinder {
  public CommentActivity target;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ekBar = Utils.findRequiredViewAsType(source, R.id.ekBar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // The target reference is cleared right after this check, so a second unbind call throws
    // instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ekBar = null;
    target.emptyLayout = null;
  }
}
