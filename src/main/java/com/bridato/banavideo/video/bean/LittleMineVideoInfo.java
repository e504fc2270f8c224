/*
 * Turns feed articles and ad views into the VideoListBean items the video list shows. Ad items get
 * ids with a fixed prefix so that isAdId can tell them apart from article ids.
 */
package com.bridato.banavideo.video.bean;

import android.view.View;

import com.bridato.banavideo.ui.detail.entity.ArticleItemEntity;
import com.bridato.banavideo.video.BaseVideoSourceModel;

/**
 * Builds the video list pages from feed articles and ad views.
 */
public class LittleMineVideoInfo {
    private static final String AD_ID_PREFIX = "ad_";

    public static class VideoListBean extends BaseVideoSourceModel {
        public String articleId;
        public String title;
        public int likeCount;
        public int commentCount;
        public boolean liked;
        public boolean hideMore;
        public boolean isFollow;
        public BaseVideoSourceModel.User author;
    }

    /**
     * articleId and videoId both take the article id, while vid takes the entity's video id for
     * the player. author and user point to one User object.
     */
    public static VideoListBean fromArticle(ArticleItemEntity entity) {
        VideoListBean bean = new VideoListBean();
        bean.articleId = entity.id;
        bean.videoId = entity.id;
        bean.vid = entity.videoId;
        bean.coverUrl = entity.coverPic;
        bean.title = entity.title;
        bean.likeCount = entity.likeQuantity;
        bean.commentCount = entity.replyQuantity;
        bean.liked = entity.isLike;
        bean.isFollow = entity.isFollow;
        BaseVideoSourceModel.User author = new BaseVideoSourceModel.User();
        author.userId = entity.editor;
        author.nickname = entity.authorNickName;
        author.avatar = entity.authorHeadImg;
        author.isFollow = entity.isFollow;
        bean.author = author;
        bean.user = author;
        return bean;
    }

    /**
     * The id is the prefix plus the index, so index 3 gives ad_3. adStyle 2 marks a ready view,
     * and the TYPE_AD item type makes the list skip playback for this page.
     */
    public static VideoListBean fromAdView(View adView, int adIndex) {
        VideoListBean bean = new VideoListBean();
        bean.itemType = BaseVideoSourceModel.TYPE_AD;
        bean.adStyle = 2;
        bean.adView = adView;
        bean.articleId = AD_ID_PREFIX + adIndex;
        bean.videoId = bean.articleId;
        bean.hideMore = true;
        return bean;
    }

    /**
     * A null id gives false.
     */
    public static boolean isAdId(String id) {
        return id != null && id.startsWith(AD_ID_PREFIX);
    }
}
