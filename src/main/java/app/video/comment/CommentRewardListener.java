/*
 * Reacts to a finished rewarded ad on the video comment screen. onRewarded records through
 * TaskStateManager that the comment reward was shown and displays a CoinRewardDialog for the
 * rewarded amount, while closing and error callbacks do nothing.
 */
package app.video.comment;

import com.bridato.banavideo.ui.comment.VideoCommentListFragment;

import ads.interstitial.RewardAdManager;
import app.dialog.CoinRewardDialog;
import app.helper.TaskStateManager;

/**
 * 视频评论模块 — 激励广告奖励监听器
 */
public class CommentRewardListener implements RewardAdManager.RewardCallback {
    public final VideoCommentListFragment fragment;

    public CommentRewardListener(VideoCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRewarded(int rewardCount) {
        // Returns early once the fragment is detached, because both the flag write and the dialog
        // need its activity.
        if (fragment.getActivity() == null || fragment.getContext() == null) return;
        TaskStateManager.getInstance().markVideoCommentShown(fragment.getActivity());
        new CoinRewardDialog(fragment.getActivity(), rewardCount).show();
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onError(String codeAndMsg) {
    }
}
