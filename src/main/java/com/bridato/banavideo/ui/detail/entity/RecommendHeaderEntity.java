/*
 * A row with no data that a multi-type adapter shows under the fixed view type 4, next to the
 * other detail rows.
 */
package com.bridato.banavideo.ui.detail.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class RecommendHeaderEntity implements MultiItemEntity, Serializable {
    @Override
    public int getItemType() {
        return 4;
    }
}
