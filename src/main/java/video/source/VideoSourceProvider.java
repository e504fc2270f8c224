package video.source;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.bridato.banavideo.video.videolist.VideoSourceType;

/**
 * 视频源提供类: 视频源提供类
 */
public interface VideoSourceProvider {

    /**
     * 获取URL地址: 获取普通视频地址
     *
     * @return url 地址
     */
    UrlSource getUrlSource();

    /**
     * 获取sts视频: 获取sts视频
     *
     * @return sts视频
     */
    VidSts getStsSource();

    /**
     * 获取来源类型: 获取视频来源类型
     *
     * @return {@link VideoSourceType} 视频源类型
     */
    VideoSourceType getSourceType();

    /**
     * 获取视频广告类型
     *
     * @return int 视频广告类型
     */
    int getAdType();

    /**
     * 获得uuid
     *
     * @return 一串uuid
     */
    String getUUID();

    /**
     * 获取视频源名称
     *
     * @return String 视频源名称
     */
    String getSourceName();
}
