/*
 * Holds one topic row for the multi-type topic list: getItemType returns itemType, which
 * TopicSearchAdapter uses to pick a layout, and picsList and webUrl start non-null.
 */
package com.bridato.banavideo.ui.topic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicEntity implements MultiItemEntity, Serializable {
    public String themeId;
    public String themeName;
    public int useCount;
    public String webUrl = "";
    public boolean isWeb = false;
    public int itemType;

    public List<String> picsList = new ArrayList<>();

    @Override
    public int getItemType() {
        return itemType;
    }

}
