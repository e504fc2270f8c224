/*
 * Shows a coin reward message with a claim button and, below it, a feed ad loaded through
 * FeedAdLoader. The constructor stores the listener and builds the views. initViews then either
 * skips the ad when MyApplication.isFloatingRectify is set or starts loadAd. Each ad outcome ends
 * by hiding the progress bars and revealing the close icon, while a dislike closes the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;

import ads.interstitial.FeedAdLoader;
import base.ui.widget.dialog.BaseDialog2;

import java.util.List;

public class CoinRewardDialog2 extends BaseDialog2 {
    public ProgressBar loadingBar;
    public ImageView closeIcon;
    public ProgressBar resultBar;
    public FrameLayout adContainer;
    public TextView titleView;
    /**
     * Receives the claim tap and must be non-null. The dialog does not dismiss itself on claim, so
     * the listener decides when to close it.
     */
    public CoinRewardListener listener;

    public interface CoinRewardListener {
        void onClaim(BaseDialog2 dialog);
    }

    public CoinRewardDialog2(Activity context, int coin, CoinRewardListener lis) {
        super(context);
        this.listener = lis;
        initViews(context, coin);
    }

    public final void initViews(Activity context, int coin) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_ad_lucky_result, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        // Anchors the window at the top of the screen through the base class's layoutParams.
        layoutParams.gravity = Gravity.TOP;
        loadingBar = findViewById(R.id.pgb_loading);
        closeIcon = findViewById(R.id.iv_close);
        resultBar = findViewById(R.id.pgb_result);
        titleView = findViewById(R.id.tv_title);
        adContainer = findViewById(R.id.expressContainer2);
        closeIcon.setOnClickListener(v -> dismiss());
        // For example, a coin of 50 gives the title 恭喜你获得50金币.
        titleView.setText("恭喜你获得" + coin + "金币");
        findViewById(R.id.tv_action).setOnClickListener(v -> {
            listener.onClaim(this);
        });
        // With the flag set, no ad is requested and the dialog goes straight to its finished
        // state.
        if (MyApplication.isFloatingRectify) {
            resultBar.setVisibility(View.GONE);
            closeIcon.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.INVISIBLE);
        } else {
            // 加载广告
            loadAd(context);
        }
    }

    public final void loadAd(Activity context) {
        FeedAdLoader.getInstance().loadAd(context, new FeedAdLoader.AdLoadCallback() {
            @Override
            public void onAdsLoaded(List<View> dataList) {
                if (dataList != null) {
                    // Only the first returned view is shown. Any earlier ad is removed first, so
                    // the container holds one view.
                    View adview = dataList.get(0);
                    if (adview != null) {
                        adContainer.removeAllViews();
                        adContainer.addView(adview);
                    }
                }
                resultBar.setVisibility(View.GONE);
                loadingBar.setVisibility(View.INVISIBLE);
                closeIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
                resultBar.setVisibility(View.GONE);
                closeIcon.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onDislike(int position) {
                dismiss();
            }
        });
    }

}
