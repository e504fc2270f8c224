/*
 * Runs each screen's set-up in a fixed order: the layout from layoutResId is set, the screen
 * registers with EventBus if it asks to, then initView and initData run. It records the last
 * resumed screen in top. On destroy it drops pending posted tasks and unregisters from EventBus.
 * postUiThread, showFragment and loadRootFragment help subclasses run work on the main thread and
 * place fragments over the content view.
 */
package com.dorbero.base.mei.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorbero.base.mei.opti.StateBaseActivity;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * The screens' base: the layout, then initView and initData, and EventBus when asked for.
 */
public abstract class BaseActivity extends StateBaseActivity {

    /** The screen last resumed, over which Router.openShare shows its dialog. */
    public static WeakReference<BaseActivity> top = new WeakReference<>(null);

    public BaseActivity mContext;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public abstract int layoutResId();

    public abstract void initView();

    public abstract void initData();

    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The views exist before initView runs, so subclasses can look them up there.
        setContentView(layoutResId());
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume replaces the reference, so top follows the foreground screen, and the weak
        // reference lets a destroyed screen be collected.
        top = new WeakReference<>(this);
    }

    @Override
    protected void onDestroy() {
        // Removing every callback keeps delayed postUiThread tasks from running on a destroyed
        // screen.
        uiHandler.removeCallbacksAndMessages(null);
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public boolean isDestroy() {
        return isFinishing() || isDestroyed();
    }

    public void postUiThread(Runnable runnable, long delayMillis) {
        uiHandler.postDelayed(runnable, delayMillis);
    }

    /** Adds the fragment over the content, or shows it when it is there already. */
    public void showFragment(Fragment fragment) {
        if (fragment.isAdded()) {
            // Allowing state loss keeps the commit from throwing after onSaveInstanceState; the
            // fragment's class name serves as its tag.
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment, fragment.getClass().getName())
                    .commitAllowingStateLoss();
        }
    }

    public String getNonEmpty(String text) {
        return text == null ? "" : text;
    }

    public void loadRootFragment(ISupportFragment fragment) {
        loadRootFragment(android.R.id.content, fragment);
    }
}
