package com.bridato.banavideo.ui.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bridato.banavideo.R;
import com.bridato.banavideo.widget.HomeViewpager;

import butterknife.internal.Utils;

public class DetailActivity_ViewBinding implements Unbinder {
  public DetailActivity target;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findOptionalViewAsType(source,
        R.id.viewpager, "field 'viewpager'", HomeViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its view is nulled, so any later unbind fails at the check
    // above.
    this.target = null;

    target.viewpager = null;
  }
}
