/*
 * Handles the outcome of the reward ad on the task page. A reward shows a coin dialog and reloads
 * the balance; errors and early closes show toasts.
 */
package app.ui.callback;

import com.bridato.banavideo.ui.task.TaskActivity;

import ads.interstitial.RewardAdManager;
import app.dialog.CoinRewardDialog;
import common.ui.ToastUtils;

/**
 * 签到后看视频的回调：发放金币后刷新任务页的余额
 */
public class TaskRewardCallback implements RewardAdManager.RewardCallback {

    public final TaskActivity activity;

    public TaskRewardCallback(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(int coin) {
        new CoinRewardDialog(activity.mContext, coin).show();
        activity.loadCoinBalance();
    }

    @Override
    public void onError(String msg) {
        // The error text "1001" gets its own message, and any other error asks the user to retry.
        if ("1001".equals(msg)) {
            ToastUtils.showToast("您已关闭了「广告展示」");
        } else {
            ToastUtils.showToast("请重试~");
        }
    }

    @Override
    public void onClose() {
        ToastUtils.showToast("未观看完整视频~");
    }
}
