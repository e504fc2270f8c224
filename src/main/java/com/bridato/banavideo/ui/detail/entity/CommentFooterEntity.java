/*
 * A row with no data that a multi-type adapter shows under the fixed view type 3.
 */
package com.bridato.banavideo.ui.detail.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CommentFooterEntity implements MultiItemEntity, Serializable {
    @Override
    public int getItemType() {
        return 3;
    }
}
