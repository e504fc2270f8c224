/*
 * One wheel segment. It inflates a name label and an icon into itself, and setAttribute fills them
 * from a TurnTableEntity. TurnTableLayout creates and rotates these items.
 */
package com.bridato.banavideo.widget.h5;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.TurnTableEntity;

public class TurnTableItem extends RelativeLayout
{
	public TextView nameView;
	public ImageView iconView;

	public TurnTableItem(Context context)
	{
		this(context, null);
	}

	public TurnTableItem(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public TurnTableItem(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		inflate(context, R.layout.layout_item_current_treasure_turntable, this);
		nameView = findViewById(R.id.tt_name);
		iconView = findViewById(R.id.tt_icon);
	}

	/**
	 * Converts dp to px with +0.5 then truncation. At density 1.5, 8dp gives 12.5, which becomes
	 * 12.
	 */
	public final int dpToPx(float dp)
	{
		int px = (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5F);
		return px;
	}

	public void setAttribute(TurnTableEntity turnTableEntity){
		// A null or empty name shows as blank text.
		nameView.setText(TextUtils.isEmpty(turnTableEntity.name) ? "" : turnTableEntity.name);

		Glide.with(getContext()).load(turnTableEntity.url).into(iconView);

		// Luck-bag icons are inset 8dp on every side. Other entries set padding to 0 explicitly,
		// overriding any padding from the inflated layout.
		int padding = turnTableEntity.isLuckBag ? dpToPx(8) : 0;

		iconView.setPadding(padding, padding, padding, padding);

	}
}
