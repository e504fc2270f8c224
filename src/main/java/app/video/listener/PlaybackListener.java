/*
 * Callbacks for playback start, pause, completion and error, none carrying arguments.
 */
package app.video.listener;

/** 播放事件监听 */
public interface PlaybackListener {

    void onStart();

    void onPause();

    void onCompletion();

    void onError();
}
