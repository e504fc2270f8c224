/*
 * Binds DetailFragment's view fields by id from the given root view and clears them on unbind. The
 * constructor fills each field with findRequiredViewAsType, which throws when an id is missing or
 * has another type. unbind nulls every field and the stored fragment, so a second call throws.
 */
package com.bridato.banavideo.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bridato.banavideo.R;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

import butterknife.internal.Utils;

public class DetailFragment_ViewBinding implements Unbinder{

	/**
	 * Non-null while bound; unbind treats null as the already-cleared marker.
	 */
	public DetailFragment fragment;

	/**
	 * Must run on the UI thread; view is the root in which every id is looked up.
	 */
	@UiThread
	public DetailFragment_ViewBinding(DetailFragment mainFragment, View view) {
		this.fragment = mainFragment;
		mainFragment.behaviorLayout = Utils.findRequiredViewAsType(view, R.id.behavior_layout, "field 'behaviorLayout'", RelativeLayout.class);
		mainFragment.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
		mainFragment.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
		mainFragment.ivAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
		mainFragment.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
		mainFragment.headerLayout = Utils.findRequiredViewAsType(view, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
		mainFragment.tvShare = Utils.findRequiredViewAsType(view, R.id.tv_share, "field 'tvShare'", TextView.class);
		mainFragment.tvCommentNum = Utils.findRequiredViewAsType(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
		mainFragment.tvLike = Utils.findRequiredViewAsType(view, R.id.tv_like, "field 'tvLike'", RadiusTextView.class);
		mainFragment.bottomLayout = Utils.findRequiredViewAsType(view, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
		mainFragment.tvBottomComment = Utils.findRequiredViewAsType(view, R.id.tv_bottom_comment, "field 'tvBottomComment'", RadiusTextView.class);
	}

	/**
	 * Subclasses overriding unbind must call super.
	 */
	@CallSuper
	@Override
	public void unbind() {
		DetailFragment mainFragment = this.fragment;
		if (mainFragment == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			// Cleared before the fields, so any repeated call reaches the exception above.
			this.fragment = null;
			mainFragment.behaviorLayout = null;
			mainFragment.recycler = null;
			mainFragment.ivBack = null;
			mainFragment.ivAvatar = null;
			mainFragment.tvName = null;
			mainFragment.headerLayout = null;
			mainFragment.tvShare = null;
			mainFragment.tvCommentNum = null;
			mainFragment.tvLike = null;
			mainFragment.bottomLayout = null;
			mainFragment.tvBottomComment = null;
		}
	}
}
