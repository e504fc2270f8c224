package com.bridato.banavideo.ui.topic;

import g.g.a.a.a.g.a_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicEntity implements a_2, Serializable {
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
