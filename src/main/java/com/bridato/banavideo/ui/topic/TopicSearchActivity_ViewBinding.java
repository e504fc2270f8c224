/*
 * Looks up ivBack and tvTitle in the source view by id and assigns them to the TopicSearchActivity
 * fields; each lookup throws if its view is absent or of another type.
 */
package com.bridato.banavideo.ui.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bridato.banavideo.R;

import butterknife.internal.Utils;

public class TopicSearchActivity_ViewBinding implements Unbinder {
  public TopicSearchActivity target;

  @UiThread
  public TopicSearchActivity_ViewBinding(TopicSearchActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once: target is nulled first, so a second call meets the null check and
    // throws, and the view fields are then cleared so the activity drops them.
    TopicSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
  }
}
