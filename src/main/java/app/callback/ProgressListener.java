package app.callback;

/**
 * Progress of a preview's exit animation: position from 1 (shown) to 0 (closed).
 */
public interface ProgressListener {
    void onProgress(float position, boolean isFinishing);
}
