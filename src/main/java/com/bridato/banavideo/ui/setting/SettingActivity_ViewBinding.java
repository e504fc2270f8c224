/*
 * Binds SettingActivity's fields to views in a given view tree and sends clicks on sixteen views
 * to its onClick, in the form ButterKnife generates. The constructor resolves each id and assigns
 * the activity field where one exists. It also keeps the view in a field of its own and attaches a
 * debounced listener. unbind undoes all of this. target stays set between the two calls and unbind
 * clears it, so unbind can succeed only once.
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
import com.dorbero.base.mei.widget.radius.RadiusTextView;
import com.dorbero.base.mei.widget.switchbutton.SwitchButton;

/**
 * ButterKnife.bind creates this with the activity and the root view to search.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  public SettingActivity target;

  /**
   * Each clickable view is kept in a field like this one, so unbind can detach its listener even
   * after the activity fields are cleared.
   */
  public View viewReplaceAvatar;

  public View viewEditInfo;

  public View viewAccount;

  public View viewNotification;

  public View viewPrivacy;

  public View viewGeneral;

  public View viewUpdate;

  public View viewSuggest;

  public View viewAbout;

  public View viewCache;

  public View viewInvite;

  public View viewNovel;

  /**
   * Exit, feedback, cancel account and share have no activity field, so these references are the
   * only ones the binding holds on those views.
   */
  public View viewExit;

  public View viewFeedback;

  public View viewCancelAccount;

  public View viewShare;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets both a field and a listener.
    View view;
    // Does the lookup and a cast check against the given class in one call; a view of another type
    // throws.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightNext = Utils.findRequiredViewAsType(source, R.id.tv_right_next, "field 'tvRightNext'", RadiusTextView.class);
    // ivHead is typed as plain View, so no cast check is needed.
    target.ivHead = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    // The description names both the field and onClick, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_replace_avatar, "field 'tvReplaceAvatar' and method 'onClick'");
    // castView checks that the found view is a RadiusTextView before assigning it.
    target.tvReplaceAvatar = Utils.castView(view, R.id.tv_replace_avatar, "field 'tvReplaceAvatar'", RadiusTextView.class);
    viewReplaceAvatar = view;
    // DebouncingOnClickListener drops clicks until its posted reset runs on the main thread. All
    // such listeners share that flag, so two taps in the same pass give only one onClick, and a
    // fast double tap cannot open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same steps as above: find, cast to LinearLayout, keep, and forward the clicked view so
    // onClick can pick the case by its id.
    view = Utils.findRequiredView(source, R.id.layout_edit_info, "field 'layoutEditInfo' and method 'onClick'");
    target.layoutEditInfo = Utils.castView(view, R.id.layout_edit_info, "field 'layoutEditInfo'", LinearLayout.class);
    viewEditInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account, "field 'layoutAccount' and method 'onClick'");
    target.layoutAccount = Utils.castView(view, R.id.layout_account, "field 'layoutAccount'", LinearLayout.class);
    viewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The notification, privacy and general rows are bound and clickable here, although onClick
    // has no case for them.
    view = Utils.findRequiredView(source, R.id.layout_notification, "field 'layoutNotification' and method 'onClick'");
    target.layoutNotification = Utils.castView(view, R.id.layout_notification, "field 'layoutNotification'", LinearLayout.class);
    viewNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_privacy, "field 'layoutPrivacy' and method 'onClick'");
    target.layoutPrivacy = Utils.castView(view, R.id.layout_privacy, "field 'layoutPrivacy'", LinearLayout.class);
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_general, "field 'layoutGeneral' and method 'onClick'");
    target.layoutGeneral = Utils.castView(view, R.id.layout_general, "field 'layoutGeneral'", LinearLayout.class);
    viewGeneral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The update row's clicks lead either to a toast or to an upgrade check, depending on graphic
    // mode.
    view = Utils.findRequiredView(source, R.id.layout_update, "field 'layoutUpdate' and method 'onClick'");
    target.layoutUpdate = Utils.castView(view, R.id.layout_update, "field 'layoutUpdate'", LinearLayout.class);
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_suggest, "field 'layoutSuggest' and method 'onClick'");
    target.layoutSuggest = Utils.castView(view, R.id.layout_suggest, "field 'layoutSuggest'", LinearLayout.class);
    viewSuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "field 'layoutAbout' and method 'onClick'");
    target.layoutAbout = Utils.castView(view, R.id.layout_about, "field 'layoutAbout'", LinearLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cache row, like the others, has no state of its own here; all behaviour is in onClick.
    view = Utils.findRequiredView(source, R.id.layout_cache, "field 'layoutCache' and method 'onClick'");
    target.layoutCache = Utils.castView(view, R.id.layout_cache, "field 'layoutCache'", LinearLayout.class);
    viewCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Switches get no click listener here, because SettingActivity sets its own checked-change
    // listeners in initData.
    target.notifySb = Utils.findRequiredViewAsType(source, R.id.notify_sb, "field 'notifySb'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.layout_invite, "field 'layoutInvite' and method 'onClick'");
    target.layoutInvite = Utils.castView(view, R.id.layout_invite, "field 'layoutInvite'", LinearLayout.class);
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The novel row is bound even while initData hides it; a hidden view receives no taps.
    view = Utils.findRequiredView(source, R.id.layout_novel, "field 'layoutNovel' and method 'onClick'");
    target.layoutNovel = Utils.castView(view, R.id.layout_novel, "field 'layoutNovel'", LinearLayout.class);
    viewNovel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.adShowSb = Utils.findRequiredViewAsType(source, R.id.ad_show_sb, "field 'adShowSb'", SwitchButton.class);
    // Views with no activity field skip castView, since only the listener needs them.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_account, "method 'onClick'");
    viewCancelAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last lookup. The order of lookups only decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.layout_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the target be cleared first, so a second unbind hits the null check and
    // throws.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to the views; code that uses them after
    // this point sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightNext = null;
    target.ivHead = null;
    target.tvReplaceAvatar = null;
    target.layoutEditInfo = null;
    target.layoutAccount = null;
    target.layoutNotification = null;
    target.layoutPrivacy = null;
    target.layoutGeneral = null;
    target.layoutUpdate = null;
    target.layoutSuggest = null;
    target.layoutAbout = null;
    target.layoutCache = null;
    target.notifySb = null;
    target.layoutInvite = null;
    target.layoutNovel = null;
    target.adShowSb = null;

    // Every listener captured target, so removing each one breaks the view-to-listener-to-activity
    // chain before the stored view reference is dropped.
    viewReplaceAvatar.setOnClickListener(null);
    viewReplaceAvatar = null;
    viewEditInfo.setOnClickListener(null);
    viewEditInfo = null;
    viewAccount.setOnClickListener(null);
    viewAccount = null;
    viewNotification.setOnClickListener(null);
    viewNotification = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewGeneral.setOnClickListener(null);
    viewGeneral = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewSuggest.setOnClickListener(null);
    viewSuggest = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewCache.setOnClickListener(null);
    viewCache = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewNovel.setOnClickListener(null);
    viewNovel = null;
    // The four views with no activity field are released only through these fields.
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewCancelAccount.setOnClickListener(null);
    viewCancelAccount = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
