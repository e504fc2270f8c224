/*
 * Inflates a panel with a GIF area and three coin options labelled 3, 5 and 10, all disabled at
 * first. refreshUnlocks measures progress against a target of 10. For each option, it shows either
 * the remaining count in styled text or, once the threshold is met, the claim state from
 * TaskStateManager, and it enables that option. Option clicks report 1 to 3 and the GIF area
 * reports 4 through OnEggDareClickListener.
 */
package com.bridato.banavideo.widget.task;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.helper.TaskStateManager;

import com.bridato.banavideo.R;

import pl.droidsonroids.gif.GifImageView;

public class TaskEggDareLayout extends LinearLayout {

    public LinearLayout option1Layout;
    public LinearLayout option2Layout;
    public LinearLayout option3Layout;
    public TextView coin3Text;
    public TextView coin5Text;
    public TextView coin10Text;
    public GifImageView gifView;
    public OnEggDareClickListener clickListener;

    public TaskEggDareLayout(Context context) {
        this(context, null);
    }

    public TaskEggDareLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskEggDareLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.layout_task_egg_dare, this);
        gifView = findViewById(R.id.task_dare_gif);
        coin3Text = findViewById(R.id.task_dare_coin3_text);
        coin5Text = findViewById(R.id.task_dare_coin5_text);
        coin10Text = findViewById(R.id.task_dare_coin10_text);
        option1Layout = findViewById(R.id.task_egg_option1);
        option2Layout = findViewById(R.id.task_egg_option2);
        option3Layout = findViewById(R.id.task_egg_option3);

        setCoinCountText(coin3Text, "3");
        setCoinCountText(coin5Text, "5");
        setCoinCountText(coin10Text, "10");

        // The GIF area is never disabled, so it reports 4 regardless of progress.
        findViewById(R.id.task_egg_gif_layout).setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onOptionClick(4);
            }
        });
        option1Layout.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onOptionClick(1);
            }
        });
        option2Layout.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onOptionClick(2);
            }
        });
        option3Layout.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onOptionClick(3);
            }
        });
        // Disabled views do not fire their click listeners, so option clicks stay silent until
        // refreshUnlocks enables them.
        option1Layout.setEnabled(false);
        option2Layout.setEnabled(false);
        option3Layout.setEnabled(false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * The formatted string is styled from index 2 for the length of text: black, 0.9 size and
     * bold. This marks the inserted value only when the format puts it at position 2. Strings of
     * two characters or fewer are left as they are.
     */
    public final void setCoinCountText(TextView textView, String text) {
        String info = getResources().getString(R.string.task_time_coin, text);
        if (info.length() > 2) {
            SpannableString ss = new SpannableString(info);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 2, text.length()+2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(0.9f), 2, text.length()+2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 2, text.length()+2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        }
    }

    /**
     * Remaining counts fall through the thresholds 10, 5 and 2, so the options unlock at progress
     * 10, 5 and 3. With progress 4, the 10-coin label shows 6 and the 5-coin label shows 1, and
     * option 1 unlocks at -1. This method only enables options; a lower progress later does not
     * lock them again.
     */
    public void refreshUnlocks(int progress) {
        progress = 10 - progress;
        if (progress <= 0) {
            coin3Text.setText(TaskStateManager.getInstance().isEggRewardReceived(getContext(),1)?"已收金币":"收金币");
            coin5Text.setText(TaskStateManager.getInstance().isEggRewardReceived(getContext(),2)?"已收金币":"收金币");
            coin10Text.setText(TaskStateManager.getInstance().isEggRewardReceived(getContext(),3)?"已收金币":"收金币");
            option1Layout.setEnabled(true);
            option2Layout.setEnabled(true);
            option3Layout.setEnabled(true);
        } else {
            setCoinCountText(coin10Text, progress+"");
            progress -= 5;
            if (progress <= 0) {
                coin3Text.setText(TaskStateManager.getInstance().isEggRewardReceived(getContext(),1)?"已收金币":"收金币");
                coin5Text.setText(TaskStateManager.getInstance().isEggRewardReceived(getContext(),2)?"已收金币":"收金币");
                option1Layout.setEnabled(true);
                option2Layout.setEnabled(true);
            } else {
                setCoinCountText(coin5Text, progress+"");
                progress -= 2;
                if (progress <= 0) {
                    coin3Text.setText(TaskStateManager.getInstance().isEggRewardReceived(getContext(),1)?"已收金币":"收金币");
                    option1Layout.setEnabled(true);
                } else {
                    setCoinCountText(coin3Text, progress+"");
                }
            }
        }
    }

    public void setOnItemClickListener(OnEggDareClickListener listener) {
        clickListener = listener;
    }

    public interface OnEggDareClickListener {
        void onOptionClick(int index);
    }
}
