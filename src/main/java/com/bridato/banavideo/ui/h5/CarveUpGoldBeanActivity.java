/*
 * Runs a once-per-second countdown page for a grid of gold-bean items. initView binds the views;
 * initData loads the artwork, wires each item's tap to a reward-ad request with a random bean
 * amount, and starts the ticker. The handler re-posts itself every 1000 ms, and each tick calls
 * updateCountdowns, which reads the cached entity list from CacheStore and relabels every child of
 * the grid by how long ago that entry was clicked. onDestroy stops the grid animation and clears
 * the handler's queue, which ends the ticking.
 */
package com.bridato.banavideo.ui.h5;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.CarveUpGoldEntity;
import com.bridato.banavideo.widget.h5.AdapterImageView;
import com.bridato.banavideo.widget.h5.CarveUpGoldLayout;
import com.bridato.banavideo.widget.h5.SquareImageView;
import com.dorbero.base.mei.base.BaseActivity;

import app.callback2.CarveUpGoldListener;
import app.helper.CacheStore;
import ads.interstitial.RewardAdManager;
import common.config.AdConfigManager;
import core.ui.statusbar.StatusBarUtils;

import java.util.List;
import java.util.Random;

/**
 * 瓜分金豆
 */
@Route(path = "/h5/carve_up")
public class CarveUpGoldBeanActivity extends BaseActivity {

    public TextView titleView;
    public AdapterImageView bgImageView;
    public SquareImageView treeImageView;
    public CarveUpGoldLayout goldLayout;
    public AppCompatImageView titleImage;
    public TextView goldNumText;

    public int messageCode = 1;
    public Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == messageCode) {
                updateCountdowns();
                // Re-posting after each update keeps a 1 s cycle going until onDestroy removes all
                // queued messages; without that removal the loop keeps running after the page
                // closes.
                handler.sendEmptyMessageDelayed(messageCode, 1000);
            }
        }
    };

    /**
     * Static accessors that hand the tick code, a countdown refresh and the activity context to
     * code outside this class.
     */
    public static int messageWhatOf(CarveUpGoldBeanActivity activity) {
        return activity.messageCode;
    }

    public static void refreshCountdownsOf(CarveUpGoldBeanActivity activity) {
        activity.updateCountdowns();
    }

    public static BaseActivity contextOf(CarveUpGoldBeanActivity activity) {
        return activity.mContext;
    }

    @Override
    public int layoutResId() {
        return R.layout.page_carve_up_gold;
    }

    @Override
    public void initView() {
        StatusBarUtils.setLightMode(mContext, true);
        titleView = findViewById(R.id.tv_title);
        titleView.setText("瓜分金豆");
        bgImageView = findViewById(R.id.iv_bg);
        treeImageView = findViewById(R.id.iv_tree);
        goldLayout = findViewById(R.id.layout_gold);
        titleImage = findViewById(R.id.em_title);
        goldNumText = findViewById(R.id.tv_gold_num);
    }

    @Override
    public void initData() {
        Glide.with(mContext).load("http://cdn.example/h5_carve_up_gold_bg.png").into(bgImageView);
        Glide.with(mContext).load("http://cdn.example/h5_carve_up_gold_tree.png").into(treeImageView);
        Glide.with(mContext).load("http://cdn.example/h5_carve_up_gold_title.png").into(titleImage);

        goldLayout.populateItems(index -> {
            int moneyNum;
            // In high-reward mode nextInt(88)+88 gives 88 to 175 beans; otherwise nextInt(173)+128
            // gives 128 to 300.
            if (AdConfigManager.getInstance().isHighRewardMode()) {
                moneyNum = new Random().nextInt(88) + 88;
            } else {
                moneyNum = new Random().nextInt(173) + 128;
            }
            // Taps on an index that CacheStore marks as not clickable return here, so no ad is
            // requested for them.
            if (!CacheStore.isCarveUpGoldClickable(index)) {
                return;
            }
            // The listener receives this activity and the tapped index, while the amount goes to
            // the ad manager.
            RewardAdManager.getInstance().loadRewardAdIfAllowed(mContext, moneyNum, new CarveUpGoldListener(CarveUpGoldBeanActivity.this, index));
        });
        // An immediate update fills the labels before the first delayed tick fires one second
        // later.
        updateCountdowns();
        handler.sendEmptyMessageDelayed(messageCode, 1000);
    }

    public final void updateCountdowns() {
        if (goldLayout == null) return;
        List<CarveUpGoldEntity> list = CacheStore.getCarveUpGoldList();
        if (list.isEmpty()) return;
        // Entries are read by child position, so the cached list must hold at least as many
        // entries as the grid has children.
        for (int i = 0; i < goldLayout.getChildCount(); i++) {
            CarveUpGoldEntity temp = list.get(i);
            View v = goldLayout.getChildAt(i);
            TextView ctdText = v.findViewById(R.id.ctd_text);
            // Elapsed whole seconds since the click, truncated: a click 30.9 s ago gives 30.
            int nowSecond = (int) ((System.currentTimeMillis() - temp.clickTime) / 1000L);
            // The test is strictly greater, so when elapsed equals the wait the label reads 0s for
            // one more tick before switching to the action text.
            if (nowSecond > CacheStore.CARVE_UP_WAIT_SECONDS) {
                ctdText.setText("瓜分TA");
            } else {
                int countdownSecond = CacheStore.CARVE_UP_WAIT_SECONDS - nowSecond;
                ctdText.setText(countdownSecond + "s");
            }
        }
        // The bean total is taken from the first entry only.
        if (goldNumText != null)
            goldNumText.setText(getString(R.string.carve_up_gold_bean_num_desc, list.get(0).todayGoldNum));
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (goldLayout != null) {
            goldLayout.stopAnimation();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
