/*
 * Binds the two required views of a CommVideoListFragment from its root view into the fragment's
 * fields, and clears them again on unbind. Each lookup throws if the id is missing or the view has
 * another type, and unbind may run only once.
 */
package com.bridato.banavideo.ui.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;
import com.bridato.banavideo.widget.DispatchFrameLayout;
import com.bridato.banavideo.widget.HorizontalScrollAdView;

public class CommVideoListFragment_ViewBinding implements Unbinder {

  public CommVideoListFragment target;

  @UiThread
  public CommVideoListFragment_ViewBinding(CommVideoListFragment target, View source) {
    this.target = target;

    target.flPlayerList = Utils.findRequiredViewAsType(source, R.id.fl_player_list, "field 'flPlayerList'", DispatchFrameLayout.class);
    target.flScrollAd = Utils.findRequiredViewAsType(source, R.id.fl_scroll_ad, "field 'flScrollAd'", HorizontalScrollAdView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CommVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the null check above reject any second unbind.
    this.target = null;

    target.flPlayerList = null;
    target.flScrollAd = null;
  }
}
