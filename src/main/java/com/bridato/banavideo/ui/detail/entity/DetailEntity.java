/*
 * Serializable data for the main detail row of a multi-type list. Pictures, tags and labels are
 * nested static classes. The view type is the mutable itemType field, which defaults to 0.
 */
package com.bridato.banavideo.ui.detail.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailEntity implements MultiItemEntity, Serializable {
    public String title;
    public String coverPic;
    public String articleId;
    public String articleType;
    public String editorAccount, videoId;
    public String authorId;
    public String headerUrl, nickName;
    public String location;
    public String latitude;
    public String longitude;
    public boolean isFollow;
    public boolean isLike;
    public int replayCount, likeCount;
    /**
     * The two picture-side lists start empty, so callers can add to them without null checks. tags
     * and labels stay null until they are assigned.
     */
    public List<String> likeUserHeadUrl = new ArrayList<>();
    public List<PicEntity> picUrls = new ArrayList<>();
    public List<TagEntity> tags;
    public List<LabelEntity> labels;
    public String source;
    public String createTime;
    public String content;
    public boolean isLoadedBanner = false;
    public int itemType = 0;

    public boolean isVideoType() {
        // articleType has no default in this class, so it must be set before this is called or the
        // equals call throws.
        return articleType.equals("VIDEO");
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public static class TagEntity {

        public float axisX;
        public float axisY;
        /**
         * These defaults give an unset tag an arrow value of "UP" and empty content instead of
         * null.
         */
        public String arrow = "UP";
        public String content = "";
        public int picShortNum;
    }

    public static class LabelEntity {
        public String labelName;
    }

    /**
     * Unlike TagEntity and LabelEntity, this nested class is Serializable in its own right.
     */
    public static class PicEntity implements Serializable {
        public String picUrl = "";
        public int shortNum;
    }
}
