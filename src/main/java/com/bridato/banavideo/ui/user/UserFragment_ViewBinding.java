/*
 * Binds the user fragment's layout views onto the fragment's fields and sends clicks on four image
 * views (header, avatar, follow, back) to the fragment's single onClick method. The constructor
 * finds each required view in the source view by resource id and casts it to the field's type. It
 * also keeps the four clickable views in its own fields, so their listeners can be removed after
 * the fragment's fields are cleared. unbind reverses the work: it drops the target, nulls every
 * bound field, then detaches the four listeners. It must follow the constructor and may run only
 * once per instance.
 */
package com.bridato.banavideo.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;
import com.bridato.banavideo.widget.HomeViewpager;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  public UserFragment target;

  /**
   * Holds the header view apart from the fragment's field so unbind can still reach it to remove
   * its listener after nulling the field.
   */
  public View viewIvHeader;

  public View viewIvAvatar;

  public View viewIvFollow;

  public View viewIvBack;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the library's error message if the view is missing or has
    // the wrong type, so a broken layout fails here with the field named.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    viewIvHeader = view;
    // The debouncing listener filters rapid repeat taps before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The four clickable views share this one handler, so the fragment must tell them apart by
        // the view it receives, such as by its id.
        target.onClick(v);
      }
    });
    // Views with no click handling are found and cast in one call and are not kept here, since
    // unbind has no listener to remove from them.
    target.spaceHelper = Utils.findRequiredViewAsType(source, R.id.space_helper, "field 'spaceHelper'", Space.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onClick'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    viewIvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", RadiusTextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", RadiusTextView.class);
    target.tvProvinces = Utils.findRequiredViewAsType(source, R.id.tv_provinces, "field 'tvProvinces'", RadiusTextView.class);
    target.layoutSign = Utils.findRequiredViewAsType(source, R.id.layout_sign, "field 'layoutSign'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", HomeViewpager.class);
    target.tvToolBar = Utils.findRequiredViewAsType(source, R.id.tv_tool_bar, "field 'tvToolBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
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
    UserFragment target = this.target;
    // A second unbind call ends here with an exception rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the cleanup means a failure in a later step still leaves the
    // binding marked as unbound.
    this.target = null;

    target.ivHeader = null;
    target.spaceHelper = null;
    target.ivAvatar = null;
    target.ivFollow = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvIntroduce = null;
    target.tvYears = null;
    target.tvConstellation = null;
    target.tvProvinces = null;
    target.layoutSign = null;
    target.tab = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.viewpager = null;
    target.tvToolBar = null;
    target.ivBack = null;

    // Each anonymous listener captured the constructor's target, so detaching it removes the
    // view's last reference to the fragment held through this binding.
    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewIvFollow.setOnClickListener(null);
    viewIvFollow = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
