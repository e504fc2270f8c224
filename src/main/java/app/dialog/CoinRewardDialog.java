/*
 * Reward dialog pinned to the top of the window that puts the coin amount into its title. It
 * either shows its close icon right away or first loads a feed ad into its container. In the ad
 * case, the close icon is revealed only when the loader answers, whether or not an ad came back.
 * Both the close icon and the action button simply dismiss.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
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

/**
 * "恭喜你获得N金币" with a feed ad under it; both buttons close it.
 */
public class CoinRewardDialog extends BaseDialog2 {
    public ProgressBar loadingBar;
    public ImageView closeIcon;
    public ProgressBar resultBar;
    public FrameLayout adContainer;

    public CoinRewardDialog(Context context, int coin) {
        super(context);
        setContentView(R.layout.dialog_ad_lucky_result);
        // Outside taps don't dismiss it, so closing goes through the buttons or a dislike on the
        // ad.
        setCanceledOnTouchOutside(false);
        layoutParams.gravity = Gravity.TOP;
        loadingBar = findViewById(R.id.pgb_loading);
        closeIcon = findViewById(R.id.iv_close);
        resultBar = findViewById(R.id.pgb_result);
        adContainer = findViewById(R.id.expressContainer2);
        closeIcon.setOnClickListener(v -> dismiss());
        ((TextView) findViewById(R.id.tv_title)).setText("恭喜你获得" + coin + "金币");
        findViewById(R.id.tv_action).setOnClickListener(v -> dismiss());
        // The ad loader takes an Activity, so a plain Context, or the isFloatingRectify flag,
        // skips the ad and shows the close icon at once.
        if (MyApplication.isFloatingRectify || !(context instanceof Activity)) {
            showClose();
        } else {
            loadAd((Activity) context);
        }
    }

    private void showClose() {
        resultBar.setVisibility(View.GONE);
        loadingBar.setVisibility(View.INVISIBLE);
        closeIcon.setVisibility(View.VISIBLE);
    }

    private void loadAd(Activity context) {
        FeedAdLoader.getInstance().loadAd(context, new FeedAdLoader.AdLoadCallback() {
            @Override
            public void onAdsLoaded(List<View> dataList) {
                // Only the first returned view is used, and it replaces whatever the container
                // held. A null or empty list adds nothing but still reveals the close icon.
                if (dataList != null && !dataList.isEmpty() && dataList.get(0) != null) {
                    adContainer.removeAllViews();
                    adContainer.addView(dataList.get(0));
                }
                showClose();
            }

            @Override
            public void onError() {
                showClose();
            }

            @Override
            public void onDislike(int position) {
                // Disliking the ad closes the whole dialog, not just the ad view.
                dismiss();
            }
        });
    }
}
