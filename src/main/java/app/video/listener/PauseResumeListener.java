/*
 * Callback pair for pause and resume notifications, neither carrying arguments.
 */
package app.video.listener;

public interface PauseResumeListener {
    void onPause();
    void onResume();
}
