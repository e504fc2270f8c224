/*
 * Shows the comment list in a bottom sheet dialog that opens fully expanded and closes by sliding
 * down or tapping close. initView reads the arguments, binds views, ties the title to the view
 * model's count and wires the sheet behaviour; initData then embeds a VideoCommentListFragment
 * using articleId and authorId, so it depends on initView having read them first. Both the add
 * button and reply taps from the embedded list open a BottomInputCommentFragment whose submitted
 * text goes to the shared CommentViewModel, with commentsLoaded true for a reply and false for a
 * new comment.
 */
package com.bridato.banavideo.ui.comment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridato.banavideo.R;
import com.bridato.banavideo.viewmodel.CommentViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorbero.base.mei.base.BaseDialog;

import adsdk.util.AdGuard;

public class SheetCommentListFragment extends BaseDialog {
    @BindView(R.id.flCommentList)
    public FrameLayout flCommentList;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivClose)
    public ImageView ivClose;
    @BindView(R.id.tvAddComment)
    public TextView tvAddComment;
    @BindView(R.id.viewLine)
    public View viewLine;

    public String articleId;
    public CommentViewModel viewModel;
    public String authorId;
    /**
     * Stays 0 when the caller passes no count.
     */
    public int commentNum = 0;

    public static SheetCommentListFragment newInstance(String articleId, String articleAuthorId, int commentNum) {
        Bundle bundle = new Bundle();
        SheetCommentListFragment fragment = new SheetCommentListFragment();
        bundle.putString("id", articleId);
        bundle.putString("authorId", articleAuthorId);
        bundle.putInt("commentNum", commentNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        VideoCommentListFragment videoCommentListFragment =
                VideoCommentListFragment.newInstance(this.articleId, this.authorId);
        // The reply target's id is passed to the input fragment, marking the text as a reply.
        videoCommentListFragment.setReplyIdListener(id -> {
            BottomInputCommentFragment bottomInputCommentFragment =
                    new BottomInputCommentFragment(id);
            bottomInputCommentFragment.setListener(s -> {
                viewModel.commentsLoaded = true;
                viewModel.setStringValue(s);
            });
            showOrAddActivityFragment(bottomInputCommentFragment);
        });

        showOrAddChildFragment(R.id.flCommentList,
                videoCommentListFragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_video_comment_list;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), R.style.CommentDialog);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("id")) {
                articleId = bundle.getString("id", "");
            }
            if (bundle.containsKey("authorId")) {
                authorId = bundle.getString("authorId", "");
            }
            if (bundle.containsKey("commentNum")) {
                commentNum = bundle.getInt("commentNum");
            }
        }

        ButterKnife.bind(this, getView());
        // The view model is scoped to this dialog fragment, so its input and title count share one
        // instance.
        viewModel = ViewModelProviders.of(this).get(CommentViewModel.class);
        // The title is rebuilt whenever the count changes; the argument value set next gives its
        // first text.
        viewModel.getIntLiveData().observeFromFragment(this, i ->
                tvTitle.setText(getString(R.string.comment_title, "" + i)));
        viewModel.setIntValue(commentNum);
        tvAddComment.setOnClickListener(v -> {
            BottomInputCommentFragment bottomInputCommentFragment =
                    new BottomInputCommentFragment();
            bottomInputCommentFragment.setListener(s -> {
                viewModel.commentsLoaded = false;
                viewModel.setStringValue(s);
            });

            showOrAddActivityFragment(bottomInputCommentFragment);
        });
        // init behavior
        BottomSheetBehavior<FrameLayout> behavior =
                BottomSheetBehavior.from(findView(R.id.flContainer));
        behavior.setPeekHeight(-1);
        behavior.setSkipCollapsed(false);
        behavior.setHideable(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The collapsed state is never kept: reaching it moves straight to hidden, and hidden
        // removes this fragment, so closing always takes both steps.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull final View bottomSheet,
                                final float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull final View bottomSheet,
                                       final int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    removeFragment(SheetCommentListFragment.this);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });
        ivClose.setOnClickListener(v -> {
            // Rapid repeat taps are ignored so the close sequence starts once.
            if (!AdGuard.isFastClick()) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        // A tap that reaches the root view itself takes the same close path as the close button.
        getView().setOnClickListener(v -> ivClose.performClick());
    }

    /**
     * Lets callers close the sheet through the same animated path.
     */
    public void close() {
        ivClose.performClick();
    }
}
