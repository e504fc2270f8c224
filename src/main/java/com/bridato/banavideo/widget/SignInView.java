/*
 * Draws a two-row sign-in board: a rounded background, a grey track that runs along the top row,
 * drops down and runs back along the bottom row, and a coloured overlay on it whose length depends
 * on signInDay and three animation fractions. init sizes everything from the display width and
 * density, builds the paints, decodes the bitmaps and starts progressAnimator. Its end listener
 * starts progress2Animator, and that one's end starts progress3Animator, so the overlay grows
 * right along the top, then down, then left along the bottom. onDraw also uses signInDay to colour
 * six daily stops on the top row and four reward stops below, and to swap their labels for "已签".
 * setSignInDay maps a raw day count onto the 0..10 scale that onDraw reads.
 */
package com.bridato.banavideo.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.bridato.banavideo.R;

public class SignInView extends View {
    public Paint trackPaint;
    public Paint dotPaint;
    public Paint iconPaint;
    public Paint textPaint;
    public Paint backgroundPaint;

    /**
     * Fraction of the top-row overlay; progress2 is the vertical drop and progress3 the leftward
     * bottom run, each animated over 0..1.
     */
    public float progress = 0;
    public float progress2 = 0;
    public float progress3 = 0;

    public ObjectAnimator progressAnimator;
    public ObjectAnimator progress2Animator;
    public ObjectAnimator progress3Animator;

    /**
     * Replaced in init by 44dp; it is both the left margin of the stops and startX.
     */
    public int sidePadding = 20;

    /**
     * init overwrites this with the display width in pixels, so the layout follows the display,
     * not the view's measured width.
     */
    public int screenWidth = 800; // 屏幕宽度
    /**
     * Never rescaled, so the top row sits 200 raw pixels down on every density.
     */
    public int trackY = 200; // 背景和线路的y坐标
    public int startX = 0;  // 红框左边开始的x坐标
    /**
     * Set in init to screenWidth minus startX on both sides.
     */
    public int contentWidth;  // 红框的宽度
    /**
     * Replaced in init by 130dp.
     */
    public int rowGap = 340; // 第一行和第二行距离

    public int animDuration = 2000;

    /**
     * pointValues and dayLabels are indexed together over the six top stops, left to right.
     */
    public String[] pointValues = { "50", "50", "50", "50", "50", "50"}; // 金额 1-6 天
    /**
     * Index 0..3 of rewardValues and rewardDayLabels maps to the bottom stops at everyDay times 1,
     * 2.8, 4.5 and 6, so the longest streak sits at the left end, where the overlay finishes.
     */
    public String[] rewardValues = { "5166", "2888", "1666", "288"}; // 金额 30,21,14,7 天
    public String[] dayLabels = { "1天", "2天", "3天", "4天", "5天", "6天"}; // 天  1-6 天
    public String[] rewardDayLabels = { "30天", "21天", "14天", "7天"}; // 天  30,21,14,7 天

    /**
     * badgeBitmap's height is also used as a vertical offset for the background and the bottom
     * labels.
     */
    public Bitmap badgeBitmap;
    public Bitmap badgeBitmap2;
    public Bitmap badgeBitmap3;
    public Bitmap firstIconBitmap;

    /**
     * Only this bitmap's size is used, as a hit rectangle anchored at the view's top-left corner.
     */
    public Bitmap touchAreaBitmap;
    public boolean touchInside = false;
    public int touchDownX, touchDownY;

    public SignInView(Context context) {
        // signInDay stays 0 here until setSignInDay is called.
        super(context, null);
        init();
    }

    public SignInView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The attribute is stored as is, without the mapping setSignInDay applies, so onDraw reads
        // it directly on its 0..10 scale.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeiSignInView);
        signInDay = typedArray.getInt(R.styleable.MeiSignInView_signInDay, 0);
        typedArray.recycle();
        init();
    }

    public SignInView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // This constructor reads no attributes, so signInDay starts at 0.
        super(context, attrs, defStyleAttr);
        init();
    }

    public float getProgress () {
        return progress;
    }
    public float getProgress2 () {
        return progress2;
    }
    public float getProgress3 () {
        return progress3;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 红框背景
        int top = trackY - badgeBitmap.getHeight() - dpToPx(getContext(), 48);
        int bottom = top + rowGap + badgeBitmap.getHeight() + dpToPx(getContext(), 96);
        RectF backgroundRect = new RectF(startX, top, startX + contentWidth, bottom);
        float radius = dpToPx(getContext(), 8);
        canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint);

        // The width inside both margins is split into seven slots. Example: 1080 px wide at
        // density 3 gives sidePadding 132 and (1080 - 264) / 7 = 116 by integer division, so the
        // top stops fall at x = 248, 364 … 828.
        int everyDay = (screenWidth - sidePadding * 2) / 7;

        // track background
        trackPaint.setColor(getResources().getColor(R.color.color_F3D4E2));
        Path pathV = new Path();
        // Using the example numbers, the grey path starts at 132 + 58 = 190 and runs right to 816
        // + 132 - 36 = 912.
        pathV.moveTo(startX + everyDay / 2, trackY);
        pathV.lineTo(contentWidth + sidePadding - dpToPx(getContext(), 12), trackY);
        pathV.rLineTo(0, rowGap);
        // It then drops rowGap and moves left 816 - 58 - 36 = 722 px, ending back at x = 190 under
        // its start.
        pathV.rLineTo(-(contentWidth - everyDay / 2 - dpToPx(getContext(), 12)), 0);
        canvas.drawPath(pathV, trackPaint);

        // signed-in progress
        trackPaint.setColor(getResources().getColor(R.color.color_E0125F));
        Path pathV2 = new Path();
        pathV2.moveTo(startX + everyDay / 2, trackY);
        // At full progress, day 1 ends one slot past the half-slot start: 190 + 116 = 306 in the
        // example.
        if (signInDay == 1) {
            pathV2.lineTo(sidePadding + everyDay / 2 + everyDay * progress, trackY);
        } else if (signInDay <= 6) {
            // The length is one slot per day plus 20 px, capped at screenWidth; day 3 in the
            // example gives 368, ending at 558. Days 0 and below also take this branch and draw a
            // 20 px stub at most.
            float endX = everyDay * signInDay + 20 > screenWidth ? screenWidth : everyDay * signInDay + 20;
            pathV2.lineTo(sidePadding + everyDay / 2 + endX * progress, trackY);
        } else {
            // For days 7 and up, the top run at full progress ends at 132 + 58 - 36 + 758 = 912,
            // the grey path's corner.
            pathV2.lineTo(sidePadding + everyDay / 2 -dpToPx(getContext(), 12) + (contentWidth - everyDay / 2) * progress, trackY);
            pathV2.rLineTo(0, rowGap * progress2);
            float endOffset;
            // Bottom-row length per mapped day, in slots: 1.5 for 7, 2.8 for 8, 4.5 for 9, and
            // nearly the whole row for 10. Any value above 10 gives 0, so no bottom segment is
            // drawn.
            switch (signInDay) {
                case 7:
                    endOffset = everyDay * 1.5f;
                    break;
                case 8:
                    endOffset = everyDay * 2.8f;
                    break;
                case 9:
                    endOffset = everyDay * 4.5f;
                    break;
                case 10:
                    endOffset = everyDay * 7 - everyDay / 2 - dpToPx(getContext(), 12);
                    break;
                default:
                    endOffset = 0;
                    break;
            }
            pathV2.rLineTo(-endOffset * progress3, 0);
        }
        canvas.drawPath(pathV2, trackPaint);

        // 上行
        for (int i = 0; i < 6; i ++) {
            // Six white dots of 7 px radius, one on each top stop.
            canvas.drawCircle( sidePadding + everyDay * (i + 1), trackY, 7, dotPaint);
        }

        //下行
        canvas.drawCircle( sidePadding + everyDay, trackY + rowGap, 7, dotPaint);
        canvas.drawCircle( sidePadding + everyDay * 2.8f, trackY + rowGap, 7, dotPaint);
        canvas.drawCircle( sidePadding + everyDay * 4.5f, trackY + rowGap, 7, dotPaint);
        canvas.drawCircle( sidePadding + everyDay * 6, trackY + rowGap, 7, dotPaint);

        // daily reward icons
        Bitmap render = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_signin_before,null);
        int verticalPadding = dpToPx(getContext(), 28);
        for (int i = 0; i < pointValues.length; i ++) {
            canvas.drawBitmap(render, sidePadding + everyDay * (i + 1) - render.getWidth() / 2, trackY - render.getHeight() - verticalPadding, iconPaint);
        }

        // 上行文字
        textPaint.setTextSize(dpToPx(getContext(), 12));
        for (int i = 0; i < pointValues.length; i ++) {
            // The first signInDay stops are highlighted: day 3 colours indexes 0..2, and day 6 or
            // more colours all six.
            textPaint.setColor(getResources().getColor(signInDay > i ? R.color.color_E0125F : R.color.color_999999));
            canvas.drawText(pointValues[i],sidePadding +  everyDay * (i + 1) - textPaint.measureText(pointValues[i]) / 2,
                    trackY - dpToPx(getContext(), 12), textPaint);
            // 下面文字
            String dayLabel = signInDay > i ? "已签" : dayLabels[i];
            canvas.drawText(dayLabel, sidePadding + everyDay * (i + 1) - textPaint.measureText(dayLabel) / 2,
                    trackY + dpToPx(getContext(), 30), textPaint);
        }

        // Reset to grey because the loop above leaves the last stop's colour. The bottom cases
        // switch to pink but never back, which holds because their thresholds fall (10, 9, 8, 7)
        // as the index rises: once one is reached, every later one is too.
        textPaint.setColor(getResources().getColor(R.color.color_999999));

        // 下行奖励
        for (int i = 0; i < rewardValues.length; i ++) {
            // Each case fixes one bottom stop's x position, its bitmap and the mapped day at which
            // its label becomes "已签" and its text turns pink.
            switch (i) {
                case 0:
                    if (signInDay >= 10) {
                        textPaint.setColor(getResources().getColor(R.color.color_E0125F));
                        canvas.drawText("已签", sidePadding + everyDay - textPaint.measureText("已签") / 2, rowGap + trackY + badgeBitmap.getHeight(), textPaint);
                    } else {
                        canvas.drawText(rewardDayLabels[i], sidePadding + everyDay - textPaint.measureText(rewardDayLabels[i]) / 2, rowGap + trackY + badgeBitmap.getHeight(), textPaint);
                    }

                    canvas.drawBitmap(firstIconBitmap, sidePadding + everyDay - firstIconBitmap.getWidth() / 2, rowGap + trackY - firstIconBitmap.getHeight() - dpToPx(getContext(), 28), iconPaint);
                    canvas.drawText(rewardValues[i], sidePadding + everyDay - textPaint.measureText(rewardValues[i]) / 2, rowGap + trackY - dpToPx(getContext(), 12), textPaint);
                    break;
                case 1:
                    if (signInDay >= 9) {
                        textPaint.setColor(getResources().getColor(R.color.color_E0125F));
                        canvas.drawText("已签", sidePadding +  everyDay * 2.8f - textPaint.measureText("已签") / 2, rowGap + trackY + badgeBitmap.getHeight(), textPaint);
                    } else {
                        canvas.drawText(rewardDayLabels[i], sidePadding +  everyDay * 2.8f - textPaint.measureText(rewardDayLabels[i]) / 2, rowGap + trackY + badgeBitmap.getHeight(), textPaint);
                    }
                    // badgeBitmap3 and badgeBitmap2 are decoded from the same resource, so the
                    // three right-hand rewards share one image.
                    canvas.drawBitmap(badgeBitmap3, sidePadding +  everyDay * 2.8f - badgeBitmap3.getWidth() / 2, rowGap + trackY - badgeBitmap3.getHeight() - dpToPx(getContext(), 28), iconPaint);
                    canvas.drawText(rewardValues[i], sidePadding +  everyDay * 2.8f - textPaint.measureText(rewardValues[i]) / 2, rowGap + trackY - dpToPx(getContext(), 12), textPaint);
                    break;
                case 2:
                    if (signInDay >= 8) {
                        textPaint.setColor(getResources().getColor(R.color.color_E0125F));
                        canvas.drawText("已签", sidePadding +  everyDay * 4.5f - textPaint.measureText("已签") / 2, rowGap + trackY + badgeBitmap.getHeight(), textPaint);
                    } else {
                        canvas.drawText(rewardDayLabels[i], sidePadding +  everyDay * 4.5f - textPaint.measureText(rewardDayLabels[i]) / 2, rowGap + trackY + badgeBitmap.getHeight(), textPaint);
                    }
                    canvas.drawBitmap(badgeBitmap2, sidePadding +  everyDay * 4.5f - badgeBitmap2.getWidth() / 2, rowGap + trackY - badgeBitmap2.getHeight() - dpToPx(getContext(), 28), iconPaint);
                    canvas.drawText(rewardValues[i], sidePadding +  everyDay * 4.5f - textPaint.measureText(rewardValues[i]) / 2, rowGap + trackY - dpToPx(getContext(), 12), textPaint);
                    break;
                case 3:
                    if (signInDay >= 7) {
                        textPaint.setColor(getResources().getColor(R.color.color_E0125F));
                        canvas.drawText("已签", sidePadding + everyDay * 6 - textPaint.measureText("已签") / 2, rowGap + trackY + badgeBitmap.getHeight(), textPaint);
                    } else {
                        canvas.drawText(rewardDayLabels[i], sidePadding + everyDay * 6 - textPaint.measureText(rewardDayLabels[i]) / 2, rowGap + trackY + badgeBitmap.getHeight(), textPaint);
                    }
                    canvas.drawBitmap(badgeBitmap2, sidePadding + everyDay * 6 - badgeBitmap2.getWidth() / 2, rowGap + trackY - badgeBitmap2.getHeight() - dpToPx(getContext(), 28), iconPaint);
                    canvas.drawText(rewardValues[i], sidePadding + everyDay * 6 - textPaint.measureText(rewardValues[i]) / 2, rowGap + trackY - dpToPx(getContext(), 12), textPaint);
                    break;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default measurement only; the drawing extents come from the display width and fixed
        // offsets, not from the size measured here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On down, the start point is recorded and checked against the
                // touchAreaBitmap-sized rectangle.
                touchDownX = (int) event.getX();
                touchDownY = (int) event.getY();

                Rect rect = new Rect( 0, 0, touchAreaBitmap.getWidth(), touchAreaBitmap.getHeight());
                touchInside = rect.contains(touchDownX, touchDownY);
                break;
            case MotionEvent.ACTION_UP:
                int touchUpX = (int) event.getX();
                int touchUpY = (int) event.getY();
                int dx = Math.abs(touchUpX - touchDownX);
                if (dx < 20) {
                    Math.abs(touchUpY - touchDownY);
                }
                // The state is cleared on every up, so touchInside is only true between a down and
                // its up.
                touchDownX = 0;
                touchDownY = 0;
                touchInside = false;
                break;
        }
        // Returning true for every action keeps the rest of the gesture, including ACTION_UP,
        // coming to this view.
        return true;
    }

    /**
     * ObjectAnimator finds setProgress, setProgress2 and setProgress3 by the property names given
     * in init, so renaming them stops the animation. Only this setter redraws; the other two rely
     * on their update listeners.
     */
    public void setProgress (float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgress2 (float progress2) {
        this.progress2 = progress2;
    }

    public void setProgress3 (float progress3) {
        this.progress3 = progress3;
    }

    public int signInDay;

    // sign in days
    public void setSignInDay(int day) {
        // Mapping: 7 or less is kept as is (including 0 and negatives), 8–13 → 7, 14–20 → 8, 21–28
        // → 9, 29–30 → 10. Above 30 keeps the old value but still redraws. Example: day 15 → 8,
        // which marks the "14天" and "7天" rewards as signed and draws 2.8 slots of the bottom row.
        if (day <= 7) {
            signInDay = day;
        } else if ((day >= 7) && (day < 14)) {
            signInDay = 7;
        } else if ((day >= 14) && (day < 21)) {
            signInDay = 8;
        } else if ((day >= 21) && (day < 29)) {
            signInDay = 9;
        } else if ((day >= 29) && (day <= 30)) {
            signInDay = 10;
        }
        invalidate();
    }

    public final void init() {
        // These dp sizes replace the field defaults; dpToPx needs a context, so they are set here
        // rather than in the declarations.
        rowGap = dpToPx(getContext(), 130);
        sidePadding = dpToPx(getContext(), 44);
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        startX = sidePadding;
        contentWidth = screenWidth - startX * 2;

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(getResources().getColor(R.color.color_FFFAF6));

        trackPaint = new Paint();
        dotPaint = new Paint();
        iconPaint = new Paint();
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);

        // Stroke width is 24 raw pixels; the round caps and joins round off the track's ends and
        // corners.
        trackPaint.setStrokeWidth(24);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setAntiAlias(true);
        trackPaint.setDither(true);
        trackPaint.setStrokeJoin(Paint.Join.ROUND);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        dotPaint.setStrokeWidth(5);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.parseColor("#FFFFFF"));

        // resource
        badgeBitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_signin_before,null);
        badgeBitmap2 = BitmapFactory.decodeResource(getResources(),R.mipmap.bar_icon,null);
        badgeBitmap3 = BitmapFactory.decodeResource(getResources(),R.mipmap.bar_icon,null);

        firstIconBitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_signin_third,null);
        touchAreaBitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.sign_in_icon);

        // The chain starts during construction, before layout, and runs from 0.05 so a stub shows
        // at once. Changing signInDay later does not restart it.
        progressAnimator = ObjectAnimator.ofFloat(this, "progress", 0.05f, 1);
        progressAnimator.setDuration(animDuration);
        progressAnimator.start();
        // progress2Animator and progress3Animator are not started here; the end listeners below
        // start them.
        progress2Animator = ObjectAnimator.ofFloat(this, "progress2", 0,1);
        progress2Animator.setDuration(animDuration);
        progress3Animator = ObjectAnimator.ofFloat(this, "progress3", 0,1);
        progress3Animator.setDuration(animDuration);

        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                // Checked when the first run ends, so a later setSignInDay does not start the next
                // stage. Day 6 also starts it, though onDraw only uses progress2 and progress3
                // from day 7 on.
                if (signInDay >= 6) {
                    progress2Animator.start();
                }
            }

            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {

            }
        });

        progress2Animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                if (signInDay >= 6) {
                    progress3Animator.start();
                }
            }

            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {

            }
        });

        // Copies the animated value and redraws on each frame, since setProgress2 itself does not
        // invalidate.
        progress2Animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                progress2 = (float) progress2Animator.getAnimatedValue();
                invalidate();
            }
        });

        progress3Animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                progress3 = (float) progress3Animator.getAnimatedValue();
                invalidate();
            }
        });
    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel: 12dp at density 2.75 is 33.0
        // + 0.5, which gives 33.
        int px = (int) (dp * metrics.density + 0.5f);
        return px;
    }


    public void setOnDialogListener(OnDialogListener listener) {
    }
    public interface OnDialogListener {
    }
}
