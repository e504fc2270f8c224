/*
 * Home-feed list item: getItemType returns the itemType field, so whoever fills the list chooses
 * the row layout, with ITEM_HOME and ITEM_TOPIC as the declared values. An entry carries article
 * text, author, location, like and reply counts, and nested pictures, tags, themes, comments and
 * topics; each list starts empty.
 */
package com.bridato.banavideo.entity;

import com.bridato.banavideo.ui.topic.TopicEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ===============Description===============
 * 首页数据实体类
 */
public class HomeEntity implements MultiItemEntity, Serializable {
    public static final int ITEM_HOME = 0;
    public static final int ITEM_TOPIC = 1;


    public String articleId = "-1";
    public String title;
    public String content;//视频 文章 内容通用
    public String createTime;
    public List<PicEntity> innerPics = new ArrayList<>();

    //以下属性 在无视频的时候 广告占用代码
    //==================================================
    public boolean isLoadedBanner = false;
    //==================================================

    public String authorHeadImg;
    public String authorNickName;//博主 名称
    public String authorId = "";//博主 ID
    public String latitude;
    public String longitude;
    public String location;
    public boolean isLike;//是否点赞
    public int likeQuantity;//文章点赞 视频点赞
    public int replyCount;//评论数
    public int picQuantity;//视频 1.如果为1则此参数有值，2.如果为0 图片未上传显示数量为0
    public List<String> likeUserHead = new ArrayList<>();//点赞 列表头像
    public List<ThemeEntity> themes = new ArrayList<>();//话题列表
    public List<CommentEntity> replys = new ArrayList<>();//评论列表


    public List<TagEntity> picTags = new ArrayList<>();
    public List<TopicEntity> topicList = new ArrayList<>();

    /**
     * itemType defaults to 0, which equals ITEM_HOME, so an item whose type was never set reports
     * ITEM_HOME.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int itemType;//唯一的itemType

    public static class ThemeEntity implements Serializable {
        public String themeId;
        public String themeName;
    }

    /**
     * CommentEntity fields default to empty strings, while ThemeEntity fields and PicEntity's
     * picUrl stay null until set.
     */
    public static class CommentEntity implements Serializable {
        public String doUserName = "";
        public String content = "";
    }

    public static class PicEntity implements Serializable {
        public int shortNum;//1，2，3，4，5，6，7，8，9
        public String picUrl;
    }

    /**
     * arrow defaults to "UP" and content to an empty string; picShortNum and the two coordinates
     * start at 0.
     */
    public static class TagEntity implements Serializable {
        public String arrow = "UP";
        public String content = "";
        public int picShortNum;
        public float axisX;
        public float axisY;
    }
}
