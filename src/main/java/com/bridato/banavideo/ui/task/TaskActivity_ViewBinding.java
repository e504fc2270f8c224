/*
 * Connects a TaskActivity to the views of its layout, and later disconnects it. The constructor
 * looks up each view by its resource id under the given root view and stores it, cast to the
 * field's type, in a field of the activity. unbind sets every one of those fields back to null and
 * drops the activity. The two lists must name the same fields: a field bound in the constructor
 * but left out of unbind keeps its view reachable from the activity after unbinding. The
 * constructor must run before any code reads these fields, and unbind may run at most once.
 */
package com.bridato.banavideo.ui.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;
import com.bridato.banavideo.widget.task.TaskActiveRewardLayout;
import com.bridato.banavideo.widget.task.TaskEggDareLayout;
import com.dorbero.base.mei.widget.expandablelayout.ExpandableLayout;
import com.dorbero.base.mei.widget.radius.RadiusTextView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binds TaskActivity's view fields (the @BindView list) and clears them on unbind.
 */
public class TaskActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind, and null is what unbind
     * uses to tell that the bindings are already cleared.
     */
    public TaskActivity target;

    /**
     * Marked for the UI thread because it reads the view tree under source. Each lookup goes
     * through ButterKnife's findRequiredViewAsType, which throws if the id is absent under source
     * or the view is not of the given class. A layout change that drops or retypes one of these
     * views therefore fails here, at bind time, with the quoted field description in the message.
     */
    @UiThread
    public TaskActivity_ViewBinding(TaskActivity target, View source) {
        this.target = target;
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.rlUnLogin = Utils.findRequiredViewAsType(source, R.id.rl_unlogin, "field 'rlUnLogin'", RelativeLayout.class);
        target.rlTurnTable = Utils.findRequiredViewAsType(source, R.id.rl_turn_table, "field 'rlTurnTable'", RelativeLayout.class);
        target.btnTurnTable = Utils.findRequiredViewAsType(source, R.id.btn_turn_table, "field 'btnTurnTable'", RadiusTextView.class);
        target.btnPublishArticle = Utils.findRequiredViewAsType(source, R.id.btn_publish_article, "field 'btnPublishArticle'", RadiusTextView.class);
        target.expandView = Utils.findRequiredViewAsType(source, R.id.expand_view, "field 'expandView'", ExpandableLayout.class);
        target.layoutExpandSign = Utils.findRequiredViewAsType(source, R.id.layout_expand_sign, "field 'layoutExpandSign'", LinearLayout.class);
        target.ivSignArrow = Utils.findRequiredViewAsType(source, R.id.iv_sign_arrow, "field 'ivSignArrow'", ImageView.class);
        target.tvMonthCoin = Utils.findRequiredViewAsType(source, R.id.tv_month_coin, "field 'tvMonthCoin'", TextView.class);
        target.tvCollapseTip = Utils.findRequiredViewAsType(source, R.id.tv_collapse_tip, "field 'tvCollapseTip'", TextView.class);
        // Field names and ids differ in places: tvDoubleVideo is the view with id
        // tv_double_video_degree, and tvWatchVideo is the RadiusTextView with id
        // tv_double_video_degree_gift. Renaming either side must keep this pairing.
        target.tvDoubleVideo = Utils.findRequiredViewAsType(source, R.id.tv_double_video_degree, "field 'tvDoubleVideo'", TextView.class);
        target.tvWatchVideo = Utils.findRequiredViewAsType(source, R.id.tv_double_video_degree_gift, "field 'tvWatchVideo'", RadiusTextView.class);
        target.tvActivityDegree = Utils.findRequiredViewAsType(source, R.id.tv_activity_degree, "field 'tvActivityDegree'", TextView.class);
        target.activityRewardLayout = Utils.findRequiredViewAsType(source, R.id.activity_reward_layout, "field 'activityRewardLayout'", TaskActiveRewardLayout.class);
        target.eggDareLayout = Utils.findRequiredViewAsType(source, R.id.egg_dare_layout, "field 'eggDareLayout'", TaskEggDareLayout.class);
        // tvGotoMedalList is found by the id tv_medal_check, and tvGoTask further down by
        // tv_complete, so a search for the field name will not find the layout id.
        target.tvGotoMedalList = Utils.findRequiredViewAsType(source, R.id.tv_medal_check, "field 'tvGotoMedalList'", RadiusTextView.class);
        target.rlDoTask = Utils.findRequiredViewAsType(source, R.id.rl_do_task, "field 'rlDoTask'", RelativeLayout.class);
        target.tvDoTask = Utils.findRequiredViewAsType(source, R.id.tv_do_task, "field 'tvDoTask'", RadiusTextView.class);
        target.rlTaskCenter = Utils.findRequiredViewAsType(source, R.id.rl_task_center, "field 'rlTaskCenter'", RelativeLayout.class);
        target.tvGoTask = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvGoTask'", RadiusTextView.class);
        // The ticker's type is written in full rather than imported. The cast class must match the
        // class of the view declared in the layout.
        target.tickerGoldNum = Utils.findRequiredViewAsType(source, R.id.ticker_gold_num, "field 'tickerGoldNum'", com.robinhood.ticker.TickerView.class);
        target.tvStoreScore = Utils.findRequiredViewAsType(source, R.id.tv_store_score, "field 'tvStoreScore'", RadiusTextView.class);
        // tvNextDaySignGold reads the view with id tv_next_day_gold.
        target.tvNextDaySignGold = Utils.findRequiredViewAsType(source, R.id.tv_next_day_gold, "field 'tvNextDaySignGold'", TextView.class);
        target.signRecycler = Utils.findRequiredViewAsType(source, R.id.sign_recycler, "field 'signRecycler'", RecyclerView.class);
        target.tvDivide = Utils.findRequiredViewAsType(source, R.id.tv_divide, "field 'tvDivide'", TextView.class);
        target.tvReceiveGold = Utils.findRequiredViewAsType(source, R.id.tv_receive_gold, "field 'tvReceiveGold'", TextView.class);
        target.tvGoSign = Utils.findRequiredViewAsType(source, R.id.tv_go_sign, "field 'tvGoSign'", RadiusTextView.class);
        target.ivTreasure = Utils.findRequiredViewAsType(source, R.id.iv_treasure, "field 'ivTreasure'", ImageView.class);
        target.tvTreasureCountdown = Utils.findRequiredViewAsType(source, R.id.tv_treasure_countdown, "field 'tvTreasureCountdown'", TextView.class);
        target.flTreasure = Utils.findRequiredViewAsType(source, R.id.fl_treasure, "field 'flTreasure'", FrameLayout.class);
        target.ivReceiveGold = Utils.findRequiredViewAsType(source, R.id.iv_receive_gold, "field 'ivReceiveGold'", ImageView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", RadiusTextView.class);
        target.tvSignRule = Utils.findRequiredViewAsType(source, R.id.tv_sign_rule, "field 'tvSignRule'", RadiusTextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.ivCarveUp = Utils.findRequiredViewAsType(source, R.id.iv_carve_up, "field 'ivCarveUp'", ImageView.class);
        target.tvEggCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_egg_complete_count, "field 'tvEggCompleteCount'", TextView.class);
        target.tvInvitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tvInvitation'", RadiusTextView.class);
        target.bannerActivity = Utils.findRequiredViewAsType(source, R.id.banner_activity, "field 'bannerActivity'", BannerViewPager.class);
        target.tvInputInvite = Utils.findRequiredViewAsType(source, R.id.tv_input_invite, "field 'tvInputInvite'", RadiusTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding lets go of the activity before clearing its fields; the local copy keeps the
        // activity reachable for the steps below.
        this.target = null;
        // Each field bound in the constructor is set to null, so the activity keeps no reference
        // to the old view tree once unbound.
        target.rlHeader = null;
        target.rlUnLogin = null;
        target.rlTurnTable = null;
        target.btnTurnTable = null;
        target.btnPublishArticle = null;
        target.expandView = null;
        target.layoutExpandSign = null;
        target.ivSignArrow = null;
        target.tvMonthCoin = null;
        target.tvCollapseTip = null;
        target.tvDoubleVideo = null;
        target.tvWatchVideo = null;
        target.tvActivityDegree = null;
        target.activityRewardLayout = null;
        target.eggDareLayout = null;
        target.tvGotoMedalList = null;
        target.rlDoTask = null;
        target.tvDoTask = null;
        target.rlTaskCenter = null;
        target.tvGoTask = null;
        target.tickerGoldNum = null;
        target.tvStoreScore = null;
        target.tvNextDaySignGold = null;
        target.signRecycler = null;
        target.tvDivide = null;
        target.tvReceiveGold = null;
        target.tvGoSign = null;
        target.ivTreasure = null;
        target.tvTreasureCountdown = null;
        target.flTreasure = null;
        target.ivReceiveGold = null;
        target.tvMoney = null;
        target.tvSignRule = null;
        target.ivClose = null;
        target.ivCarveUp = null;
        target.tvEggCompleteCount = null;
        target.tvInvitation = null;
        target.bannerActivity = null;
        target.tvInputInvite = null;
    }
}
