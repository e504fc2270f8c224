/*
 * Serializable comment row that holds a list of its own type, so a reply tree is built from one
 * class. Its view type comes from a field rather than a constant.
 */
package com.bridato.banavideo.ui.detail.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class CommentItemEntity implements MultiItemEntity, Serializable {
    /**
     * The view type can change at runtime and defaults to 2, so one class can be shown under more
     * than one row layout.
     */
    public int itemType = 2;
    public List<CommentItemEntity> childReplays;
    public int position;
    public String id, articleId, doUserId, doUserName, content, doUserHeaderUrl, toUserId;
    public String parentReplayId, firstLevelId, replyChildIds;
    public int gives, childReplayCount;
    public int morePage;
    public String toUserName, toUserHeaderUrl;
    public String createTime;
    public boolean give, isFirstLevel;//true:一级评论 false:二级评论

    @Override
    public int getItemType() {
        return itemType;
    }
}
