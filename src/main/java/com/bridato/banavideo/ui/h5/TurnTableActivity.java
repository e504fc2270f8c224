/*
 * Drives a prize wheel page in stages. initView binds the views and disables the draw button.
 * initData starts loadBitmaps, which downloads five images one after another on a background
 * thread and then posts showReadyUi to the UI thread, where the draw button is re-enabled.
 * showReadyUi applies the images, starts a blinking light, fills the wheel and the scrolling
 * winner list, and hooks the draw button to a reward-ad request gated by the remaining-chance
 * count. startDraw spins the wheel; when it stops, the page shows the prize dialog and records the
 * win in CacheStore. onDestroy cancels the light, the scroller and the spin.
 */
package com.bridato.banavideo.ui.h5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bridato.banavideo.R;
import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.entity.TurnTableEntity;
import com.bridato.banavideo.widget.h5.AdapterImageView;
import com.bridato.banavideo.widget.h5.SquareImageView;
import com.bridato.banavideo.widget.h5.TurnTableLayout;
import com.bridato.banavideo.widget.h5.WinRecordScrollView;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

import app.callback2.TurnTableListener;
import app.dialog.LuckyDrawResultDialog;
import app.dialog.MessageDialog;
import app.dialog.TurnTableDialog;
import app.helper.CacheStore;
import app.image.AssetUtils;
import app.image.CoinUtils;
import ads.interstitial.RewardAdManager;
import app.ad.download.DownloadHelper;
import modules.base.core.common.util.TipBar;
import core.ui.statusbar.StatusBarUtils;
import core.util.clipboard.QqGroupHelper;
import base.ui.widget.dialog.BaseDialog2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 幸运大转盘
 */
@Route(path = "/h5/turn_table")
public class TurnTableActivity extends BaseActivity {

    public TextView titleView;
    public AdapterImageView bgImageView;
    public SquareImageView lightImage;
    public TurnTableLayout turnTableLayout;
    public AppCompatImageView drawButton, handButton;
    public LinearLayout resultLayout;
    public WinRecordScrollView winRecordView;
    public TextView chanceCountText;
    public RadiusTextView ruleButton;
    public ValueAnimator lightAnimator;
    /**
     * Tracks which light bitmap is showing; it is flipped on every animator repeat.
     */
    public boolean lightOn = false;

    /**
     * These are written by the loadBitmaps worker thread and read on the UI thread only after
     * runOnUiThread posts showReadyUi.
     */
    public Bitmap lightBitmapOn, lightBitmapOff;
    public Bitmap bgBitmap, pointerBitmap, panBitmap;

    /**
     * Static accessors that expose the activity context and the draw start to code outside this
     * class.
     */
    public static BaseActivity installCheckContext(TurnTableActivity activity) {
        return activity.mContext;
    }

    public static BaseActivity packageManagerContext(TurnTableActivity activity) {
        return activity.mContext;
    }

    public static BaseActivity launchContext(TurnTableActivity activity) {
        return activity.mContext;
    }

    public static BaseActivity downloadContext(TurnTableActivity activity) {
        return activity.mContext;
    }

    public static void startDrawOn(TurnTableActivity activity) {
        activity.startDraw();
    }

    public final void loadPrizeList() {
        List<String> prizeNames = new ArrayList<>();
        List<TurnTableEntity> list;
        // Falls back to the bundled table.json asset when the app-level list is null or empty;
        // otherwise the shared list goes to the wheel as is.
        if (MyApplication.turnTableList == null || MyApplication.turnTableList.isEmpty()) {
            list = ParseJsonUtils.parseListData(AssetUtils.readAsset(mContext, "table.json"), TurnTableEntity.class);
        } else {
            list = MyApplication.turnTableList;
        }
        for (TurnTableEntity entity : list) {
            // Prize names feed the scrolling winner list in the same order as the wheel entries.
            prizeNames.add(entity.name);
        }
        turnTableLayout.setEntities(list);
        winRecordView.setNameList(prizeNames);
    }

    public final void showReadyUi() {
        bgImageView.setImageBitmap(bgBitmap);
        lightImage.setImageBitmap(lightBitmapOff);
        drawButton.setImageBitmap(pointerBitmap);
        turnTableLayout.setBackground(new BitmapDrawable(getResources(), panBitmap));

        resultLayout.setVisibility(View.VISIBLE);
        handButton.setVisibility(View.VISIBLE);
        chanceCountText.setText(CacheStore.getTurnTableRemaining() + "");

        // The animator is created once, so a repeat call cannot start a second one. Each 400 ms
        // repeat toggles lightOn, so the two light bitmaps alternate until onDestroy cancels it.
        if (lightAnimator == null) {
            lightAnimator = ValueAnimator.ofInt(0, 1).setDuration(400);
            lightAnimator.setRepeatCount(ValueAnimator.INFINITE);
            lightAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    lightOn = !lightOn;
                    lightImage.setImageBitmap(lightOn ? lightBitmapOn : lightBitmapOff);
                }
            });
            lightAnimator.start();
        }

        loadPrizeList();
        Glide.with(mContext).load("http://cdn.example/h5_activity_turntable_hander.png").into(handButton);
        // The button is enabled only once all bitmaps have loaded, because initView left it
        // disabled.
        drawButton.setEnabled(true);
        drawButton.setOnClickListener(view -> {
            // With no remaining chance only a tip is shown; otherwise a reward ad is requested
            // with a TurnTableListener bound to this activity.
            if (!CacheStore.hasTurnTableChance()) {
                showTip("观看首页视频获取活跃度增加抽奖次数");
                return;
            }
            RewardAdManager.getInstance().loadRewardAd(mContext, new TurnTableListener(TurnTableActivity.this));
        });
        // Each winner name stays for 3000 ms and scrolls in over 800 ms.
        winRecordView.setTextStillTime(3000);
        winRecordView.setAnimTime(800);
        winRecordView.startScrolling();
        showTip("观看视频获得一次抽奖次数");
    }

    @Override
    public int layoutResId() {
        return R.layout.page_turn_table;
    }

    @Override
    public void initView() {
        StatusBarUtils.setLightMode(mContext, true);
        titleView = findViewById(R.id.tv_title);
        titleView.setText("幸运大转盘");
        bgImageView = findViewById(R.id.iv_bg);
        lightImage = findViewById(R.id.iv_light);
        turnTableLayout = findViewById(R.id.layout_table);
        drawButton = findViewById(R.id.iv_button_draw);
        handButton = findViewById(R.id.iv_button_hand);
        resultLayout = findViewById(R.id.layout_result);
        winRecordView = findViewById(R.id.scroll_view);
        chanceCountText = findViewById(R.id.tv_remaining_count);
        ruleButton = findViewById(R.id.view_rule_text);
        drawButton.setEnabled(false);
    }

    @Override
    public void initData() {
        // Skips loading and listener setup if the activity is already being destroyed.
        if (isDestroy()) {
            return;
        }
        loadBitmaps();
        ruleButton.setOnClickListener(v -> {
            MessageDialog dialog = new MessageDialog(mContext, "活动规则", getString(R.string.turn_table_rule));
            dialog.show();
        });
        handButton.setOnClickListener(v -> {
            // The record dialog opens only when CacheStore holds at least one past win.
            List<TurnTableEntity> list = CacheStore.getTurnTableWinRecord();
            if (!list.isEmpty()) {
                TurnTableDialog dialog1 = new TurnTableDialog(mContext, list);
                dialog1.show();
            }
        });
    }

    public final void loadBitmaps() {
        // A single-thread executor runs the downloads in order. Calling shutdown right after
        // execute lets that one task finish, and then the thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                // Each submit().get() blocks the worker until its image is ready, so the five
                // loads run in sequence. An exception from any of them goes to the catch,
                // showReadyUi is never posted, and the draw button stays disabled.
                lightBitmapOn = Glide.with(getApplicationContext()).asBitmap().load("http://cdn.example/h5_activity_turntable_light_01.png").submit().get();
                lightBitmapOff = Glide.with(getApplicationContext()).asBitmap().load("http://cdn.example/h5_activity_turntable_light_02.png").submit().get();
                bgBitmap = Glide.with(mContext).asBitmap().load("http://cdn.example/h5_activity_turntable_bg.png").submit().get();
                pointerBitmap = Glide.with(mContext).asBitmap().load("http://cdn.example/h5_activity_turntable_pointer.png").submit().get();
                panBitmap = Glide.with(mContext).asBitmap().load("http://cdn.example/h5_activity_turntable_pan_default.png").submit().get();
                runOnUiThread(() -> {
                    // Destruction is checked again on the UI thread, because the page may close
                    // while the downloads run.
                    if (!isDestroy()) showReadyUi();
                });
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        });
        executor.shutdown();
    }

    public final void startDraw() {
        // The callback receives the entity the wheel landed on and returns early if the page is
        // gone. The prize dialog is shown first; then the daily count is increased, the win is
        // stored, and the remaining-count label is refreshed from CacheStore.
        turnTableLayout.spin(entity -> {
            if (isDestroy()) return;

            showPrizeDialog(entity);
            CacheStore.addTurnTableDailyCount();
            CacheStore.addTurnTableWinRecord(entity);
            chanceCountText.setText(CacheStore.getTurnTableRemaining() + "");
        });
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling and nulling the animator stops the light from toggling views of a closed
        // page.
        if (null != lightAnimator) {
            lightAnimator.cancel();
            lightAnimator = null;
        }
        if (winRecordView != null) {
            winRecordView.stopScrolling();
        }
        if (turnTableLayout != null) {
            turnTableLayout.stopSpin();
        }
    }

    /**
     * Static entry to showTip for code outside this class.
     */
    public static void showTipOn(TurnTableActivity activity, String tips) {
        activity.showTip(tips);
    }

    public final void showTip(String tips) {
        // The tip bar attaches to the view with id content and shows white text.
        TipBar tipBar = TipBar.create(findViewById(R.id.content));
        tipBar.setTextColor(getResources().getColor(R.color.white));
        tipBar.setText(tips);
        tipBar.show();
    }

    public final void showPrizeDialog(TurnTableEntity data) {
        LuckyDrawResultDialog dialog = new LuckyDrawResultDialog(mContext, data.name, data.isKS(), new LuckyDrawResultDialog.OnLuckyClickListener() {
            @Override
            public void onWatchVideo(BaseDialog2 dialog) {
                dialog.dismiss();
                // Watching another video replays a tap on the draw button, so the chance check and
                // ad request run again.
                if (drawButton != null) {
                    drawButton.performClick();
                }
            }

            @Override
            public void onHelp(BaseDialog2 dialog) {
                dialog.dismiss();
                // This acts only when both the package name and the invite code are set. It joins
                // the group by invite code, then launches the app if it is installed or starts its
                // download if not.
                if (!TextUtils.isEmpty(data.packageName) && !TextUtils.isEmpty(data.inviteCode)) {
                    QqGroupHelper.joinGroup(data.inviteCode);
                    if (CoinUtils.isAppInstalled(mContext, data.packageName)) {
                        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(data.packageName);
                        mContext.startActivity(intent);
                    } else {
                        DownloadHelper.getInstance().download(mContext, data.packageName);
                    }
                }
            }
        });
        dialog.show();
    }
}
