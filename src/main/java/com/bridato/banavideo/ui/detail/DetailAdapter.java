/*
 * Multi-type list adapter for the detail page. Type 0 is the article body with its picture banner,
 * picture tags, like button and liker avatars. Types 1 to 3 are the comment header, comment items
 * and comment footer, type 5 is a related-article card and type 108 is an ad. Type 4 has a layout
 * but no case in convert, so it shows only its static layout. Every tap is forwarded to
 * DetailListener. onViewAttachedToWindow stretches every row across the whole staggered grid
 * except related cards and ads, which fill single columns.
 */
package com.bridato.banavideo.ui.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.BannerData;
import com.bridato.banavideo.entity.InfoFlowAdEntity;
import com.bridato.banavideo.ui.adapter.BannerPicAdapter;
import com.bridato.banavideo.ui.detail.entity.ArticleItemEntity;
import com.bridato.banavideo.ui.detail.entity.CommentHeaderEntity;
import com.bridato.banavideo.ui.detail.entity.CommentItemEntity;
import com.bridato.banavideo.ui.detail.entity.DetailEntity;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.dorbero.base.mei.widget.circular.CircleImageView;
import com.dorbero.base.mei.widget.radius.RadiusTextView;
import com.dorbero.base.mei.widget.tag.RandomDragTagLayout;
import com.dorbero.base.mei.widget.tag.TagModel;
import com.zhpan.bannerview.BannerViewPager;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.image.CoinUtils;
import app.image.ImageOptions;
import app.widget.util.DensityUtils;
import com.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.emoji.common.QqUtils;

/**
 * 详情页列表
 */
public class DetailAdapter extends BaseMultiAdapter<MultiItemEntity> implements LoadMoreModule {

    /**
     * Receives every click from the rows; most handlers call it without a null check.
     */
    public DetailListener listener;
    /**
     * Passed back through the comment, like and picture callbacks, and set as the view tag of the
     * article body row.
     */
    public String fromMark;

    /**
     * These type ids must match the cases in convert and the full-span rule in
     * onViewAttachedToWindow.
     */
    public DetailAdapter(String fromMark, DetailListener listener) {
        super(new ArrayList<>());
        this.listener = listener;
        this.fromMark=fromMark;
        addItemType(0, R.layout.adapter_article);
        addItemType(1, R.layout.adapter_comments_header);
        addItemType(2, R.layout.adapter_comments);
        addItemType(3, R.layout.adapter_comments_footer);
        addItemType(4, R.layout.adapter_related_header);
        addItemType(5, R.layout.adapter_article_list_item);
        addItemType(108, R.layout.item_ad_view);
    }

    /**
     * Writes fromMark onto every ArticleItemEntity now in the data and returns those items in list
     * order. Other row types are skipped, so empty data gives an empty list.
     */
    public List<ArticleItemEntity> markArticleItems(String fromMark) {
        List<ArticleItemEntity> list=new ArrayList<>();
        for (MultiItemEntity entity :getData()){
            if  (entity instanceof ArticleItemEntity){
                ((ArticleItemEntity) entity).fromMark=fromMark;
                list.add((ArticleItemEntity) entity);
            }
        }
        return list;
    }


    /**
     * Returns the "no news" string resource when the value is null or empty, and the value itself
     * otherwise; used for related-article titles.
     */
    public final String getTextOrDefault(String pic) {
        return TextUtils.isEmpty(pic) ? getContext().getString(R.string.string_no_news) : pic;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        super.convert(helper, item);
        // Holders are reused across row types, so the tag is cleared first. Without this, a
        // recycled view could keep an earlier row's "comment" tag, fromMark or position. Types 4
        // and 5 keep the null tag.
        helper.itemView.setTag(null);
        switch (item.getItemType()) {
            case 1: {
                helper.itemView.setTag("comment");
                CommentHeaderEntity entity = (CommentHeaderEntity) item;
                // For example, a total of 12 shows "共12条评论".
                helper.setText(R.id.tvTitle, "共" + entity.total + "条评论");
                // true asks the comments view to open with the keyboard up; comment items and the
                // footer pass false.
                helper.getView(R.id.tvOpenKeyboard).setOnClickListener(v -> listener.onCommentsClick(fromMark,true));
                break;
            }
            case 2: {
                CommentItemEntity entity = (CommentItemEntity) item;
                helper.itemView.setTag("comment");
                helper.setText(R.id.tvNickName, getNonEmpty(entity.doUserName))
                        .setText(R.id.tvLikeCount, CoinUtils.formatCount(entity.gives));
                TextView tvLikeCount = helper.getView(R.id.tvLikeCount);
                // The end drawable is the red like icon when this user has liked the comment
                // (give) and the default icon otherwise.
                tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, entity.give ? R.mipmap.ic_comment_like_red_24_24 : R.mipmap.ic_comment_like_default_24_24, 0);
                //头像
                ImageView ivAvatar = helper.getView(R.id.ivAvatar);
                Glide.with(helper.itemView.getContext()).load(getNonEmpty(entity.doUserHeaderUrl)).apply(ImageOptions.circleOptions(160, 160)).into(ivAvatar);
                //内容
                QqUtils.spannableCommentEmotion(helper.getView(R.id.title),getNonEmpty(entity.content), CoinUtils.formatTime(entity.createTime),"");

                ivAvatar.setOnClickListener(v -> listener.onUserClick(entity.doUserId));
                helper.itemView.setOnClickListener(v -> listener.onCommentsClick(fromMark,false));
                break;
            }
            case 3: {
                helper.itemView.setTag("comment");
                helper.getView(R.id.pb).setOnClickListener(v -> listener.onCommentsClick(fromMark,false));
                break;
            }
            case 5: {
                ArticleItemEntity entity = (ArticleItemEntity) item;
                //封面
                ImageView cover = helper.getView(R.id.cover);
                Glide.with(getContext()).load(entity.coverPic).apply(ImageOptions.roundedOptions(8)).into(cover);
                //标题
                helper.setText(R.id.title, getTextOrDefault(entity.title))
                        .setText(R.id.tvNickName, getNonEmpty(entity.authorNickName))
                        .setGone(R.id.iconPlay, !entity.isVideoType())
                        .setText(R.id.likeCount, CoinUtils.formatCount(entity.likeQuantity));
                ImageView authorHeadImg = helper.getView(R.id.ivAvatar);
                Glide.with(getContext()).load(entity.authorHeadImg)
                        .apply(ImageOptions.circleOptions(60, 60))
                        .into(authorHeadImg);
                //点赞
                helper.getView(R.id.likeCount).setSelected(entity.isLike);
                // The position is read when the tap happens rather than at bind time, so it
                // follows rows that have moved. It is -1 once the holder is no longer bound.
                helper.getView(R.id.likeCount).setOnClickListener(v -> listener.onLikeClick(entity.id, entity.isLike, entity.likeQuantity, helper.getAdapterPosition()));
                //点击
                helper.itemView.setOnClickListener(v -> listener.onArticleClick(entity.isVideoType(), ParseJsonUtils.toJson(entity),entity.id,entity.editor));
                break;
            }
            case 0: {
                DetailEntity entity = (DetailEntity) item;
                helper.itemView.setTag(fromMark);
                RandomDragTagLayout tagLayout = helper.getView(R.id.tagLayout);
                BannerViewPager bannView = helper.getView(R.id.banner_view);
                //banner
                if (!entity.picUrls.isEmpty() && !entity.isLoadedBanner) {
                    entity.isLoadedBanner = true;
                    Glide.with(getContext()).asBitmap().load(entity.picUrls.get(0).picUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    int rawHeight = resource.getHeight();
                                    int rawWidth = resource.getWidth();

                                    int width = ScreenUtils.getScreenWidth(getContext());

                                    // Scales the first image to the screen width and keeps its
                                    // aspect ratio. For example, a 1080x720 image on a 1440 px
                                    // wide screen gives 1440/1080*720 = 960 px, and the cast drops
                                    // any fraction.
                                    int heightNow = (int) (width / (float) rawWidth * rawHeight);
                                    bannView.getLayoutParams().height = heightNow;
                                    //设置banner
                                    setupBanner(bannView, tagLayout, getPicUrls(entity.picUrls), entity);

                                    List<BannerData> urls = new ArrayList<>();
                                    for (DetailEntity.PicEntity picEntity : entity.picUrls) {
                                        BannerData data = new BannerData();
                                        data.url = picEntity.picUrl;
                                        urls.add(data);
                                    }
                                    bannView.refreshData(urls);
                                }
                            });
                }

                //点赞状态
                RadiusTextView tvLikeCount = helper.getView(R.id.tvLikeCount);
                tvLikeCount.getDelegate().setBackgroundRes(entity.isLike ? R.mipmap.ic_detail_like_selected : R.mipmap.ic_detail_like_default);
                tvLikeCount.getDelegate().init();
                //点赞事件
                ImageView ivLike = helper.getView(R.id.ivLike);
                // Reports fromMark as the item id together with the like state from before the
                // tap. The pop animation plays only on the change from not liked to liked.
                tvLikeCount.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onLikeClick(fromMark, entity.isLike, entity.likeCount, helper.getAdapterPosition());
                    }
                    if (!entity.isLike) {
                        animateLike(ivLike);
                    }
                });

                //数据绑定
                helper.setText(R.id.likeCount, (entity.likeCount > 3 ? "等" : "") + entity.likeCount + "次赞")
                        .setText(R.id.tvNickName, getNonEmpty(entity.title))
                        .setGone(R.id.tvNickName, TextUtils.isEmpty(entity.title))
                        .setText(R.id.tvTime, CoinUtils.formatTime(entity.createTime) + "发布");
                QqUtils.spannableEmoticonFilter(helper.getView(R.id.tvContent), getNonEmpty(entity.content));
                //标签
                helper.getView(R.id.tvTag).setVisibility(entity.labels.isEmpty() ? View.GONE : View.VISIBLE);
                if (!entity.labels.isEmpty()){
                helper.setText(R.id.tvTag, entity.labels.get(0).labelName);
                }
                //地址
                helper.getView(R.id.tvAddress).setVisibility(TextUtils.isEmpty(entity.location) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(entity.location)){
                helper.setText(R.id.tvAddress, entity.location);
                }
                //评论
                helper.getView(R.id.tvCommentsIn).setOnClickListener(v -> listener.onCommentsClick(fromMark,true));
                // Passes the first picture URL, or an empty string when there are no pictures.
                helper.getView(R.id.tvWatch).setOnClickListener(v -> listener.onPicClick(fromMark,entity.picUrls.isEmpty() ? "" : entity.picUrls.get(0).picUrl));
                loadAvatars(helper, entity.likeUserHeadUrl);
                break;
            }
            case 108: {
                // Ad rows are tagged with their adapter position instead of a string.
                helper.itemView.setTag(helper.getAdapterPosition());
                InfoFlowAdEntity infoFlowAd = (InfoFlowAdEntity) item;
                ImageView imgVideoIcon = helper.getView(R.id.iconPlay);
                imgVideoIcon.setVisibility(View.GONE);

                FrameLayout nativeAdContainer = helper.getView(R.id.ad_container);
                // The same ad view can still sit in a container from an earlier bind. A view can
                // have only one parent, so its old parent is cleared before it is added here. The
                // play icon is shown only when an ad view exists.
                if (infoFlowAd != null && infoFlowAd.adView != null) {
                    nativeAdContainer.removeAllViews();
                    if (infoFlowAd.adView.getParent() != null) {
                        ((ViewGroup) infoFlowAd.adView.getParent()).removeAllViews();
                    }
                    nativeAdContainer.addView(infoFlowAd.adView);
                    imgVideoIcon.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The position is range-checked because getAdapterPosition can be -1 or out of date while
        // rows are changing.
        int position = holder.getAdapterPosition();
        if (position >= 0 && position < getData().size()) {
            MultiItemEntity item = getData().get(position);
            int itemType = item.getItemType();
            if (getData().get(position) instanceof MultiItemEntity) {
                //相关文章和广告不占满整行
                if (itemType == 5
                        || itemType == 108) {
                    return;
                }
            }
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }


    /**
     * Returns the index of the first related card whose id equals articleId. When nothing matches
     * it returns 0, which looks the same as a match at position 0.
     */
    public int findArticlePosition(String articleId){
        int index=0;
        for (int i = 0; i < getData().size(); i++) {
            MultiItemEntity entity = getData().get(i);
            if ((entity instanceof  ArticleItemEntity) && ((ArticleItemEntity) entity).id.equals(articleId)) {
                return i;
            }
        }
        return index;
    }

    /**
     * 赞
     */
    public final void animateLike(ImageView ivLike) {
        // The pivot is set to the centre so the icon grows from its middle.
        ivLike.setPivotX(ivLike.getWidth() / 2);
        ivLike.setPivotY(ivLike.getHeight() / 2);
        // Over 1000 ms the scale goes 0 to 1.2 to 1.0 and then holds at 1.0, with the three legs
        // sharing the duration evenly. The result is an overshoot pop followed by a short rest.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1.2f, 1.0f, 1.0f);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            ivLike.setScaleX((Float) animation.getAnimatedValue());
            ivLike.setScaleY((Float) animation.getAnimatedValue());
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Scale is reset to 0 at the end, so the icon disappears until the next like.
                ivLike.setScaleX(0);
                ivLike.setScaleY(0);
            }
        });
        animator.start();
    }

    /**
     * 点赞用户头像
     */
    public final void loadAvatars(BaseViewHolder helper, List<String> avatars) {
        // A null list counts as empty, which hides all three avatars and ivToDoc.
        if (avatars == null) {
            avatars = new ArrayList<>();
        }
        CircleImageView avatar1 = helper.getView(R.id.avatar1);
        CircleImageView avatar2 = helper.getView(R.id.avatar2);
        CircleImageView avatar3 = helper.getView(R.id.avatar3);

        // Walks from the last URL backwards and shows at most three. With 5 URLs, i=4 goes to
        // avatar1, i=3 to avatar2 and i=2 to avatar3; at i=1, 5-1=4>3 and the loop breaks.
        for (int i = avatars.size() - 1; i >= 0; i--) {
            if (avatars.size() - i > 3) {
                break;
            }
            Glide.with(helper.itemView.getContext()).load(avatars.get(i)).apply(ImageOptions.circleOptions(100, 100)).into(
                    i == avatars.size() - 1 ? avatar1 :
                            i == avatars.size() - 2 ? avatar2 : avatar3);
        }
        // Visibility follows the count; for example, 2 URLs show avatar1 and avatar2 and hide
        // avatar3.
        avatar1.setVisibility(avatars.size() >= 1 ? View.VISIBLE : View.GONE);
        avatar2.setVisibility(avatars.size() >= 2 ? View.VISIBLE : View.GONE);
        avatar3.setVisibility(avatars.size() >= 3 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.ivToDoc).setVisibility(avatars.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the picture URLs in the same order as picUrls, so list indexes line up with banner
     * positions.
     */
    public final List<String> getPicUrls(List<DetailEntity.PicEntity> picUrls) {
        List<String> urls = new ArrayList<>();
        for (DetailEntity.PicEntity picEntity : picUrls) {
            urls.add(picEntity.picUrl);
        }
        return urls;
    }

    /**
     * 设置banner图片
     */
    public final void setupBanner(BannerViewPager bannerView, RandomDragTagLayout tagLayout, List<String> urls, DetailEntity entity) {
        // Pages scroll in 600 ms. Autoplay is off, so pages change only when the user swipes.
        bannerView.setScrollDuration(600);
        bannerView.setPageStyle(0);
        bannerView.setIndicatorSlideMode(3);
        bannerView.setInterval(3000);
        bannerView.setIndicatorVisibility(View.VISIBLE);
        bannerView.setAutoPlay(false);
        bannerView.setIndicatorSliderRadius(DensityUtils.dp2px(2.0F));
        bannerView.setIndicatorSliderColor(getContext().getResources().getColor(R.color.colorIndicatorSelected)
                , getContext().getResources().getColor(R.color.colorIndicator));
        BannerPicAdapter adapter = new BannerPicAdapter(true);
        // A banner tap reports the page position, the full URL list and the tapped view.
        adapter.setClickListener((position, data, itemView) -> {
            if (listener != null) {
                listener.onBannerClick(position, urls, itemView);
            }
        });
        bannerView.setAdapter(adapter);
        // Each time a page is selected, the tags for that picture's shortNum are redrawn. This
        // depends on banner page order matching entity.picUrls, and post runs the redraw from the
        // tag layout's message queue.
        bannerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tagLayout.post(() -> showTags(tagLayout, getTagModels(entity.picUrls.get(position).shortNum, entity)));
            }
        });
        bannerView.create();
    }

    /**
     * 标签数据
     */
    public final List<TagModel> getTagModels(int shortNum, DetailEntity articleInfoEntity) {
        List<TagModel> models = new ArrayList<>();
        List<DetailEntity.TagEntity> tags = articleInfoEntity.tags;
        if (tags != null && !tags.isEmpty()) {
            for (DetailEntity.TagEntity tag : articleInfoEntity.tags) {
                if (tag.picShortNum == shortNum) {
                    TagModel model = new TagModel();
                    model.percentTransX = tag.axisX;
                    model.percentTransY = tag.axisY;
                    model.reversed = tag.arrow.equals("UP");
                    model.tagText = tag.content;
                    models.add(model);
                }
            }
        }
        return models;
    }

    /**
     * 显示标签
     */
    public final void showTags(RandomDragTagLayout tagLayout, List<TagModel> tags) {
        // Old tags are cleared first so switching pages never stacks tags from two pictures; an
        // empty list leaves the layout empty.
        tagLayout.removeAllViews();
        if (!tags.isEmpty()) {
            for (TagModel tag : tags) {
                tagLayout.addTag(tag.tagText, tag.percentTransX, tag.percentTransY, tag.reversed);
            }
        }
    }

    /**
     * Callbacks for every tap in the list, implemented by the screen that owns this adapter.
     */
    public interface DetailListener {
        void onCommentsClick(String fromMark,boolean specifyKeyboard);

        /**
         * For related cards, itemId is the article id; for the article body row it is the
         * adapter's fromMark.
         */
        void onLikeClick(String itemId, boolean hasLike, int likeCount, int position);

        void onArticleClick(boolean isVideo, String articleJsonArgs, String itemId, String editor);

        void onPicClick(String fromMark,String picUrl);

        void onBannerClick(int position, List<String> urls, View itemView);

        void onUserClick(String doUserId);
    }
    
}
