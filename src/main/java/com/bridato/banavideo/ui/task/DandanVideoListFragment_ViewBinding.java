/*
 * Binds DandanVideoListFragment's player container and progress bar, and sends taps on the back
 * icon to the fragment's onClick. Views are looked up under the given root view, and a missing id
 * or a wrong type throws at bind time. unbind clears both fields, detaches the click listener and
 * drops the stored view, and a second call throws.
 */
package com.bridato.banavideo.ui.task;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;
import com.bridato.banavideo.widget.DispatchFrameLayout;

public class DandanVideoListFragment_ViewBinding implements Unbinder {

  public DandanVideoListFragment target;

  public View clickableView;

  @UiThread
  public DandanVideoListFragment_ViewBinding(DandanVideoListFragment target, View source) {
    this.target = target;

    View _clickableView;
    target.flPlayerList = Utils.findRequiredViewAsType(source, R.id.fl_player_list, "field 'flPlayerList'", DispatchFrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // iv_back is bound only for its click. The view is kept so unbind can remove the listener.
    // DebouncingOnClickListener ignores rapid repeat taps.
    _clickableView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    clickableView = _clickableView;
    _clickableView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's target parameter, not the field that unbind
        // nulls, so only removing the listener in unbind stops further calls.
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DandanVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flPlayerList = null;
    target.progressBar = null;

    // Without this the back icon would keep a listener that holds the fragment after unbind.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
