/*
 * Serializable card data for an article, including author, cover, counters and ad placement
 * fields, shown by a multi-type adapter under the fixed view type 5.
 */
package com.bridato.banavideo.ui.detail.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ArticleItemEntity implements MultiItemEntity, Serializable {
    public String id = "";
    public String authorHeadImg;
    public String authorNickName;
    public String coverPic;
    public boolean follow;
    public boolean examine;
    public String videoId;
    public int picQuantity;
    public String articleType = "";
    public String editor;
    public boolean isFollow, isLike;
    public int likeQuantity, replyQuantity, shareQuantity;
    public String title;
    public int adIndex;
    public boolean isAdType;
    public String fromMark;

    @Override
    public int getItemType() {
        return 5;
    }

    public boolean isVideoType() {
        // articleType starts as an empty string, so an article with no type gives false here
        // instead of throwing.
        return articleType.equals("VIDEO");
    }
}
