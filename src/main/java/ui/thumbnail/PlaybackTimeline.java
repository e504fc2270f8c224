package ui.thumbnail;

/**
 * 播放时间线: 播放时间线
 */
public interface PlaybackTimeline {

    /**
     * 获得位置: 播放的位置
     *
     * @return long 播放的位置
     */
    long getPosition();

    /**
     * 设置位置: 设置播放的位置
     *
     * @param pos 播放的位置
     */
    void setPosition(long pos);

    /**
     * 得到持续时间: 播放时长
     *
     * @return long 播放时长
     */
    long getDuration();
}
