/*
 * Shows an activity-points bar with four reward boxes at thresholds 0, 35, 60 and 100. The
 * constructor builds the boxes, and onLayout spreads them along the line at those fractions.
 * onDraw paints a grey track and an orange fill proportional to progress. setProgress clamps the
 * value, shows a "points still needed" hint on the first box not yet reached, and calls animateBox
 * for each reached box. animateBox marks a box as clickable and stores its looping AnimatorSet as
 * the icon view's tag, which the click handler, refreshRewardStates and onDetachedFromWindow end.
 */
package com.bridato.banavideo.widget.task;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.helper.TaskStateManager;

import com.bridato.banavideo.R;

public class TaskActiveRewardLayout extends FrameLayout {

    /**
     * Pixel length of the progress track: screen width minus 86dp, computed once at construction.
     */
    public int lineWidth;
    public Paint linePaint;
    /**
     * Decoded only for its width, which offsets the line start and every box position.
     */
    public Bitmap iconBitmap;
    /**
     * Kept within 0..100 by setProgress, and drives both the fill length and which boxes are
     * unlocked.
     */
    public int progress = 0;

    public OnBoxClickListener boxClickListener;

    public TaskActiveRewardLayout(Context context) {
        this(context, null);
    }

    public TaskActiveRewardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskActiveRewardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; without this call the progress line would never be
        // painted.
        setWillNotDraw(false);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor("#eeeff0"));
        linePaint.setStrokeWidth(dpToPx(getContext(), 8));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        lineWidth = getScreenWidth(context) - dpToPx(context, 86);
        iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.box_free1);

        populateBoxes();
    }

    public final void populateBoxes() {
        removeAllViews();
        // Child indexes 0..3 match the thresholds, and layout and progress logic address boxes by
        // these indexes, so the order of addView matters.
        for (int i = 0; i<4; i++) {
            View view = View.inflate(getContext(), R.layout.layout_task_active_reward_box, null);
            view.setTag(R.id.task_item_position, i);
            view.setLayoutParams(new ViewGroup.LayoutParams(dpToPx(getContext(), 80), ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView iconIv = view.findViewById(R.id.task_gift_icon_iv);
            TextView stateTv = view.findViewById(R.id.task_gift_state_tv);
            TextView hintTv =  view.findViewById(R.id.task_gift_progress_hint_tv);
            ImageView hintIv = view.findViewById(R.id.task_gift_progress_hint_iv);
            stateTv.getPaint().setFakeBoldText(true);
            // Each box's state label starts as its threshold value, shown until animateBox
            // replaces it with a claim state.
            if (i == 0) {
                iconIv.setImageResource(R.drawable.box_free1);
                stateTv.setText("0");
            } else if (i == 1) {
                iconIv.setImageResource(R.drawable.box_box1);
                stateTv.setText("35");
            } else if (i == 2) {
                iconIv.setImageResource(R.drawable.box_box11);
                stateTv.setText("60");
            } else if (i == 3) {
                iconIv.setImageResource(R.drawable.box_star);
                stateTv.setText("100");
            }
            // Clicks are ignored until animateBox has set task_item_tag on the box. After that, a
            // click ends the box's animation and reports the index stored under
            // task_item_position.
            view.setOnClickListener(v -> {
                if (v.getTag(R.id.task_item_tag)==null){
                    return;
                }
                v.setTag("box");
                View iconIvIn = v.findViewById(R.id.task_gift_icon_iv);
                Object tagObj = iconIvIn.getTag();
                if (tagObj != null) {
                    ((AnimatorSet) tagObj).end();
                }

                if (boxClickListener != null) {
                    Object positionObj = v.getTag(R.id.task_item_position);
                    if (positionObj != null && positionObj instanceof Integer) {
                        boxClickListener.onBoxClick(((Integer) positionObj).intValue());
                    }
                }
            });
            addView(view);
        }
    }

    /**
     * Ends the looping AnimatorSet kept on each box icon. This runs on detach so the infinitely
     * repeating animators stop with the view.
     */
    public void stopAnimations() {
        for (int i=0; i<getChildCount(); i++) {
            View view = getChildAt(i);
            View child = view.findViewById(R.id.task_gift_icon_iv);
            Object tagObj = child.getTag();
            if (child != null && tagObj != null && tagObj instanceof AnimatorSet) {
                ((AnimatorSet) tagObj).end();
            }
        }
    }

    /**
     * Walks boxes 1 to 3 in order and stops at the first threshold not reached, since thresholds
     * rise. With progress 70, boxes 1 and 2 are refreshed and the loop breaks at box 3. Box 0 is
     * never touched.
     */
    public void refreshRewardStates() {
        for (int i=1; i<getChildCount(); i++) {
            if (i == 1 && progress < 35) {
                break;
            }
            if (i == 2 && progress < 60) {
                break;
            }
            if (i == 3 && progress < 100) {
                break;
            }
            View view = getChildAt(i);
            TextView stateTv = view.findViewById(R.id.task_gift_state_tv);
            if (stateTv != null) {
                boolean received = TaskStateManager.getInstance().isActivityRewardReceived(getContext(), i);
                stateTv.setText(received ? "已领取" : "开宝箱");
                stateTv.setBackgroundResource(received ? 0 : R.drawable.ic_task_current_day);
                View child = view.findViewById(R.id.task_gift_icon_iv);
                Object tagObj = child.getTag();
                if (received && tagObj != null && tagObj instanceof AnimatorSet) {
                    ((AnimatorSet) tagObj).end();
                }
            }
        }
    }

    /**
     * Ends any earlier set on the icon before making a new one, so repeated setProgress calls do
     * not stack animations. The set starts only for an unclaimed reward; a claimed box still
     * becomes clickable and shows the claimed label.
     */
    public final void animateBox(int index) {
        if (getChildCount() > index) {
            boolean received = TaskStateManager.getInstance().isActivityRewardReceived(getContext(), index);
            View view = getChildAt(index);
            view.setTag(R.id.task_item_tag, "click");
            ImageView iconIv = view.findViewById(R.id.task_gift_icon_iv);
            TextView stateTv = view.findViewById(R.id.task_gift_state_tv);
            // Four evenly spaced keyframes over 2000ms: the icon grows to 1.2 in the first third,
            // holds, then snaps back to 1.0 when the animation repeats.
            ObjectAnimator alphaAnimatorX = ObjectAnimator.ofFloat(iconIv, "scaleX", 1.0f, 1.2f, 1.2f, 1.2f);
            ObjectAnimator alphaAnimatorY = ObjectAnimator.ofFloat(iconIv, "scaleY", 1.0f, 1.2f, 1.2f, 1.2f);
            alphaAnimatorX.setDuration(2000);
            alphaAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimatorY.setDuration(2000);
            alphaAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
            // Eighteen values give seventeen steps of about 118ms each. The icon rests for the
            // first seven steps, about 0.8s, then swings between +15 and -15 degrees for the rest
            // of the cycle.
            ObjectAnimator alphaAnimator1 = ObjectAnimator.ofFloat(iconIv, "rotation", 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 15.0f, 0.0f, -15.0f, 0.0f, 15.0f, 0.0f, -15.0f, 0.0f, 15.0f, 0.0f);
            alphaAnimator1.setDuration(2000);
            alphaAnimator1.setRepeatCount(ObjectAnimator.INFINITE);


            Object oldSet = iconIv.getTag();
            if (oldSet instanceof AnimatorSet) {
                ((AnimatorSet) oldSet).end();
            }
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(alphaAnimatorX, alphaAnimatorY, alphaAnimator1);
            if (!received) {
                animatorSet.start();
            } else {
                animatorSet.end();
            }
            // Stored so that stopAnimations, refreshRewardStates and the click handler can end
            // this set later.
            iconIv.setTag(animatorSet);

            stateTv.getPaint().setFakeBoldText(false);
            stateTv.setBackgroundResource(received ? 0 : R.drawable.ic_task_current_day);
            stateTv.setTextColor(Color.parseColor("#da9122"));
            stateTv.setText(received ? "已领取" : "开宝箱");
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDetachedFromWindow() {
        stopAnimations();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line starts half a bitmap width plus 12dp from the left and runs at vertical centre.
        // With progress 50, the orange part ends at startX + 0.5 * lineWidth.
        int startX = iconBitmap.getWidth()/2 + dpToPx(getContext(), 12);
        linePaint.setColor(Color.parseColor("#eeeff0"));
        canvas.drawLine(startX, getHeight()/2, startX + lineWidth, getHeight()/2, linePaint);
        // Zero progress skips the fill, since a zero-length line with round caps would still show
        // an orange dot.
        if (progress != 0) {
            linePaint.setColor(Color.parseColor("#F77F29"));
            canvas.drawLine(startX, getHeight()/2, startX+(progress/100f)*lineWidth, getHeight()/2, linePaint);
        }
    }

    /**
     * Boxes are 80dp wide, so subtracting 40dp puts each box's centre at its fraction of lineWidth
     * plus the bitmap width. With lineWidth 1000px, box 1's centre lands at 350px plus the bitmap
     * width. Box 0 is pushed left by the bitmap width minus 6dp.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildAt(0) != null) {
            getChildAt(0).setX(-iconBitmap.getWidth() + dpToPx(getContext(), 6));
        }
        int leftMargin1 = (int)(lineWidth * 0.35f) - dpToPx(getContext(), 40) + iconBitmap.getWidth();
        if (getChildAt(1) != null) {
            getChildAt(1).setX(leftMargin1);
        }
        int leftMargin2 = (int)(lineWidth * 0.6f) - dpToPx(getContext(), 40) + iconBitmap.getWidth();
        if (getChildAt(2) != null) {
            getChildAt(2).setX(leftMargin2);
        }
        int leftMargin3 = lineWidth - dpToPx(getContext(), 40) + iconBitmap.getWidth();
        if (getChildAt(3) != null) {
            getChildAt(3).setX(leftMargin3);
        }
    }

    /**
     * Clamps out-of-range input, so -5 becomes 0 and 130 becomes 100. It then hides every hint and
     * shows only the first unreached box's gap. With 40, box 2 shows a gap of 20, and box 1 is
     * animated.
     */
    public void setProgress(int progress) {
        if (progress <= 0) {
            progress = 0;
        }
        if (progress >= 100) {
            progress = 100;
        }
        this.progress = progress;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).findViewById(R.id.task_gift_progress_hint_tv).setVisibility(View.GONE);
            getChildAt(i).findViewById(R.id.task_gift_progress_hint_iv).setVisibility(View.GONE);
        }
        if (progress < 35) {
            showNeededHint(1, 35 - progress);
        } else if (progress < 60) {
            showNeededHint(2, 60 - progress);
        } else if (progress < 100) {
            showNeededHint(3, 100 - progress);
        }
        if (progress >= 35) {
            animateBox(1);
        }
        if (progress >= 60) {
            animateBox(2);
        }
        if (progress >= 100) {
            animateBox(3);
        }
        requestLayout();
    }

    /**
     * Index must be a child that exists; a larger index is silently ignored.
     */
    public final void showNeededHint(int index, int needed) {
        if (getChildCount() > index) {
            View view = getChildAt(index);
            TextView hintTv =  view.findViewById(R.id.task_gift_progress_hint_tv);
            ImageView hintIv = view.findViewById(R.id.task_gift_progress_hint_iv);
            hintTv.setVisibility(View.VISIBLE);
            hintIv.setVisibility(View.VISIBLE);
            hintTv.setText("还差" + needed + "活跃");
        }
    }

    /**
     * Pixel width of the default display, read through the older WindowManager display API.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }


    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75, 3.5dp gives 9.625
     * + 0.5 = 10.125, so 10px.
     */
    public static int dpToPx(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dipValue * density + 0.5f);
    }

    public void setOnItemClickListener(OnBoxClickListener listener) {
        boxClickListener = listener;
    }

    /**
     * Receives the index, 0 to 3, of a box clicked after animateBox has enabled it.
     */
    public interface OnBoxClickListener {
        void onBoxClick(int index);
    }
}
