package app.callback;

/**
 * Progress of the picture preview's exit drag.
 */
public interface ProgressListener {
    void onProgress(float position, boolean isFinishing);
}
