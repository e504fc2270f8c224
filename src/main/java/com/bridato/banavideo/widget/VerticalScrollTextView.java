/*
 * A TextSwitcher that slides a new single-line message in on a timer. setAnimTime installs the
 * view factory and the slide animations. setTextStillTime creates the Handler, which must exist
 * before startScroll or pauseScroll. Message 0 shows a line and reposts itself every textStillTime
 * ms, message 1 removes pending ticks, and stopScroll and detaching clear everything. Each line is
 * built from CoinUtils.randomString and a random rewardAmounts entry; textList only gates updates
 * and sizes the click modulo.
 */
package com.bridato.banavideo.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import app.image.CoinUtils;
import com.bridato.banavideo.R;
import app.widget.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    public Context context;
    public ArrayList<String> textList;
    public float textSize = 16F;
    public int verticalPadding = 32;
    public int textColor = 0xFF000000;
    /**
     * -1 means no line has been shown since the last setTextList, and clicks are ignored. It is
     * incremented on every tick without wrapping.
     */
    public int currentIndex =-1;

    public Handler scrollHandler;
    public OnItemClickListener itemClickListener;

    @Override
    public View makeView() {
        // makeView runs when setFactory is called, so textSize, verticalPadding and textColor must
        // be set before setAnimTime to affect the views.
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setPadding(0, verticalPadding, 0, verticalPadding);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setCompoundDrawablePadding(DensityUtils.dpToPx(8));
        textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.coin_img,0,0,0);
        textView.setClickable(true);
        textView.setOnClickListener(v -> {
            if (itemClickListener != null && textList.size() > 0 && currentIndex != -1) {
                // The modulo maps the growing counter onto the list: counter 7 with 3 entries
                // reports position 1.
                itemClickListener.onItemClick(currentIndex % textList.size());
            }
        });
        return textView;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollHandler != null) {
            scrollHandler.removeCallbacksAndMessages(null);
        }
    }

    public VerticalScrollTextView(Context context) {
        this(context, null);
        this.context = context;
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Two placeholder entries make the list non-empty, so ticks change the text even if
        // setTextList is never called.
        textList = new ArrayList<>();
        this.context = context;
        textList.add("");
        textList.add("");
    }

    public void setAnimTime(long animTime) {
        setFactory(this);
        // animTime is also used as the pixel distance: 500 gives a slide in from 500 px below and
        // out to 500 px above, each lasting 500 ms.
        TranslateAnimation rIn = new TranslateAnimation(0, 0, animTime, 0);
        rIn.setDuration(animTime);
        rIn.setInterpolator(new AccelerateInterpolator());

        TranslateAnimation rOut = new TranslateAnimation(0, 0, 0, -animTime);
        rOut.setDuration(animTime);
        rOut.setInterpolator(new AccelerateInterpolator());

        setInAnimation(rIn);
        setOutAnimation(rOut);
    }


    public void setOnItemClickListener(OnItemClickListener itemOnClickListener) {
        this.itemClickListener = itemOnClickListener;
    }

    /**
     * textSize, padding, textColor
     */
    public void setText(float textSize, int verticalPadding, int textColor) {
        // Only stored here; the values reach the TextViews when makeView creates them.
        this.textSize = textSize;
        this.verticalPadding = verticalPadding;
        this.textColor = textColor;
    }


    public void setTextList(List<String> textList) {
        // The entries are copied into this view's own list. An empty list stops text changes, but
        // the ticks keep reposting.
        this.textList.clear();
        this.textList.addAll(textList);
        this.currentIndex = -1;
    }

    /**
     * @param textStillTime ms
     */
    public void setTextStillTime(long textStillTime) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, normally the main thread.
        scrollHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        if (textList.size() > 0) {
                            currentIndex++;
                            try {
                                String baseNameString = CoinUtils.randomString(3);
                                // The random string is reduced to its first and last characters
                                // around "**"; if it returned "abc", the line would show "a**c".
                                // Any exception here skips the update for that tick.
                                String nameString = baseNameString.substring(0, 1) + "**" + baseNameString.substring(baseNameString.length() - 1);
                                int random = new Random().nextInt(rewardAmounts.length);
                                setText(nameString + "  成功赚到 " + rewardAmounts[random] + " 元");
                            } catch (Exception e) {

                            }
                        }
                        // Posted even when the list is empty, so the loop keeps running until
                        // pauseScroll or stopScroll.
                        scrollHandler.sendEmptyMessageDelayed(0, textStillTime);
                        break;
                    case 1:
                        scrollHandler.removeMessages(0);
                        break;
                }
            }
        };
    }

    public void stopScroll() {
        if (scrollHandler != null) {
            scrollHandler.removeCallbacksAndMessages(null);
        }
    }

    public void startScroll() {
        // Each call starts another self-reposting chain, so calling it twice makes ticks arrive
        // twice as often.
        scrollHandler.sendEmptyMessage(0);
    }

    public void pauseScroll() {
        scrollHandler.sendEmptyMessage(1);
    }

    /**
     * An empty array makes nextInt throw; the catch above swallows it and no text is set.
     */
    public int[] rewardAmounts = new int[]{5, 5, 5, 5, 5};
}
