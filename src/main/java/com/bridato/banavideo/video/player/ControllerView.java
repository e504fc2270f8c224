/*
 * Overlay drawn over one playing video: it inflates the controls layout, forwards taps to a
 * VideoControlListener and fills its labels from a video bean. The constructor inflates the
 * layout, wires the click targets and starts the disc rotation, all before any data arrives.
 * setVideoData binds one bean and resets the like animation, icon colour and the more button. A
 * tap on the like area first checks login, then notifies the listener and flips the bean's liked
 * flag locally, so setVideoData has to run before the first like tap.
 */
package com.bridato.banavideo.video.player;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.aliyun.svideo.base.widget.MarqueeText;
import com.bumptech.glide.Glide;
import com.dorbero.base.mei.widget.circular.CircleImageView;
import com.bridato.banavideo.R;
import com.bridato.banavideo.video.bean.LittleMineVideoInfo;

import app.config.Router;
import app.image.ImageOptions;
import app.ui.util.NumberFormatter;
import app.core.common.video.listener.VideoControlListener;
import common.config.AdConfigManager;

public class ControllerView extends RelativeLayout implements View.OnClickListener {

    /**
     * Set by setVideoData; toggleLike flips its liked field in place, so the bean itself carries
     * the local like state.
     */
    public LittleMineVideoInfo.VideoListBean video; // 视频数据

    public FrameLayout contentContainer;
    public CircleImageView avatarView;
    public TextView authorNameView;
    public TextView descriptionView;
    public IconFontTextView likeIcon;
    public TextView likeCountView;
    public TextView commentCountView;
    public LottieAnimationView likeAnimation;
    public RelativeLayout likeContainer;
    public IconFontTextView backButton;
    public IconFontTextView commentButton;

    public ImageView moreButton;

    public MarqueeText marqueeTextView;
    public RelativeLayout musicDiscLayout; // 旋转的唱片底座

    /**
     * Stays null until setListener; while null, onClick returns at once, so not even the login
     * check for likes runs.
     */
    public VideoControlListener listener;

    public ControllerView(Context context) {
        this(context, null);
    }

    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Called from the constructor; inflating with this as the root attaches the layout's children
     * directly to this RelativeLayout, so the findViewById lookups search them.
     */
    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_used_for_play_controller, this);

        marqueeTextView = view.findViewById(R.id.tv_music_content);
        descriptionView = view.findViewById(R.id.tv_description);
        avatarView = view.findViewById(R.id.iv_avatar);
        likeIcon = view.findViewById(R.id.iv_like);
        likeAnimation = view.findViewById(R.id.lav_like);
        likeContainer = view.findViewById(R.id.likeContainer);
        likeCountView = view.findViewById(R.id.tv_start_count);
        commentCountView = view.findViewById(R.id.tv_commentcount);
        backButton = view.findViewById(R.id.backButton);
        commentButton = view.findViewById(R.id.tv_comment_logo);
        ImageView iconView = view.findViewById(R.id.iv_record);
        moreButton = view.findViewById(R.id.tv_more_logo);
        musicDiscLayout = view.findViewById(R.id.musicDiscLayout);
        authorNameView = view.findViewById(R.id.tv_follow_author);
        CircleImageView smallAvatarView = view.findViewById(R.id.iv_head_anim);
        TextView labelView = view.findViewById(R.id.tv_sharecount);
        contentContainer = view.findViewById(R.id.flKeyboardHasOpen);

        // 设置点击监听
        avatarView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        likeContainer.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        // The disc starts spinning at construction, independent of any bound video.
        startRotateAnimation(); // 底座动画启动
    }

    /**
     * Branches on the old liked value and flips it only afterwards: false shows and plays the
     * Lottie heart and uses the like colour, true hides it and goes back to white. The count text
     * is left as it is, and video must already be set.
     */
    public void toggleLike() {
        if (!video.liked) {
            likeAnimation.setVisibility(View.VISIBLE);
            likeAnimation.playAnimation();
            likeIcon.setTextColor(getResources().getColor(R.color.color_like)); // 点赞的颜色
        } else {
            likeAnimation.setVisibility(View.INVISIBLE);
            likeIcon.setTextColor(Color.parseColor("#FFFFFF"));
        }
        video.liked = !video.liked;
    }

    public final void startRotateAnimation() {
        // Pivots at 0.5/0.5 relative to the view, so it turns around its centre; at 359 degrees
        // per 8000 ms with a linear interpolator, that is about 45 degrees per second with no
        // easing.
        RotateAnimation animation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE); // 无限重复
        animation.setDuration(8000); // 一次 8000ms
        animation.setInterpolator(new LinearInterpolator());
        musicDiscLayout.startAnimation(animation); // 启动视图动画
    }

    @Override
    public void onClick(View v) {
        // Without a listener every tap is dropped, including the login redirect.
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_avatar) {
            listener.onAvatarClick();
        } else if (id == R.id.likeContainer) {
            // Returns before the listener call and toggleLike, so a logged-out tap changes neither
            // the server-facing callback nor the heart colour.
            if (!AdConfigManager.getInstance().isLogin()) {
                Router.INSTANCE.openLogin();  // 未登录，先进入登录页
                return;
            }

            // The listener is told first, then the local icon and flag are flipped.
            listener.onLikeClick();
            toggleLike();
        } else if (id == R.id.backButton) {
            listener.onBackClick();
        } else if (id == R.id.tv_comment_logo) {
            listener.onCommentClick();
        } else if (id == R.id.tv_more_logo) {
            listener.onMoreClick();
        }
    }

    public void setListener(VideoControlListener listener) {
        this.listener = listener;
    }

    public void setVideoData(LittleMineVideoInfo.VideoListBean video) {
        this.video = video;

        // Cleared on every bind so a reused overlay does not keep content shown for the previous
        // video.
        contentContainer.setVisibility(View.GONE);
        contentContainer.removeAllViews();

        Glide.with(getContext())
                .load(video.author.avatar)
                .apply(ImageOptions.circleOptions(200, 200))
                .into(avatarView);

        // 作者昵称
        authorNameView.setText("@" + video.author.nickname);
        // 描述
        descriptionView.setText(getTitleOrDefault(video.title));
        // 点赞数量
        likeCountView.setText(NumberFormatter.formatCount(video.likeCount));
        // 评论数量
        commentCountView.setText(NumberFormatter.formatCount(video.commentCount));

        marqueeTextView.setText("@" + video.author.nickname + "  -  原生创作");

        // Hides the heart and reloads like.json so an animation played for an earlier video is not
        // left on screen; the icon colour then follows the new bean's liked flag.
        likeAnimation.setVisibility(android.view.View.INVISIBLE);
        likeAnimation.setAnimation("like.json");

        if (video.liked) {
            likeIcon.setTextColor(getResources().getColor(R.color.color_like));
        } else {
            likeIcon.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // hideMore takes priority; otherwise the button shows only when the logged-in user id
        // differs from the author's id.
        if (video.hideMore) {
            moreButton.setVisibility(GONE);
        } else {
            // 当前用户自己的视频，不显示更多
            moreButton.setVisibility(!AdConfigManager.getInstance().getUserId().equals(video.author.userId) ? VISIBLE : GONE);
        }
    }

    /**
     * 视频描述，不足6个字时使用默认描述
     */
    public final String getTitleOrDefault(String content) {
        // Keeps titles of at least 6 characters: "abcdef" is kept, "abc", an empty string or null
        // give the default string resource. length() counts UTF-16 units, so each Chinese
        // character counts as one.
        return !TextUtils.isEmpty(content) && content.length() >= 6 ? content : getContext().getString(R.string.my_video_title_default_describe);
    }
}
