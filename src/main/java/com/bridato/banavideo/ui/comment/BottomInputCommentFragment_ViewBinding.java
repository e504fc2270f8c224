/*
 * Binds the dialog's emoticon keyboard view by id and clears it again on unbind, following
 * ButterKnife's binding pattern. unbind clears the target reference before nulling the field, so a
 * second call throws IllegalStateException.
 */
package com.bridato.banavideo.ui.comment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bridato.banavideo.R;

import butterknife.internal.Utils;

import sj.keyboard.XhsEmoticonsKeyBoard;

public class BottomInputCommentFragment_ViewBinding implements Unbinder {
  public BottomInputCommentFragment target;

  @UiThread
  public BottomInputCommentFragment_ViewBinding(BottomInputCommentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when no view has this id or the view is not an
    // XhsEmoticonsKeyBoard, so the layout and the field must agree.
    target.ekBar = Utils.findRequiredViewAsType(source, R.id.ekBar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomInputCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ekBar = null;
  }
}
