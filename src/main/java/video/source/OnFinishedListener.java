package video.source;

/**
 * 完成回调
 */
public interface OnFinishedListener {
    /**
     * 完成时回调
     */
    void onFinished();
}
