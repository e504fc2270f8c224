/*
 * Fills the pages of a video list from VideoListBean items, inflating every page from the same
 * layout. A full bind resets the page, then does one of two things. For an ad item it places the
 * ready-made ad view. For a video it shows the cover, feeds the control overlay and routes its
 * taps to the VideoActionListener. A bind with a payload only refreshes the follow button.
 * VideoHolder gives the list view the frame for the player surface and the cover to hide once
 * frames render.
 */
package com.bridato.banavideo.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bridato.banavideo.R;
import com.bridato.banavideo.video.bean.LittleMineVideoInfo;
import com.bridato.banavideo.video.player.ControllerView;
import com.bridato.banavideo.video.videolist.BaseVideoListAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

import app.core.common.video.listener.VideoControlListener;
import common.config.AdConfigManager;

/**
 * Video pages with the control overlay, and ad pages that show their ad view.
 */
public class LittleVideoListAdapter extends BaseVideoListAdapter {

    public interface VideoActionListener {
        void onCommentClick(String id, String userId, int count);

        void onShareClick(String url);

        void onUserClick(String userId);

        /** like is the state before the tap. */
        void onLikeClick(String id, boolean like, int position);

        void onFollowClick(String userId, int position);

        default void onVideoClick() {
        }

        default void onPlayPauseClick() {
        }
    }

    /**
     * Receives every tap from the pages. The click handlers call it without a null check, so it
     * must not be null.
     */
    public final VideoActionListener actionListener;

    public LittleVideoListAdapter(Context context, VideoActionListener listener) {
        super(context);
        actionListener = listener;
    }

    /**
     * viewType is ignored: ad and video pages share one layout and differ only in which child
     * views the bind shows.
     */
    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_little_video, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder baseHolder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full rebind. Any payload, whatever it holds, leads only to the
        // follow bind below.
        if (payloads.isEmpty()) {
            onBindViewHolder(baseHolder, position);
            return;
        }
        // A payload only brings a new follow state: the playing page keeps its cover and player.
        bindFollow((VideoHolder) baseHolder, (LittleMineVideoInfo.VideoListBean) list.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder baseHolder, int position) {
        super.onBindViewHolder(baseHolder, position);
        VideoHolder holder = (VideoHolder) baseHolder;
        LittleMineVideoInfo.VideoListBean bean = (LittleMineVideoInfo.VideoListBean) list.get(position);
        // Holders are reused for both kinds of page, so leftovers from the last bind are cleared
        // first: an ad view from an earlier ad page and the playback progress of an earlier video.
        holder.adContainer.setVisibility(View.GONE);
        holder.adContainer.removeAllViews();
        holder.adContent.removeAllViews();
        holder.progress.setProgress(0);
        // The position is read at tap time through getAdapterPosition rather than captured, since
        // load-more inserts can shift pages after binding. The like and follow taps below do the
        // same.
        holder.itemView.setOnClickListener(v -> {
            actionListener.onVideoClick();
            actionListener.onPlayPauseClick();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });

        if (bean.itemType == BaseVideoSourceModel.TYPE_AD) {
            holder.controller.setVisibility(View.GONE);
            holder.follow.setVisibility(View.GONE);
            holder.cover.setVisibility(View.GONE);
            holder.adContent.setVisibility(View.VISIBLE);
            if (bean.adView != null) {
                // A View can have only one parent and addView throws otherwise, so the ad view is
                // first taken out of whichever page held it before.
                if (bean.adView.getParent() != null) {
                    ((ViewGroup) bean.adView.getParent()).removeView(bean.adView);
                }
                holder.adContent.addView(bean.adView);
            }
            // Ad pages end here, with no controller listener or follow handler attached.
            return;
        }

        holder.adContent.setVisibility(View.GONE);
        holder.controller.setVisibility(View.VISIBLE);
        holder.cover.setVisibility(View.VISIBLE);
        Glide.with(context).load(bean.coverUrl).into(holder.cover);
        holder.controller.setVideoData(bean);
        holder.controller.setListener(new VideoControlListener() {
            @Override
            public void onAvatarClick() {
                actionListener.onUserClick(bean.author.userId);
            }

            @Override
            public void onLikeClick() {
                // bean.liked is read when tapped, and nothing here changes it. The next tap sends
                // the same value unless bean.liked is updated elsewhere.
                actionListener.onLikeClick(bean.articleId, bean.liked, holder.getAdapterPosition());
            }

            @Override
            public void onBackClick() {
            }

            @Override
            public void onCommentClick() {
                actionListener.onCommentClick(bean.articleId, bean.author.userId, bean.commentCount);
            }

            @Override
            public void onMoreClick() {
                actionListener.onShareClick(bean.coverUrl);
            }
        });
        holder.follow.setOnClickListener(v -> actionListener.onFollowClick(bean.author.userId, holder.getAdapterPosition()));
        bindFollow(holder, bean);
    }

    /**
     * The follow button shows on others' videos that the user does not follow yet.
     */
    public final void bindFollow(VideoHolder holder, LittleMineVideoInfo.VideoListBean bean) {
        // A bean without an author counts as the user's own, so its follow button stays hidden.
        // Example: author u1, an id of u2 from AdConfigManager, a video item and isFollow false
        // give VISIBLE. isFollow true, an ad item, or author u2 give GONE.
        boolean own = bean.author == null || AdConfigManager.getInstance().getUserId().equals(bean.author.userId);
        holder.follow.setVisibility(bean.itemType != BaseVideoSourceModel.TYPE_AD && !own && !bean.isFollow ? View.VISIBLE : View.GONE);
    }

    public static class VideoHolder extends BaseHolder {
        public final FrameLayout container;
        public final ImageView cover;
        public final FrameLayout adContent;
        public final FrameLayout adContainer;
        public final ControllerView controller;
        public final ImageView follow;
        public final android.widget.ProgressBar progress;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            // The item layout's root must be a FrameLayout, since it is cast here. It becomes the
            // frame the list view puts the player surface in.
            container = (FrameLayout) itemView;
            cover = itemView.findViewById(R.id.video_cover);
            adContent = itemView.findViewById(R.id.ll_ad_content);
            adContainer = itemView.findViewById(R.id.fl_ad_container);
            controller = itemView.findViewById(R.id.controller_view);
            follow = itemView.findViewById(R.id.iv_follow);
            progress = itemView.findViewById(R.id.play_progress);
        }

        /**
         * AlivcVideoListView adds its player surface at index 0 of this frame, behind the cover
         * and controls.
         */
        @Override
        public ViewGroup getContainerView() {
            return container;
        }

        /**
         * AlivcVideoListView hides this cover when the player renders its first frame; each full
         * video bind shows it again.
         */
        @Override
        public ImageView getCoverView() {
            return cover;
        }
    }
}
