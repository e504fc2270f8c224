/*
 * A row for a multi-type adapter with the fixed view type 1, carrying only a total count.
 */
package com.bridato.banavideo.ui.detail.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CommentHeaderEntity implements MultiItemEntity, Serializable {
    public int total;

    @Override
    public int getItemType() {
        return 1;
    }
}
