/*
 * Generated ButterKnife binder for MineFragment. The constructor looks up each required view and
 * assigns it to the fragment's field. It also attaches debounced click listeners to the three
 * center layouts that forward to MineFragment.onClick. unbind() clears the fragment's fields,
 * detaches those listeners and drops this binder's references. It may run only once.
 */
package com.bridato.banavideo.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;
import com.bridato.banavideo.widget.HomeViewpager;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); a null value means the bindings were already cleared.
   */
  public MineFragment target;

  /**
   * Kept so unbind() can remove the click listener from this view; the next two fields serve the
   * same role.
   */
  public View viewLayoutCenter1;

  public View viewLayoutCenter2;

  public View viewLayoutCenter3;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each click target before it is stored in its own field.
    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", HomeViewpager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", ConstraintLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivHeader'", ImageView.class);
    target.ivWallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
    target.ivDraft = Utils.findRequiredViewAsType(source, R.id.iv_draft, "field 'ivDraft'", ImageView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.spaceHelper = Utils.findRequiredViewAsType(source, R.id.space_helper, "field 'spaceHelper'", Space.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_mine_code, "field 'tvCode'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_mine_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_mine_years, "field 'tvYears'", RadiusTextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_mine_constellation, "field 'tvConstellation'", RadiusTextView.class);
    target.tvProvinces = Utils.findRequiredViewAsType(source, R.id.tv_mine_provinces, "field 'tvProvinces'", RadiusTextView.class);
    target.layoutSign = Utils.findRequiredViewAsType(source, R.id.layout_sign, "field 'layoutSign'", LinearLayout.class);
    target.tvDynamicNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_num, "field 'tvDynamicNum'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    target.layoutCenter = Utils.findRequiredViewAsType(source, R.id.layout_center, "field 'layoutCenter'", LinearLayout.class);
    target.tvToolBar = Utils.findRequiredViewAsType(source, R.id.tv_mine_toolbar, "field 'tvToolBar'", TextView.class);
    target.tvEditInfo = Utils.findRequiredViewAsType(source, R.id.tv_mine_edit, "field 'tvEditInfo'", RadiusTextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_follow_num, "field 'tvFollowNum'", TextView.class);
    // Described as "method 'onClick'" because this view is looked up only to attach the click
    // handler, not to fill a field.
    view = Utils.findRequiredView(source, R.id.layout_center_1, "method 'onClick'");
    viewLayoutCenter1 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same forwarding as above; onClick opens the fans screen for this id.
    view = Utils.findRequiredView(source, R.id.layout_center_2, "method 'onClick'");
    viewLayoutCenter2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same forwarding; onClick opens the followers screen for this id.
    view = Utils.findRequiredView(source, R.id.layout_center_3, "method 'onClick'");
    viewLayoutCenter3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Must run at most once, since the listener views are dereferenced without null checks below.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // The target is cleared before any field so a repeated call fails here rather than midway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing all twenty-six view fields stops the fragment from holding the old view tree.
    target.tab = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.viewpager = null;
    target.coordinatorLayout = null;
    target.ivHeader = null;
    target.ivWallet = null;
    target.ivDraft = null;
    target.ivSetting = null;
    target.topLayout = null;
    target.spaceHelper = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvIntroduce = null;
    target.tvYears = null;
    target.tvConstellation = null;
    target.tvProvinces = null;
    target.layoutSign = null;
    target.tvDynamicNum = null;
    target.ivQrCode = null;
    target.layoutCenter = null;
    target.tvToolBar = null;
    target.tvEditInfo = null;
    target.tvFansNum = null;
    target.tvFollowNum = null;

    // Each listener captures the fragment, so detaching them stops these views from calling it
    // after unbinding.
    viewLayoutCenter1.setOnClickListener(null);
    viewLayoutCenter1 = null;
    viewLayoutCenter2.setOnClickListener(null);
    viewLayoutCenter2 = null;
    viewLayoutCenter3.setOnClickListener(null);
    viewLayoutCenter3 = null;
  }
}
