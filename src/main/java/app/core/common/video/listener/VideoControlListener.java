package app.core.common.video.listener;

/**
 * Clicks on the player control overlay (ControllerView).
 */
public interface VideoControlListener {
    void onAvatarClick();

    void onLikeClick();

    void onBackClick();

    void onCommentClick();

    void onMoreClick();
}
