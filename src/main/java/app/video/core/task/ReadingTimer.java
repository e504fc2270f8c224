package app.video.core.task;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bridato.banavideo.viewmodel.ControllerViewModel;

import app.helper.TaskStateManager;
import app.video.listener.PauseResumeListener;

/**
 * 首页计时任务: counts the video home's playing time between onResume and onPause. Each full round
 * sets its coins on the activity's playStateLiveData (which offers them) and adds them to the
 * day's timer coins.
 */
public final class ReadingTimer implements PauseResumeListener {
    /** 一轮计时的时长（毫秒） */
    public static final long ROUND_MILLIS = 20_000L;
    /** 一轮计时的金币 */
    public static final int ROUND_COINS = 60;

    private final FragmentActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable roundEnd = this::finishRound;
    private boolean counting;
    private long resumedAt;
    /** Playing time of the current round before the last resume. */
    private long played;

    public ReadingTimer(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResume() {
        if (counting) return;
        counting = true;
        resumedAt = SystemClock.elapsedRealtime();
        handler.postDelayed(roundEnd, ROUND_MILLIS - played);
    }

    @Override
    public void onPause() {
        if (!counting) return;
        counting = false;
        handler.removeCallbacks(roundEnd);
        played += SystemClock.elapsedRealtime() - resumedAt;
    }

    private void finishRound() {
        played = 0;
        resumedAt = SystemClock.elapsedRealtime();
        handler.postDelayed(roundEnd, ROUND_MILLIS);
        TaskStateManager.getInstance().addHomeTimerCoins(activity, ROUND_COINS);
        ViewModelProviders.of(activity).get(ControllerViewModel.class).playStateLiveData.setValue(ROUND_COINS);
    }
}
