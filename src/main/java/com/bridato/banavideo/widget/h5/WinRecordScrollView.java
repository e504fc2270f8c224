/*
 * A TextSwitcher ticker that shows one line at a time with an icon, sliding new lines in from
 * below and old ones out the top. Set styling with setText(float,int,int), then call setAnimTime,
 * which installs this view as the factory, and setTextStillTime, which creates the handler, before
 * startScrolling. Each handler tick increments index, shows a masked random string followed by a
 * random nameList entry, and reschedules itself. Clicks report index modulo textList size. Ticking
 * stops when messages are cleared on detach or by stopScrolling.
 */
package com.bridato.banavideo.widget.h5;

import android.content.Context;
import android.graphics.Color;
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

import com.bridato.banavideo.R;

import app.image.CoinUtils;
import app.widget.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WinRecordScrollView extends TextSwitcher implements ViewSwitcher.ViewFactory{
    public Context context;
    public float textSize = 12;
    public int padding = 16;
    public int textColor = Color.WHITE;
    public int index = -1;
    /**
     * Holds two empty placeholders after the two-argument constructor. index stays -1 until the
     * first tick.
     */
    public ArrayList<String> textList = new ArrayList<String>();
    public List<String> nameList = new ArrayList<>();
    public ItemClickListener itemClickListener;
    public Handler handler;

    public void setNameList(List<String> nameList)
    {
        this.nameList = nameList;
    }

    public WinRecordScrollView(Context context) {
        this(context, null);
        this.context = context;
    }

    public WinRecordScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The placeholders make textList non-empty, so ticks update the text even before
        // setTextList is called.
        textList.add("");
        textList.add("");
    }


    @Override
    public View makeView() {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setMaxLines(1);

        // Padding is in px on the left, top and bottom only. setTextSize(float) treats textSize as
        // sp.
        tv.setPadding(padding, padding, 0, padding);
        tv.setTextColor(textColor);
        tv.setTextSize(textSize);
        tv.setCompoundDrawablePadding(DensityUtils.dpToPx(8));
        tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_win_record, 0, 0, 0);

        tv.setClickable(true);
        tv.setOnClickListener(v -> {
            // Clicks are ignored before the first tick or when no listener is set. The modulo
            // keeps the index in range: index 5 with 2 texts reports 1.
            if(itemClickListener != null && textList.size() > 0 && index != -1)
            {
                itemClickListener.onItemClick(index % textList.size());
            }
        });
        return tv;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (handler != null) {
            // Clearing all messages breaks the self-rescheduling tick chain, so nothing runs after
            // detach.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setAnimTime(long time) {
        // setFactory makes the two switcher views immediately, so styling must be set beforehand.
        // A second call would add more than the two children ViewSwitcher allows.
        setFactory(this);
        TranslateAnimation ta = new TranslateAnimation(0.0f, 0.0f,
                time, 0.0f);
        ta.setDuration(time);
        ta.setInterpolator(new AccelerateInterpolator());
        TranslateAnimation ta2 = new TranslateAnimation(0.0f, 0.0f, 0.0f,
                -time);
        ta2.setDuration(time);
        ta2.setInterpolator(new AccelerateInterpolator());
        this.setInAnimation(ta);
        this.setOutAnimation(ta2);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * These values are read only in makeView, so they must be set before setAnimTime.
     */
    public void setText(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
    }

    /**
     * Resetting index to -1 makes clicks ignored until the next tick. An empty list stops text
     * updates but not the rescheduling.
     */
    public void setTextList(List<String> data) {
        textList.clear();
        textList.addAll(data);
        index = -1;
    }

    /**
     * textview停留的时间，字串循环的速度
     *
     * @param time 时间
     */
    public void setTextStillTime(final long time) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {


                switch (msg.what) {
                    case 0:
                        if (textList.size() > 0) {
                            index++;
                            try {
                                // Keeps the first and last characters with "**" between them, so
                                // "xyz" becomes "x**z".
                                String phone_endfix =  CoinUtils.randomString(3);
                                String phone_finish = phone_endfix.substring(0, 1)+ "**"+ phone_endfix.substring(phone_endfix.length() - 1);

                                if (nameList != null) {
                                    // If nameList is empty, nextInt(0) throws, the catch swallows
                                    // it and the text stays unchanged.
                                    int i = new Random().nextInt(nameList.size());
                                    WinRecordScrollView.this.setText(phone_finish + "  成功抽中了 " + nameList.get(i));
                                }
                            } catch (Exception ignored) {
                            }

                        }

                        // Reschedules after time ms whatever happened above, keeping the loop
                        // alive until its messages are removed.
                        handler.sendEmptyMessageDelayed(0, time);

                        break;
                    case 1:
                        // Drops only pending ticks, unlike stopScrolling, which clears every
                        // message.
                        handler.removeMessages(0);
                        break;
                }
            }
        };
    }

    public void startScrolling() {
        // Requires setTextStillTime first, because that creates handler. Each call starts another
        // tick chain, so calling it twice without stopScrolling doubles the rate.
        handler.sendEmptyMessage(0);
    }

    public interface ItemClickListener{
        void onItemClick(int index);
    }
    public void stopScrolling() {
        // The handler is kept, so startScrolling can resume afterwards.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
