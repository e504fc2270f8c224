/*
 * Drives the gold/task screen. initData wires the click handlers and the 30-day sign grid.
 * onResume switches between guest and logged-in views and, for logged-in users, starts the network
 * loaders whose callbacks fill the progress, sign and balance widgets. Most reward actions follow
 * one path: checkLogin gates the tap, playRewardVideoAlt or playRewardVideo shows a reward ad, and
 * the success callback records the claim in TaskStateManager, shows a CoinRewardDialog and calls
 * loadCoinBalance. The treasure chest is driven by timerHandler, which re-posts itself each second
 * until CalendarReminder reports the wait is over, while signDays, eggDegree and the two dialog
 * fields carry state between callbacks.
 */
package com.bridato.banavideo.ui.task;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.svideo.common.utils.ThreadUtils;
import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.IncomeEntity;
import com.bridato.banavideo.entity.SignEntity;
import com.bridato.banavideo.ui.adapter.ImageResourceAdapter;
import com.bridato.banavideo.ui.adapter.SignAdapter;
import com.bridato.banavideo.widget.task.TaskActiveRewardLayout;
import com.bridato.banavideo.widget.task.TaskEggDareLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.dorbero.base.mei.widget.expandablelayout.ExpandableLayout;
import com.dorbero.base.mei.widget.radius.RadiusTextView;
import com.zhouyou.http.exception.ApiException;
import com.zhpan.bannerview.BannerViewPager;

import ads.interstitial.RewardAdManager;
import app.config.ApiService;
import app.config.Router;
import app.dialog.ActionDialog;
import app.dialog.CoinRewardDialog;
import app.dialog.InfoDialog;
import app.dialog.LoadingDialog;
import app.dialog.RewardDialog;
import app.dialog.SignInDialog;
import app.dialog.TickerDialog;
import app.helper.CalendarReminder;
import app.helper.TaskStateManager;
import app.ui.callback.TaskRewardCallback;
import app.image.CoinUtils;
import ui.drag.DragTouchListener;
import common.config.AdConfigManager;
import app.media.picture.core.upload.UploadManager;
import app.base.core.common.support.PictureEngine;
import core.ui.statusbar.StatusBarUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import common.ui.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * ARouter maps this route path to the activity, and initView calls ARouter inject on it.
 */
@Route(path = "/gold/task")
public class TaskActivity extends BaseActivity {

    /**
     * Per-day coin amounts for the sign grid, in day order: index 0 is day 1, index 6 (288) is day
     * 7 and the last entry (5166) is day 30. With 7 grid columns, each of the first three rows
     * ends on its larger amount. The fourth row holds days 22–28, and days 29 and 30 wrap to a
     * fifth row.
     */
    public static final int[] goldRewards = {
            50, 50, 50, 50, 50, 50, 288,
            60, 60, 60, 60, 60, 60, 1666,
            80, 80, 80, 80, 80, 80, 2888,
            100, 100, 100, 100, 100, 100, 100, 100, 5166
    };

    /**
     * Kept so loadSignInfo can mark signed days on the same adapter that initData installed on
     * signRecycler.
     */
    public SignAdapter signAdapter;

    /**
     * Every view field below is filled by ButterKnife.bind in initView and is null before that
     * call.
     */
    @BindView(R.id.rl_header)
    public RelativeLayout rlHeader;
    @BindView(R.id.rl_unlogin)
    public RelativeLayout rlUnLogin;
    @BindView(R.id.rl_turn_table)
    public RelativeLayout rlTurnTable;
    @BindView(R.id.btn_turn_table)
    public RadiusTextView btnTurnTable;

    @BindView(R.id.btn_publish_article)
    public RadiusTextView btnPublishArticle;
    @BindView(R.id.expand_view)
    public ExpandableLayout expandView;
    @BindView(R.id.layout_expand_sign)
    public LinearLayout layoutExpandSign;
    @BindView(R.id.iv_sign_arrow)
    public ImageView ivSignArrow;
    @BindView(R.id.tv_month_coin)
    public TextView tvMonthCoin;
    @BindView(R.id.tv_collapse_tip)
    public TextView tvCollapseTip;
    @BindView(R.id.tv_double_video_degree)
    public TextView tvDoubleVideo;
    @BindView(R.id.tv_double_video_degree_gift)
    public RadiusTextView tvWatchVideo;
    @BindView(R.id.tv_activity_degree)
    public TextView tvActivityDegree;
    @BindView(R.id.activity_reward_layout)
    public TaskActiveRewardLayout activityRewardLayout;
    @BindView(R.id.egg_dare_layout)
    public TaskEggDareLayout eggDareLayout;
    @BindView(R.id.tv_medal_check)
    public RadiusTextView tvGotoMedalList;

    // 新手任务 与 任务中心
    @BindView(R.id.rl_do_task)
    public RelativeLayout rlDoTask;
    @BindView(R.id.tv_do_task)
    public RadiusTextView tvDoTask;
    @BindView(R.id.rl_task_center)
    public RelativeLayout rlTaskCenter;
    @BindView(R.id.tv_complete)
    public RadiusTextView tvGoTask;

    @BindView(R.id.ticker_gold_num)
    public com.robinhood.ticker.TickerView tickerGoldNum;
    @BindView(R.id.tv_store_score)
    public RadiusTextView tvStoreScore;

    @BindView(R.id.tv_next_day_gold)
    public TextView tvNextDaySignGold;
    @BindView(R.id.sign_recycler)
    public RecyclerView signRecycler;

    @BindView(R.id.tv_divide)
    public TextView tvDivide;
    @BindView(R.id.tv_receive_gold)
    public TextView tvReceiveGold;
    @BindView(R.id.tv_go_sign)
    public RadiusTextView tvGoSign;

    @BindView(R.id.iv_treasure)
    public ImageView ivTreasure;
    @BindView(R.id.tv_treasure_countdown)
    public TextView tvTreasureCountdown;
    @BindView(R.id.fl_treasure)
    public FrameLayout flTreasure;

    @BindView(R.id.iv_receive_gold)
    public ImageView ivReceiveGold;
    @BindView(R.id.tv_money)
    public RadiusTextView tvMoney;
    @BindView(R.id.tv_sign_rule)
    public RadiusTextView tvSignRule;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.iv_carve_up)
    public ImageView ivCarveUp;
    @BindView(R.id.tv_egg_complete_count)
    public TextView tvEggCompleteCount;
    @BindView(R.id.tv_invitation)
    public RadiusTextView tvInvitation;

    @BindView(R.id.banner_activity)
    public BannerViewPager bannerActivity;
    @BindView(R.id.tv_input_invite)
    public RadiusTextView tvInputInvite;

    /**
     * Consecutive sign days from the last successful loadSignInfo. It stays 0 until then, and
     * tvGoSign passes it to showSignPopup.
     */
    public int signDays = 0;

    /**
     * Egg challenge progress from loadEggAndActivityDegree (visit count * 30 / 60), defaulting to
     * 0. The egg reward callback reuses it to redraw unlocks without another request.
     */
    public int eggDegree;
    /**
     * Guest reward dialog: initData shows it when the user is not logged in, and onResume
     * dismisses it once they are.
     */
    public RewardDialog taskDialog;
    /**
     * Non-cancellable upload spinner, so only dismissLoadingDialog (from the upload callbacks or
     * the back press) closes it.
     */
    public LoadingDialog loadingDialog;

    /**
     * Countdown loop for the treasure chest. A message with what == 1 reads the remaining time,
     * then either re-posts itself one second later or stops and shows the open chest. Built with
     * the no-argument Handler constructor, it runs on the thread that constructs the activity.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                long remainingMillis = CalendarReminder.getInstance().getRemainingSignTime(mContext);
                // Integer division truncates toward zero: 1500 ms gives 1 s, but -500 ms also
                // gives 0. The loop then shows a zero countdown and ticks again, and only stops
                // once the remaining time reaches -1000 ms or below.
                int seconds = (int) (remainingMillis / 1000);
                if (seconds < 0) {
                    ivTreasure.setImageResource(R.drawable.sign_treasure_open);
                    tvTreasureCountdown.setText("");
                } else {
                    // Only this branch re-posts, so the loop ends by itself once time is up;
                    // onDestroy clears any tick still queued.
                    tvTreasureCountdown.setText(CalendarReminder.getInstance().getFormattedDuration(seconds));
                    timerHandler.sendEmptyMessageDelayed(1, 1000L);
                }
            }
        }
    };

    @Override
    public void initData() {
        // Guests see the reward dialog right away; onResume closes it after login.
        if (!AdConfigManager.getInstance().isLogin()) {
            showTaskDialog();
        }

        rlUnLogin.setOnClickListener(v -> Router.INSTANCE.openLogin());
        //签到折叠按钮
        expandView.setOnExpansionUpdateListener((expansionFraction, state) -> {
            // 0 表示已折叠
            if (state == 0) {
                // Collapsed state: the arrow returns to its default rotation, the 30-day total is
                // shown and the tip reads as the 30-day offer. When expanded, the total is hidden
                // and the tip becomes a collapse label.
                ivSignArrow.setRotation(0);
                tvMonthCoin.setVisibility(View.VISIBLE);
                tvCollapseTip.setText("签到30天得");
            } else {
                ivSignArrow.setRotation(180);
                tvMonthCoin.setVisibility(View.GONE);
                tvCollapseTip.setText("收起");
            }
        });
        // Toggles against the current state, so the expansion listener above updates the arrow and
        // labels in both directions.
        layoutExpandSign.setOnClickListener(v -> {
            if (expandView.isExpanded()) { // 当前已经展开
                expandView.collapse(); // 折叠
            } else { // 当前已经折叠
                expandView.expand(); // 展开
            }
        });

        //关闭按钮
        ivClose.setOnClickListener(v -> finish());
        // 瓜分
        ivCarveUp.setOnClickListener(v -> {
            // Carve-up is capped by the count stored in TaskStateManager. Counts 0, 1 and 2 allow
            // another ad; at count 3 the user gets the used-up toast instead.
            if (checkLogin()) {
                int count = TaskStateManager.getInstance().getCarveUpCount(mContext);
                if (count < 3) {
                    // The count is incremented only inside the reward callback, which runs only
                    // from onRewarded. An ad that errors or is closed early therefore does not use
                    // up an attempt.
                    playRewardVideoAlt(coins -> {
                        new CoinRewardDialog(mContext, coins).show();
                        TaskStateManager.getInstance().incrementCarveUpCount(mContext);
                        loadCoinBalance();
                    });
                } else {
                    ToastUtils.showToast("今日瓜分次数已用完，请明日再来~");
                }
            }
        });

        // 每日挑战
        eggDareLayout.setOnItemClickListener((position) -> {
            if (checkLogin()) {
                // Each egg position can be claimed once. The flag is set only after the ad reward,
                // then refreshUnlocks redraws using the last loaded eggDegree.
                boolean received = TaskStateManager.getInstance().isEggRewardReceived(mContext, position);
                if (received) {
                    ToastUtils.showToast("今日已领取奖励，请明日再来~");
                } else {
                    playRewardVideoAlt(coins -> {
                        new CoinRewardDialog(mContext, coins).show();
                        TaskStateManager.getInstance().setEggRewardReceived(mContext, position, true);
                        eggDareLayout.refreshUnlocks(eggDegree);
                        loadCoinBalance();
                    });
                }
            }
        });
        //每日活跃
        activityRewardLayout.setOnItemClickListener((position) -> {
            if (checkLogin()) {
                // Same claim-once pattern as the egg challenge, keyed by position in the activity
                // reward layout, followed by a refresh of that layout's reward states.
                boolean received = TaskStateManager.getInstance().isActivityRewardReceived(mContext, position);
                if (received) {
                    ToastUtils.showToast("今日已领取奖励，请明日再来~");
                } else {
                    playRewardVideoAlt(coins -> {
                        new CoinRewardDialog(mContext, coins).show();
                        TaskStateManager.getInstance().setActivityRewardReceived(mContext, position, true);
                        activityRewardLayout.refreshRewardStates();
                        loadCoinBalance();
                    });
                }
            }
        });
        // 蛋挑累计完成数
        int eggCount = TaskStateManager.getInstance().addEggCompleteCount(this);
        // Shows the count returned by addEggCompleteCount, which initData calls once each time the
        // activity is created.
        tvEggCompleteCount.setText(eggCount + "");

        //签到规则
        tvSignRule.setOnClickListener(v -> new InfoDialog(this).show());
        // A header tap opens the income page for logged-in users and the login screen for guests.
        rlHeader.setOnClickListener(v -> {
            if (AdConfigManager.getInstance().isLogin()) {
                Router.INSTANCE.openIncome();
            } else {
                Router.INSTANCE.openLogin();
            }
        });
        //每日签到
        tvGoSign.setOnClickListener(v -> {
            // Uses signDays from the latest loadSignInfo; before that request returns, the dialog
            // receives 0.
            if (checkLogin()) {
                showSignPopup(signDays);
            }
        });
        //应用商店评分
        tvStoreScore.setOnClickListener(v -> {
            if (checkLogin()) {
                // The ActionDialog confirm callback starts the one-image picker, whose result
                // feeds uploadPicture.
                new ActionDialog(this, () -> {
                    startPictureSelector();
                }).show();
            }
        });

        // Builds the grid model with one unsigned SignEntity per goldRewards entry, 30 cells in
        // all; loadSignInfo later marks signed cells through signAdapter.
        List<SignEntity> mSignInfoList = new ArrayList<>();
        for (Integer goldHelper : goldRewards) {
            SignEntity signInfo = new SignEntity();
            signInfo.goldHelper = goldHelper;
            signInfo.isSignHelper = false;
            mSignInfoList.add(signInfo);
        }
        // 7 columns lay the 30 days out as weeks: four full rows plus a row of 2.
        signRecycler.setLayoutManager(new GridLayoutManager(this, 7));
        signRecycler.setAdapter(this.signAdapter = new SignAdapter(mSignInfoList));

        // 发文章
        btnPublishArticle.setOnClickListener(v -> {
            // Guests go to login. If the tag set by applyCompletedState is not true, the activity
            // simply closes.
            if (!AdConfigManager.getInstance().isLogin()) {
                Router.INSTANCE.openLogin();
                return;
            }
            if (isNotCompleted(v)) {
                finish();
            }
        });

        // 看视频
        tvWatchVideo.setOnClickListener(v -> {
            if (!AdConfigManager.getInstance().isLogin()) {
                Router.INSTANCE.openLogin();
                return;
            }
            // Only an unfinished video task plays an ad. The reward amount is ignored, and
            // completeVideoTask asks the server for the task state.
            if (isNotCompleted(v)) {
                playRewardVideo(coins -> {
                    completeVideoTask();
                });
            }
        });

        // DragTouchListener handles touches on the chest container, and its click callback runs
        // the claim below.
        DragTouchListener treasureListener = new DragTouchListener();
        treasureListener.setClickListener(() -> {
            // Claims only when due: saves now as the claim time, switches to the closed chest,
            // starts the countdown loop and offers the ad dialog. Taps while the chest is not due
            // do nothing.
            boolean isDue = CalendarReminder.getInstance().isSignTreasureDue(mContext);
            if (isDue) {
                CalendarReminder.getInstance().saveSignTreasureTime(mContext, System.currentTimeMillis());
                ivTreasure.setImageResource(R.drawable.sign_treasure_upset);
                timerHandler.sendEmptyMessage(1);
                showTreasureDialog();
            }
        });
        flTreasure.setOnTouchListener(treasureListener);

        // Initial chest state: the open image when due, otherwise the closed image plus a running
        // countdown.
        boolean isDue = CalendarReminder.getInstance().isSignTreasureDue(mContext);
        ivTreasure.setImageResource(isDue ? R.drawable.sign_treasure_open : R.drawable.sign_treasure_upset);
        if (!isDue) {
            timerHandler.sendEmptyMessage(1);
        }

        tvInvitation.setOnClickListener(v -> {
            if (!AdConfigManager.getInstance().isLogin()) {
                Router.INSTANCE.openLogin();
                return;
            }
            Router.INSTANCE.openInvitation();
        });

        tvInputInvite.setOnClickListener(v -> {
            if (!AdConfigManager.getInstance().isLogin()) {
                Router.INSTANCE.openLogin();
                return;
            }
            Router.INSTANCE.openInviteInput();
        });

        // The novice task row starts hidden; the turntable and task center rows follow
        // application-wide flags read here, and the carve-up row is hidden.
        rlDoTask.setVisibility(View.GONE);
        tvDoTask.setOnClickListener(v -> Router.INSTANCE.openWithContext(mContext));

        rlTurnTable.setVisibility(MyApplication.isAwardGuide ? View.VISIBLE : View.GONE);
        findViewById(R.id.rl_carve_up).setVisibility(View.GONE);
        findViewById(R.id.btn_activity_entry).setOnClickListener(v -> {
            if (!AdConfigManager.getInstance().isLogin()) {
                // 游客点击：跳转登录
                Router.INSTANCE.openLogin();
                return;
            }
            Router.INSTANCE.openActivityPage();
        });
        btnTurnTable.setOnClickListener(v -> {
            if (!AdConfigManager.getInstance().isLogin()) {
                // 游客点击：跳转登录
                Router.INSTANCE.openLogin();
                return;
            }
            Router.INSTANCE.openTurnTable();
        });

        tvGotoMedalList.setOnClickListener(v -> {
            if (!AdConfigManager.getInstance().isLogin()) {
                // 游客点击：跳转登录
                Router.INSTANCE.openLogin();
                return;
            }
            Router.INSTANCE.openMedalList();
        });

        rlTaskCenter.setVisibility(MyApplication.isOpenTaskCenter ? View.VISIBLE : View.GONE);
        tvGoTask.setOnClickListener(v -> Router.INSTANCE.openTaskCenter());

        // Runs after binding, because formatTitleSpans restyles the texts the layout already
        // holds.
        formatTitleSpans();
        initBanner();
    }

    @Override
    public void initView() {
        StatusBarUtils.setLightStatusBar(this, true);
        // Fills the @BindView fields; every view reference in this class is null until this call.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_upload;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressedSupport() {
        // Before the default back handling, closes the upload spinner, removes the egg challenge
        // children and stops the activity reward animations.
        dismissLoadingDialog();
        if (eggDareLayout != null) {
            eggDareLayout.removeAllViews();
        }
        if (activityRewardLayout != null) {
            activityRewardLayout.stopAnimations();
        }
        super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerHandler != null) {
            // Drops queued countdown ticks so none of them runs handleMessage against views after
            // destroy.
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return, for example after the login screen: resets daily task state and
        // closes the guest dialog.
        if (AdConfigManager.getInstance().isLogin()) {
            TaskStateManager.getInstance().resetTaskDaily(mContext);
            dismissTaskDialog();
        }

        boolean loggedIn = AdConfigManager.getInstance().isLogin();
        // INVISIBLE keeps the header's space for guests, while the login prompt and the chest use
        // GONE.
        rlHeader.setVisibility(loggedIn ? View.VISIBLE : View.INVISIBLE);
        rlUnLogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        flTreasure.setVisibility(loggedIn ? View.VISIBLE : View.GONE);

        // Logged-in users reload all data, and loadSignInfo chains loadCoinBalance; guests get
        // zeroed progress views.
        if (loggedIn) {
            loadEggAndActivityDegree();
            loadSignInfo();
            loadIncomeList();
        } else {
            eggDareLayout.refreshUnlocks(0);
            activityRewardLayout.setProgress(0);
        }
    }

    // ---- Dialogs ----

    public final void showTreasureDialog() {
        // TickerDialog receives the ticker's current balance text. Its confirm dismisses the
        // dialog and plays an ad through playRewardVideoAlt, whose reward amount goes into a
        // CoinRewardDialog.
        new TickerDialog(mContext, tickerGoldNum.getText(), dialog -> {
            dialog.dismiss();
            playRewardVideoAlt(coins -> {
                new CoinRewardDialog(mContext, coins).show();
            });
        }).show();
    }

    public final void showLoadingDialog() {
        // Dismisses any earlier spinner first so two never stack. Touch-outside and back
        // cancelling are off, so dismissLoadingDialog is the way to close it.
        dismissLoadingDialog();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public final void startPictureSelector() {
        // Opens the gallery for images only with at most one selection; the picked result comes
        // back to the listener, not to onActivityResult.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(PictureEngine.createEngine())
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty result does nothing. Only the first item is uploaded,
                        // using getAndroidQToPath on Android 10 and later and getPath on earlier
                        // versions.
                        if ((result != null) && (result.size() > 0)) {
                            showLoadingDialog();
                            uploadPicture(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? result.get(0).getAndroidQToPath() : result.get(0).getPath());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public final void showTaskDialog() {
        // Same replace-then-show pattern as the loading dialog, so repeated calls leave only one
        // task dialog open.
        dismissTaskDialog();
        taskDialog = new RewardDialog(this);
        taskDialog.show();
    }

    public final void dismissLoadingDialog() {
        // loadingDialog is null before the first showLoadingDialog, so calls from the back press
        // before any upload do nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // ---- Data Loaders ----

    public final boolean checkLogin() {
        // Returns true for logged-in users; otherwise opens login and returns false, so each
        // caller wraps its action in a single if.
        if (AdConfigManager.getInstance().isLogin()) return true;
        Router.INSTANCE.openLogin();
        return false;
    }

    public final void loadIncomeList() {
        // Reads the task page list to show the TASK_VIDEO count against a fixed total of 3 and to
        // grey out its button when done; errors are ignored.
        ApiService.getInstance().getTaskPageInfo(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                List<IncomeEntity> list = ParseJsonUtils.parseListData(json, "data", IncomeEntity.class);
                // A null or empty list returns before the article button below is updated as well.
                if (list == null || list.isEmpty()) return;

                for (IncomeEntity entity : list) {
                    if ("TASK_VIDEO".equals(entity.task)) {
                        String count = "" + entity.accomplishedTimes;
                        tvDoubleVideo.setText("看视频赚钱(" + count + "/3)");
                        // applyCompletedState runs only when the task is done, so otherwise the
                        // tag stays unset and isNotCompleted lets taps through.
                        tvWatchVideo.setText(entity.isAccomplish ? "已完成" : "去赚钱");
                        if (entity.isAccomplish) {
                            applyCompletedState(tvWatchVideo, true);
                        }
                    }
                }

                // 发表文章 已完成
                boolean btnArticleDone = TaskStateManager.getInstance().isVideoCommentShown(mContext);
                // Article completion comes from local TaskStateManager state, not from the server
                // list. Passing false sets the tag to false without changing the colors.
                btnPublishArticle.setText(btnArticleDone ? "已完成" : "去评论");
                applyCompletedState(btnPublishArticle, btnArticleDone);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    public final void showSignPopup(int signDays) {
        new SignInDialog(mContext, signDays, () -> {
            // The dialog's callback requests a reward ad through loadRewardAdIfAllowed, passing
            // 108 and a TaskRewardCallback bound to this activity.
            RewardAdManager.getInstance().loadRewardAdIfAllowed(mContext, 108, new TaskRewardCallback(this));
        }).show();
    }

    public final void dismissTaskDialog() {
        if (taskDialog != null && taskDialog.isShowing()) {
            taskDialog.dismiss();
        }
    }

    public final void formatTitleSpans() {
        try {
            // Bolds all but the last two characters of the 30-day total: in a 6-character text,
            // characters 0–3 are bold. Texts of 2 or fewer characters stay plain.
            String tvMonthCoinText = tvMonthCoin.getText().toString().trim();
            if (tvMonthCoinText.length() > 2) {
                SpannableString spannableString = new SpannableString(tvMonthCoinText);
                StyleSpan what = new StyleSpan(Typeface.BOLD);
                int end = tvMonthCoinText.length() - 2;
                spannableString.setSpan(what, 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvMonthCoin.setText(spannableString);
            }

            // Each rewrite runs only when the text is longer than its threshold (5 and 6
            // characters). An exception anywhere skips the rest of the styling.
            if (tvDivide.getText().length() > 5) {
                tvDivide.setText(CoinUtils.getAppTextGold(tvDivide.getText().toString(), 2, 4, 1.2f));
            }

            if (tvReceiveGold.getText().length() > 6) {
                tvReceiveGold.setText(CoinUtils.getAppTextGold(tvReceiveGold.getText().toString(), 3, 6, 0.9f));
            }

        } catch (Exception ignored) {
        }
    }

    public final void loadEggAndActivityDegree() {
        // Fetches a count with argument 1 and derives both bars from it: egg progress is value *
        // 30 / 60 in integer division, and activity is value * 5. For value 7 that gives 210 / 60
        // = 3 and 35. The raw value is then saved through saveDegree.
        ApiService.getInstance().getVisitCount(1, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String rawData) {
                Result<Integer> result = ParseJsonUtils.parseDataToResult(rawData, Integer.class);
                // A non-ok result or a network error leaves the previous progress and eggDegree as
                // they were.
                if (result.isOk()) {
                    int value = result.getData();
                    int eggProgress = value * 30 / 60;
                    eggDegree = eggProgress;
                    eggDareLayout.refreshUnlocks(eggProgress);

                    int activityProgress = value * 5;
                    activityRewardLayout.setProgress(activityProgress);
                    tvActivityDegree.setText("" + activityProgress);

                    AdConfigManager.getInstance().saveDegree(value);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public final void loadCoinBalance() {
        // Refreshes the ticker and the yuan estimate from the wallet; called after each claimed
        // reward and at the end of loadSignInfo.
        ApiService.getInstance().getWallet(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String rawData) {
                Result<IncomeEntity> result = ParseJsonUtils.parseDataToResult(rawData, IncomeEntity.class);
                if (result.isOk()) {
                    if (result.data == null) return;

                    tickerGoldNum.setText(sanitizeAmount("" + result.data.coinBalance));
                    DecimalFormat df = new DecimalFormat("#0.00");
                    if (result.data.coinBalance != 0) {
                        try {
                            // Divides by 10000 and formats with two decimals, so 25000 coins shows
                            // 约2.50元. A zero balance skips this and keeps the previous text.
                            tvMoney.setText("约" + df.format(result.data.coinBalance / 10000f) + "元");
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public final void loadSignInfo() {
        // When the server reports not signed today, pops the sign dialog. It then marks signDays
        // cells in the grid, stores signDays and shows next-day gold from
        // CoinUtils.getSignGold(signDays + 1), so 6 days asks for day 7. A failed result shows the
        // server status and message.
        ApiService.getInstance().signIn(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String rawData) {
                Result<SignEntity> result = ParseJsonUtils.parseDataToResult(rawData, SignEntity.class);
                if (result.isOk() && result.data != null) {
                    SignEntity entity = result.getData();
                    if (!entity.isSignToday) {
                        showSignPopup(entity.signDays);
                    }
                    signAdapter.markSignedDays(entity.signDays);
                    signDays = entity.signDays;
                    int nextDay = signDays + 1;
                    tvNextDaySignGold.setText(CoinUtils.getSignGold(nextDay) + "");
                } else {
                    CoinUtils.showApiError(mContext, result.status, result.msg);
                }
                // The balance refresh follows both the ok and the non-ok branch, but not a network
                // error.
                loadCoinBalance();
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    public final void completeVideoTask() {
        // Reloads the task list and balance only when the returned entity says the video task is
        // not accomplished. An accomplished or missing result, or an error, refreshes nothing.
        ApiService.getInstance().checkTaskAccomplished("TASK_VIDEO", new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                Result<IncomeEntity> result = ParseJsonUtils.parseDataToResult(json, IncomeEntity.class);
                if (result.isOk() && result.data != null && !result.data.isAccomplish) {
                    loadIncomeList();
                    loadCoinBalance();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    // ---- Banner ----

    public final void initBanner() {
        // Two entries of the same drawable feed the banner, rendered by ImageResourceAdapter.
        List<Integer> drawableList = new ArrayList<>();
        drawableList.add(R.drawable.bg_watch_ad_more);
        drawableList.add(R.drawable.bg_watch_ad_more);

        // Auto-plays every 2000 ms with 500 ms page scrolls; reveal widths come from dimens and
        // indicator colors from resources.
        bannerActivity.setAutoPlay(true);
        bannerActivity.setScrollDuration(500);
        bannerActivity.setIndicatorSlideMode(4);
        bannerActivity.setPageStyle(4);
        bannerActivity.setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_70));
        bannerActivity.setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_70), getResources().getDimensionPixelOffset(R.dimen.dp_25));
        bannerActivity.setIndicatorSliderColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorVipRed));
        bannerActivity.setIndicatorVisibility(View.VISIBLE);
        bannerActivity.setInterval(2000);
        bannerActivity.setAdapter(new ImageResourceAdapter(0));
        // Each page opens feedback after the login gate.
        bannerActivity.setOnPageClickListener(position -> {
            if (checkLogin()) Router.INSTANCE.openFeedback();
        });
        // create comes last, after the adapter and all settings are in place.
        bannerActivity.create(drawableList);
    }

    // ---- Ad Helpers ----
    public final void playRewardVideo(RewardAdManager.SuccessCallback callback) {
        // Plain reward ad used by the video task. onRewarded forwards the amount, onClose toasts
        // that the video was not watched in full, and onError maps error strings to toasts.
        RewardAdManager.getInstance().loadRewardAd(mContext, new RewardAdManager.RewardCallback() {
            @Override
            public void onRewarded(int cnt) {
                callback.onReward(cnt);
            }

            @Override
            public void onClose() {
                ToastUtils.showToast("未观看完整视频~");
            }

            @Override
            public void onError(String error) {
                String message = "onError1:" + error;
                // For error "1003" it also schedules CoinUtils.restartApp on the UI thread with
                // 3000 as the delay.
                if ("1001".equals(error)) {
                    ToastUtils.showToast("您已关闭了「广告展示」");
                } else if ("1003".equals(error)) {
                    ToastUtils.showToast("广告尚未加载完成，等待应用重启后重试~");
                    ThreadUtils.runOnUiThread(() -> CoinUtils.restartApp(TaskActivity.this), 3000);
                } else {
                    ToastUtils.showToast("请重试~");
                    String retryMessage = "onError1:" + error;
                }
            }
        });
    }

    public final void playRewardVideoAlt(RewardAdManager.SuccessCallback callback) {
        // Same callback handling as playRewardVideo but through loadRandomDelayRewardAd; the
        // treasure, carve-up, egg and activity claims all use this method.
        RewardAdManager.getInstance().loadRandomDelayRewardAd(mContext, new RewardAdManager.RewardCallback() {
            @Override
            public void onRewarded(int cnt) {
                callback.onReward(cnt);
            }

            @Override
            public void onClose() {
                ToastUtils.showToast("未观看完整视频~");
            }

            @Override
            public void onError(String error) {
                if ("1001".equals(error)) {
                    ToastUtils.showToast("您已关闭了「广告展示」");
                } else if ("1003".equals(error)) {
                    ToastUtils.showToast("广告尚未加载完成，等待应用重启后重试~");
                    ThreadUtils.runOnUiThread(() -> CoinUtils.restartApp(TaskActivity.this), 3000);
                } else {
                    ToastUtils.showToast("请重试~");
                    String message = "onError2:" + error;
                }
            }
        });
    }

    // ---- State Helpers ----
    public final boolean isNotCompleted(View view) {
        // True unless the tag is Boolean true. A null tag, a non-Boolean tag or false all count as
        // not completed, so views never passed to applyCompletedState stay clickable.
        return view.getTag() == null
                || !(view.getTag() instanceof Boolean)
                || !(Boolean) view.getTag();
    }

    public final void applyCompletedState(RadiusTextView view, boolean completed) {
        // The tag is the completion flag read by isNotCompleted. Only a completed view has its
        // text and stroke recolored to gray and init re-run; passing false resets the flag but
        // keeps the current colors.
        view.setTag(completed);
        if (completed) {
            view.getDelegate().setTextColor(getResources().getColor(R.color.ui_gray_b4));
            view.getDelegate().setTextPressedColor(getResources().getColor(R.color.ui_gray_b4));
            view.getDelegate().setStrokeColor(getResources().getColor(R.color.ui_gray_b4));
            view.getDelegate().setStrokePressedColor(getResources().getColor(R.color.ui_gray_b4));
            view.getDelegate().init();
        }
    }

    public final void uploadPicture(String filePath) {
        // Two-step upload: the file goes to UploadManager, then the returned URL is submitted with
        // submitStoreReview. Every outcome dismisses the spinner opened by startPictureSelector,
        // and the success toast appears only when the submit result is ok.
        UploadManager.getInstance().upload(filePath, new UploadManager.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                ApiService.getInstance().submitStoreReview(url, new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String rawData) {
                        if (ParseJsonUtils.parseDataToResult(rawData, String.class).isOk()) {
                            ToastUtils.showToast("上传成功，审核通过将自动发放金币~");
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                        ToastUtils.showToast("上传失败，请稍后重试~");
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast("上传失败，请稍后重试~");
                dismissLoadingDialog();
            }
        });
    }

    public final String sanitizeAmount(String amount) {
        // Maps empty, "NULL" and "null" to "0.00" so the ticker shows a number; any other string
        // passes through unchanged.
        if (TextUtils.isEmpty(amount) || amount.equals("NULL") || amount.equals("null")) {
            return "0.00";
        }
        return amount;
    }
}
