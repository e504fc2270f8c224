/*
 * Places bubble children on an ellipse around the centre of a square layout and bobs them up and
 * down endlessly. populateItems inflates bubbleCount bubbles, each with a shared bubble image, a
 * random circular avatar and a click that reports its position. onLayout positions every child,
 * stores its resting top in the view's tag and starts the animator. The animator's update listener
 * reads those tags as the base for each child's Y, so tags must be set by a layout pass before
 * bobbing applies.
 */
package com.bridato.banavideo.widget.h5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bridato.banavideo.R;

import app.helper.CacheStore;

import java.util.Random;

public class CarveUpGoldLayout extends FrameLayout
{
	/**
	 * Side length of each bubble in px, 80dp rounded (density 2 gives 160). It is used both for
	 * child LayoutParams and for positioning.
	 */
	public int itemSize;
	public ValueAnimator animator;
	/**
	 * Child 0 starts at 270°, where sin is -1 and cos is 0, putting it at the left edge and
	 * vertically centred. itemCount splits the circle into equal steps, 45° each for 8.
	 */
	public int angleOffset = 270;
	public int itemCount = 8;

	public int bubbleCount = CacheStore.CARVE_UP_ITEMS; //气泡数量

	public CarveUpGoldLayout(Context context)
	{
		this(context, null);
	}

	public CarveUpGoldLayout(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public CarveUpGoldLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		itemSize = (int)(getResources().getDisplayMetrics().density * 80 + 0.5F);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// The width spec is passed for both dimensions, so the layout is square and its own height
		// spec is ignored.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		// 360 / itemCount is integer division before widening: 8 gives 45, and 7 would give 51
		// rather than 51.43.
		double deltaValue = 360 / itemCount;

		// halfWidth serves both as the horizontal radius and as the left edge of a centred child.
		// needSubY is the vertical radius, half the height minus one full itemSize.
		int halfWidth = getWidth() / 2 - itemSize / 2;
		int needSubY = getHeight() / 2 - itemSize;

		for(int i = 0; i < getChildCount(); i++){
			int angle = (int)(deltaValue * i);

			int absX = (int)Math.round(Math.sin(Math.toRadians(angleOffset + angle)) * halfWidth);
			int absY = (int)Math.round(Math.cos(Math.toRadians(angleOffset + angle)) * needSubY);

			// Each inner ternary has identical branches, so left reduces to halfWidth + absX and
			// top to needSubY - absY. For i = 2 (360°): absX = 0, absY = needSubY, giving the top
			// centre. For i = 6 (540°): absY = -needSubY, giving top = 2 * needSubY, the bottom
			// centre.
			int left1 = absX >= 0 ? absY < 0 ? halfWidth + absX : halfWidth + absX
						: absY < 0 ? halfWidth - Math.abs(absX) : halfWidth - Math.abs(absX);

			int top1 = absX >= 0 ? absY < 0 ? needSubY + Math.abs(absY) : needSubY - Math.abs(absY)
					: absY < 0 ? needSubY + Math.abs(absY) : needSubY - Math.abs(absY);

			getChildAt(i).layout(left1, top1, itemSize + left1, itemSize + top1);
			// The resting top is kept as an Integer tag. The animator adds its offset to it, and
			// it skips children that have no tag.
			getChildAt(i).setTag(top1);
		}

		// Repeated layout passes do not restart the motion, because startAnimation returns while
		// the animator is running.
		startAnimation();
	}

	public final void startAnimation()
	{
		if(animator != null && animator.isRunning())
		{
			return;
		}

		animator = ValueAnimator.ofFloat(0.0F, 1.0F);
		animator.setDuration(2000);
		animator.setInterpolator(new LinearInterpolator());
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setRepeatMode(ValueAnimator.REVERSE);
		animator.addUpdateListener(animation -> {
			// The offset sweeps from 0 to itemSize / 6 and back over 2 s each way. With itemSize
			// 160 the peak is about 26.7 px.
			float offset = ((float)animation.getAnimatedValue()) * itemSize / 6;

			for(int i = 0; i < getChildCount(); i++)
			{
				View view = getChildAt(i);
				if(null == view.getTag()) continue;

				// Children 0, 1 and 4 move opposite to the rest, so they bob out of phase with
				// their neighbours.
				float itemOffset = i == 0 || i == 1 || i == 4 ? -offset : offset;
				view.setY((int)view.getTag() + itemOffset);
			}

		});
		animator.addListener(new AnimatorListenerAdapter()
		{
			@Override public void onAnimationRepeat(Animator animation)
			{
				super.onAnimationRepeat(animation);
			}
		});
		animator.setStartDelay(400);
		animator.start();
	}

	public void stopAnimation()
	{
		if(animator != null && animator.isRunning())
		{
			// After end() isRunning is false, so the next startAnimation builds a fresh animator.
			animator.end();
		}
	}

	public void populateItems(ItemClickListener itemClickListener)
	{
		// Old bubbles are cleared so repeated calls do not stack. The new views carry no tag, so
		// they stay still until the next layout pass.
		removeAllViews();
		for(int i = 0; i < bubbleCount; i++)
		{
			View itemView = View.inflate(getContext(), R.layout.layout_item_gold_bubble, null);
			addView(itemView, new LayoutParams(itemSize, itemSize));

			AppCompatImageView bubbleView = itemView.findViewById(R.id.carve_up_bubble);
			Glide.with(getContext()).load("http://cdn.example/h5_crave_up_gold_bubble.png").into(bubbleView);

			AppCompatImageView iconView = itemView.findViewById(R.id.carve_up_avatar);
			// nextInt(10) gives 0 to 9, making the suffix range 00 to 09. A failed load falls back
			// to the logo.
			int avatarIndex = new Random().nextInt(10);
			Glide.with(getContext()).load("http://cdn.example/h5_t_avatar_0" + avatarIndex + ".jpg")
					.transform(new CircleCrop()).error(R.mipmap.ic_xiaoba_logo).into(iconView);

			final int index = i;
			// The listener receives the bubble's position, 0 to bubbleCount - 1. It is invoked
			// without a null check.
			itemView.setOnClickListener(v -> itemClickListener.onItemClick(index));
		}
	}

	public interface ItemClickListener{
		void onItemClick(int index);
	}

}
