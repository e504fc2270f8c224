/*
 * Generated ButterKnife binder for IncomeActivity. The constructor finds each required view in the
 * given root and stores it in the matching activity field. unbind() later clears those fields and
 * this binder's own target reference. The activity's fields can be used only between construction
 * and unbind(), and unbind() may run only once.
 */
package com.bridato.banavideo.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;
import com.bridato.banavideo.widget.VerticalScrollTextView;
import com.dorbero.base.mei.widget.radius.RadiusFrameLayout;
import com.dorbero.base.mei.widget.radius.RadiusLinearLayout;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

public class IncomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the bindings as already
   * cleared.
   */
  public IncomeActivity target;

  @UiThread
  public IncomeActivity_ViewBinding(IncomeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", RadiusTextView.class);
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.verticalScrollTextView, "field 'scrollTextView'", VerticalScrollTextView.class);
    target.tvRightNext = Utils.findRequiredViewAsType(source, R.id.tv_right_next, "field 'tvRightNext'", RadiusTextView.class);
    target.tvBindAlipay = Utils.findRequiredViewAsType(source, R.id.tv_bind_alipay, "field 'tvBindAlipay'", RadiusTextView.class);
    target.ivAlipayHeader = Utils.findRequiredViewAsType(source, R.id.iv_alipay_header, "field 'ivAlipayHeader'", ImageView.class);
    target.tvAlipayName = Utils.findRequiredViewAsType(source, R.id.tv_alipay_name, "field 'tvAlipayName'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.layoutDesc = Utils.findRequiredViewAsType(source, R.id.layout_desc, "field 'layoutDesc'", RadiusLinearLayout.class);
    target.rtvWithdrawRule = Utils.findRequiredViewAsType(source, R.id.rtv_withdraw_rule, "field 'rtvWithdrawRule'", RadiusTextView.class);
    target.tvLastCoins = Utils.findRequiredViewAsType(source, R.id.tv_last_coins, "field 'tvLastCoins'", TextView.class);
    target.tvTaskCenter = Utils.findRequiredViewAsType(source, R.id.tv_task_center, "field 'tvTaskCenter'", RadiusTextView.class);
    target.barAmount = Utils.findRequiredViewAsType(source, R.id.bar_amount, "field 'barAmount'", ProgressBar.class);
    // Looked up as a plain View with no cast, so any view type under this id satisfies the
    // binding.
    target.lineTaskView = Utils.findRequiredView(source, R.id.viewTaskView, "field 'lineTaskView'");
    target.flAlipay = Utils.findRequiredViewAsType(source, R.id.fl_alipay, "field 'flAlipay'", RadiusFrameLayout.class);
    target.flWechat = Utils.findRequiredViewAsType(source, R.id.fl_wechat, "field 'flWechat'", RadiusFrameLayout.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and cleared before the fields, so a second unbind() fails on
    // the null check instead of touching the activity again.
    IncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference stops the activity from holding the old view tree after
    // unbinding; all twenty fields bound above are cleared here.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvWithdraw = null;
    target.scrollTextView = null;
    target.tvRightNext = null;
    target.tvBindAlipay = null;
    target.ivAlipayHeader = null;
    target.tvAlipayName = null;
    target.recycler = null;
    target.layoutDesc = null;
    target.rtvWithdrawRule = null;
    target.tvLastCoins = null;
    target.tvTaskCenter = null;
    target.barAmount = null;
    target.lineTaskView = null;
    target.flAlipay = null;
    target.flWechat = null;
    target.tvWechat = null;
    target.tvAlipay = null;
  }
}
