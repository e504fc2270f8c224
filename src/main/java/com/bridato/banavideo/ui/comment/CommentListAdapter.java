/*
 * Binds a flat list of comment entities into three row kinds (root comment, reply, and a "load
 * more replies" row), chosen by each entity's itemType. Root and reply rows share one binding
 * path: name, like count and icon, circular avatar, and body text with emotion spans, time and,
 * for replies only, the addressee. Every tap is forwarded to the OnCommentActionListener given at
 * construction, together with the row's adapter position, so the owning screen does the network
 * calls and list edits.
 */
package com.bridato.banavideo.ui.comment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.R;
import com.bridato.banavideo.ui.detail.entity.CommentItemEntity;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.image.CoinUtils;
import app.image.ImageOptions;

import java.util.ArrayList;

import sj.keyboard.emoji.common.QqUtils;

public class CommentListAdapter extends BaseMultiAdapter<CommentItemEntity>
        implements LoadMoreModule {
    public OnCommentActionListener listener;

    public CommentListAdapter(@NonNull OnCommentActionListener listener) {
        super(new ArrayList<>());
        this.listener = listener;
        // Types 0, 1 and 2 stand for root, reply and "more" rows; CommentListFragment sets
        // itemType to these same values when it builds or edits the list.
        addItemType(0, R.layout.item_comment);
        addItemType(1, R.layout.item_comment_sub);
        addItemType(2, R.layout.item_comment_more_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommentItemEntity item) {
        super.convert(helper, item);

        // Any other itemType gets only the base binding and no click handlers.
        switch (item.itemType) {
            case 0:
            case 1:
                helper.setText(R.id.tvName, getNonEmpty(item.doUserName))
                        .setText(R.id.tvLike, CoinUtils.formatCount(item.gives));

                TextView tvLike = helper.getView(R.id.tvLike);
                // The icon sits at the right edge, and the give flag picks selected or unselected;
                // toggleLike in the fragment flips that flag and then re-binds the row.
                tvLike.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        item.give ? R.mipmap.like_selected : R.mipmap.like_unselect, 0);

                ImageView ivAvatar = helper.getView(R.id.ivAvatar);
                Glide.with(helper.itemView.getContext())
                        .load(getNonEmpty(item.doUserHeaderUrl))
                        .apply(ImageOptions.circleOptions(160, 160))
                        .into(ivAvatar);

                TextView tvContent = helper.getView(R.id.tvContent);
                // Roots pass an empty addressee, while replies pass toUserName so the person being
                // answered shows beside the text.
                QqUtils.spannableCommentEmotion(tvContent, getNonEmpty(item.content),
                        CoinUtils.formatTime(item.createTime),
                        item.itemType == 0 ? "" : item.toUserName);

                ivAvatar.setOnClickListener(v -> listener.onUserClick(item.doUserId));
                // The position is read when the row is tapped, not when it is bound, so it stays
                // right after rows above are inserted or removed; isRootComment is true only for
                // itemType 0.
                helper.itemView.setOnClickListener(v -> listener.onReply(item.firstLevelId, item.doUserId, item.doUserName, item.itemType == 0, helper.getAdapterPosition()));
                helper.itemView.setOnLongClickListener(v -> {
                    listener.onLongPress(item.id, item.doUserId, helper.getAdapterPosition());
                    // Returning false leaves the long press unconsumed.
                    return false;
                });
                tvLike.setOnClickListener(v -> listener.onLike(item.id, helper.getAdapterPosition()));
                break;
            case 2:
                // morePage is the reply page to ask for next; insertReplies raises it after each
                // full page.
                helper.itemView.setOnClickListener(v ->
                        listener.loadReplies(item.id, item.morePage, helper.getAdapterPosition()));
                break;
        }
    }

    public interface OnCommentActionListener {
        void onUserClick(String userId);

        void onLike(String id, int adapterPosition);

        void onReply(String commentId, String userId, String userName,
                     boolean isRootComment, int adapterPosition);

        void onLongPress(String commentId, String userId, int adapterPosition);

        void loadReplies(String commentId, int page, int adapterPosition);
    }
}
