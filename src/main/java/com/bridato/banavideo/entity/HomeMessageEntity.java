/*
 * Message-list item: getItemType returns the itemType field set by the caller, and adView can
 * carry a View alongside the title, content, type code, unread count and int icon.
 */
package com.bridato.banavideo.entity;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * ===============Description===============
 * 消息信息
 */
public class HomeMessageEntity implements Serializable, MultiItemEntity {

    public String title;
    public String content;
    public String type;//系统通知 0  互动消息 1  通知消息 2
    public int unReadNum;
    public int icon;

    public int itemType;//唯一的itemType
    public View adView;

    @Override
    public int getItemType() {
        return itemType;
    }
}
