package com.bridato.banavideo.entity;

import java.io.Serializable;

/**
 * ===============Description===============
 * 从哪个页面进来的
 */
public class FromMarkEntity implements Serializable {

    /**
     * 0 未知
     * 1 从文章页面进入
     * 2 从首页推荐视频或关注视频进入
     */
    public String fromMark = "";

    /**
     * 文章或视频ID
     */
    public String id;
}
