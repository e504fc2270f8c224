/*
 * Touch listener whose onTouch returns false for every event, so the view's other handlers still
 * receive them.
 */
package ui.thumbnail;

import android.view.MotionEvent;
import android.view.View;

/**
 * 缩略图触摸监听器: 缩略图触摸监听器
 */
public class ThumbnailTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public View getTouchView() {
        // 始终抛出空指针异常
        throw new NullPointerException();
    }
}
