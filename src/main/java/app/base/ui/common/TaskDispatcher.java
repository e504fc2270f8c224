/*
 * Holds DispatchHandler, a Handler bound to the main looper, so anything posted to it runs on the
 * UI thread.
 */
package app.base.ui.common;

import android.os.Handler;
import android.os.Looper;

public final class TaskDispatcher {

    private TaskDispatcher() {
    }

    /** A handler on the main thread. */
    public static class DispatchHandler extends Handler {

        public DispatchHandler() {
            super(Looper.getMainLooper());
        }
    }
}
