/*
 * Lucky draw result dialog showing the prize title, a feed ad from FeedAdLoader and an action
 * button whose label and callback depend on helpMode. Unlike the coin reward dialog, it always
 * requests an ad. Both ad outcomes hide the progress bars and reveal the close icon; a failure
 * also shows the tip text, and a dislike dismisses the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.bridato.banavideo.R;

import ads.interstitial.FeedAdLoader;
import base.ui.widget.dialog.BaseDialog2;

import java.util.List;

public class LuckyDrawResultDialog extends BaseDialog2 {
    public ProgressBar loadingBar;
    /**
     * Set at construction: true routes the action button to onHelp and false routes it to
     * onWatchVideo.
     */
    public boolean helpMode;
    public ImageView closeIcon;
    public ProgressBar resultBar;
    public TextView tipView;
    public FrameLayout adContainer;
    public TextView titleView;
    public TextView actionView;
    /**
     * Must be non-null, because the action button calls it without a check. The dialog stays open
     * after either callback.
     */
    public OnLuckyClickListener listener;
    public String prizeName;

    public interface OnLuckyClickListener {
        void onWatchVideo(BaseDialog2 dialog);

        void onHelp(BaseDialog2 dialog);
    }

    public LuckyDrawResultDialog(Activity context, String prizeContent, boolean helpMode, OnLuckyClickListener listener) {
        super(context);
        this.helpMode = helpMode;
        this.listener = listener;
        this.prizeName = prizeContent;
        initViews(context);
    }

    public final void initViews(Activity context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_ad_lucky_result, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        layoutParams.gravity = Gravity.TOP;
        loadingBar = findViewById(R.id.pgb_loading);
        closeIcon = findViewById(R.id.iv_close);
        resultBar = findViewById(R.id.pgb_result);
        tipView = findViewById(R.id.tv_tip);
        titleView = findViewById(R.id.tv_title);
        adContainer = findViewById(R.id.expressContainer2);
        closeIcon.setOnClickListener(v -> dismiss());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // A null or empty prize name falls back to 幸运大转盘. Otherwise a prize such as 10元 gives the
        // title 恭喜你抽中10元.
        titleView.setText(TextUtils.isEmpty(prizeName) ? "幸运大转盘" : "恭喜你抽中" + prizeName);
        actionView = findViewById(R.id.tv_action);
        actionView.setText(helpMode ? "去助力" : "看视频抽大奖");
        actionView.setOnClickListener(v -> {
            if (helpMode) {
                listener.onHelp(this);
            } else {
                listener.onWatchVideo(this);
            }
        });
        // 加载广告
        loadAd(context);
    }

    public final void loadAd(Activity context) {
        FeedAdLoader.getInstance().loadAd(context, new FeedAdLoader.AdLoadCallback() {
            @Override
            public void onAdsLoaded(List<View> dataList) {
                if (dataList != null) {
                    // Only the first view in the list is used, and it replaces whatever the
                    // container already held.
                    View adview = dataList.get(0);
                    if (adview != null) {
                        adContainer.removeAllViews();
                        adContainer.addView(adview);
                    }
                }
                resultBar.setVisibility(View.GONE);
                loadingBar.setVisibility(View.INVISIBLE);
                closeIcon.setVisibility(View.VISIBLE);
                // Hiding the tip on success and showing it on error is the only difference between
                // the two outcomes.
                tipView.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                resultBar.setVisibility(View.GONE);
                closeIcon.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.INVISIBLE);
                tipView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDislike(int position) {
                dismiss();
            }
        });
    }

}
