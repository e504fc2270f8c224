package com.bridato.banavideo.entity;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class InfoFlowAdEntity implements MultiItemEntity, Serializable {
    // item type of an info-flow ad in the list
    @Override
    public int getItemType() {
        // Always 108 for every instance, whatever ad it holds.
        return 108;
    }

    /**
     * -1 means no ad view hash has been recorded yet.
     */
    public int viewHashCode = - 1;
    /**
     * Transient, so it is null after deserialization and has to be attached again.
     */
    public transient View adView;

}
