/*
 * A six-segment prize wheel that turns by rotating itself. setEntities builds six TurnTableItem
 * children, each counter-rotated by its 60° slot. spin animates the rotation to a multiple of 60°
 * derived from a random offset and adjusted by CacheStore's throw count. When the animation ends,
 * spin maps the resting angle to a segment, reports that entity and saves its coins if it is gold.
 * stopSpin cancels the animation, and the cancelled flag suppresses the payout.
 */
package com.bridato.banavideo.widget.h5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bridato.banavideo.entity.TurnTableEntity;

import app.config.ApiService;
import app.helper.CacheStore;

import java.util.List;
import java.util.Random;

public class TurnTableLayout extends FrameLayout
{
	public ValueAnimator animator;
	public List<TurnTableEntity> entities;

	public TurnTableLayout(@NonNull Context context) {
		this(context, null);
	}

	public TurnTableLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TurnTableLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// FrameLayout skips onDraw by default, and this call enables it.
		setWillNotDraw(false);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The width spec is used for both dimensions, making the wheel square.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);

	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * Reset at every spin and set on cancel. cancel() also fires onAnimationEnd, so this flag is
	 * what stops an award.
	 */
	public boolean cancelled = false;

	public void setEntities(List<TurnTableEntity> entities){

		// A null or empty list leaves the previous entities and children untouched.
		if(entities == null || entities.isEmpty()) return;

		this.entities = entities;

		removeAllViews();
		// Six children are always created. Slots at or beyond entities.size() are never filled.
		for(int i = 0; i < 6; i++)
		{
			int angle = i * 60;
			TurnTableItem itemView = new TurnTableItem(getContext());

			if(i < entities.size())
			{
				itemView.setAttribute(entities.get(i));
			}

			// Item i is rotated by -i * 60, giving 0, -60, …, -300.
			itemView.setRotation(-angle);

			addView(itemView);
		}
	}

	public void spin(PrizeListener prizeListener)
	{
		if(animator != null && animator.isRunning())
		{
			return;
		}

		cancelled = false;

		// 4320° is 12 full turns. The offset is 0 to 6 slots, and 360 lands on the same segment as
		// 0.
		int rounds = 4320;
		int offset = new Random().nextInt(7) * 60;

		int finalRotation = (int)(getRotation() + rounds + offset);

		// Starting at rotation 0 with offset 120, finalRotation = 4440, and 4440 % 360 = 120, so
		// the index is 2.
		int orientationIndex = (finalRotation % 360) / 60;

		CacheStore.getInstance();
		int throw_count = CacheStore.getThrowCount();
		// Landing on segment 2 adds 60, moving the wheel to segment 3, unless the throw count is a
		// multiple of 888. Segment 1 adds 120 unless the count is a multiple of 100, and segment 4
		// adds 60 unless it is a multiple of 50. For example, index 2 with a count of 5 gives
		// 4500, which rests on segment 3.
		if(orientationIndex == 2)
		{
			if(throw_count % 888 != 0)
			{
				finalRotation += 60;
			}
		} else if(orientationIndex == 1)
		{
			if(throw_count % 100 != 0)
			{
				finalRotation += 120;
			}
		} else if(orientationIndex == 4)
		{
			if(throw_count % 50 != 0)
			{
				finalRotation += 60;
			}
		}


		// Snaps down to a multiple of 60. This matters when a cancelled spin left a fractional
		// rotation: 37.5 + 4320 truncates to 4357, which snaps to 4320.
		finalRotation = (finalRotation % 60) != 0 ? (finalRotation / 60) * 60 : finalRotation;

		// Animates to an absolute angle, so the view's rotation keeps growing across spins.
		animator = ValueAnimator.ofFloat(getRotation(), finalRotation);
		animator.setDuration(8000);
		animator.addUpdateListener(animation -> {
			float value = (float)animation.getAnimatedValue();
			setRotation(value);
		});
		animator.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationCancel(Animator animation)
			{
				super.onAnimationCancel(animation);
				cancelled = true;
			}

			@Override
			public void onAnimationEnd(Animator animation)
			{
				super.onAnimationEnd(animation);
				if(cancelled) return;
				// The resting angle picks the segment: 4500 % 360 = 180, and 180 / 60 = 3.
				int index = ((int)getRotation() % 360) / 60;

				// With fewer than six entities, landing on an unfilled slot awards nothing.
				if(index >= 0 && index < entities.size())
				{
					TurnTableEntity prize = entities.get(index);

					prizeListener.onPrizeWon(prize);

					if(prize.isGold())
					{
						// The listener is told first, then gold prizes are saved through
						// ApiService.
						ApiService.getInstance().saveCoin(prize.gold);
					}else{
						prize.isMoney();
					}
				}
			}
		});
		animator.setInterpolator(new DecelerateInterpolator());
		animator.start();

	}

	public void stopSpin(){
		if(animator != null && animator.isRunning())
		{
			// cancel() fires onAnimationCancel before onAnimationEnd, so cancelled is already true
			// when the end check runs.
			animator.cancel();
		}
	}
	public interface PrizeListener{
		void onPrizeWon(TurnTableEntity prizeWon);
	}

}
