/*
 * Binds a feed of HomeEntity rows as one of two card shapes: an article card with a picture
 * banner, drag tags, like button, liker avatars and comments, or a horizontal topic strip backed
 * by HomeMoreAdapter. convert branches on itemType. On the article path it loads the first picture
 * through Glide, sizes the banner from that picture's aspect ratio, then calls setupBanner, whose
 * page callback passes getTagsForPic output to addTags. The item view's tag is shared state
 * between binds: it holds the articleId or topic list last bound, and both branches compare
 * against it to skip stale or repeated work.
 */
package com.bridato.banavideo.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.BannerData;
import com.bridato.banavideo.entity.HomeEntity;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;
import com.dorbero.base.mei.widget.circular.CircleImageView;
import com.dorbero.base.mei.widget.horizontal.HorizontalScrollView;
import com.dorbero.base.mei.widget.tag.RandomDragTagLayout;
import com.dorbero.base.mei.widget.tag.TagModel;
import com.zhpan.bannerview.BannerViewPager;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.image.CoinUtils;
import app.image.ImageOptions;
import app.widget.util.DensityUtils;
import com.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import sj.keyboard.emoji.common.QqUtils;

/**
 * Feed adapter with two view types: ITEM_HOME is an article card and ITEM_TOPIC is a horizontal
 * strip of topics.
 * Clicks are reported through ActionListener, and banner page clicks through PicClickListener.
 */
public class HomeAdapter extends BaseMultiAdapter<HomeEntity> implements LoadMoreModule {

    /**
     * Set after construction through setPicClickListener and read only when a banner page is
     * clicked, so a banner click before it is set is dropped.
     */
    public PicClickListener picClickListener;
    /**
     * Like and cover clicks check this for null, but avatar, name and whole-item clicks call it
     * directly, so a non-null listener is a precondition for those.
     */
    public ActionListener actionListener;

    /**
     * Only item types ITEM_HOME and ITEM_TOPIC get a layout, and convert binds nothing for any
     * other type.
     */
    public HomeAdapter(ActionListener actionListener) {
        super(new ArrayList<>());
        this.actionListener = actionListener;
        addItemType(HomeEntity.ITEM_HOME, R.layout.item_home_content);
        addItemType(HomeEntity.ITEM_TOPIC, R.layout.item_layout_more);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HomeEntity item) {
        super.convert(holder, item);
        if (item.itemType == HomeEntity.ITEM_HOME) {
            BannerViewPager vpTopic = holder.getView(R.id.banner_view);
            RandomDragTagLayout tagLayout = holder.getView(R.id.tag_layout);
            // isLoadedBanner is read but never written in this adapter, so whoever owns the entity
            // decides when the banner stops being reloaded.
            if (!item.innerPics.isEmpty() && !item.isLoadedBanner) {
                // Rebinding the same article skips the reload and the banner rebuild, because the
                // tag was already set to this articleId on the earlier bind.
                if (holder.itemView.getTag() == null
                        || !holder.itemView.getTag().toString().equals(item.articleId)) {
                    // Tagged before the load, as a cached picture answers inside into().
                    holder.itemView.setTag(item.articleId);
                    // Load the first picture to size the banner to its aspect ratio
                    Glide.with(getContext()).asBitmap().load(item.innerPics.get(0).picUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // A holder rebound to another article since the load keeps that article.
                            if (!Objects.equals(holder.itemView.getTag(), item.articleId)) {
                                return;
                            }
                            // The page is saved before refreshData so rebuilding the pager can
                            // return the user to the page they were on.
                            int currentItem = vpTopic.getCurrentItem();
                            // Height is screen width times the picture's height-to-width ratio;
                            // for example, a 1080 px screen and a 720x960 bitmap give 1080 / 720 *
                            // 960 = 1440 px. The float cast keeps the fraction.
                            vpTopic.getLayoutParams().height = (int) ((float) ScreenUtils.screenWidth(getContext()) / resource.getWidth() * resource.getHeight());
                            // The pager is configured and created here, before refreshData
                            // supplies its pages.
                            setupBanner(vpTopic, item.articleId, tagLayout, extractPicUrls(item.innerPics), item);
                            // Pages mirror innerPics in order, so page index i matches innerPics
                            // index i, which onPageSelected uses to look up shortNum.
                            List<BannerData> list = new ArrayList<>();
                            for (HomeEntity.PicEntity pic : item.innerPics) {
                                BannerData data = new BannerData();
                                data.url = pic.picUrl;
                                list.add(data);
                            }
                            vpTopic.refreshData(list);
                            // The saved page is restored only if it still exists; for example,
                            // page 3 with a new list of 2 leaves the pager where refreshData put
                            // it.
                            if (currentItem < list.size()) {
                                vpTopic.setCurrentItem(currentItem);
                            }
                        }
                    });
                }
            }
            // Set on every bind, outside the load, so a recycled holder reused for an article
            // without pictures hides its banner.
            vpTopic.setVisibility(item.innerPics.isEmpty() ? View.GONE : View.VISIBLE);
            if (item.innerPics.isEmpty()) {
                // Clears tags that a previous article left on this recycled holder.
                tagLayout.removeAllViews();
            }
            // Tagging after the branch is what lets a later bind of the same article skip the load
            // above.
            holder.itemView.setTag(item.articleId);
            ImageView likeBg = holder.getView(R.id.iv_like_bg);
            holder.itemView.setTag(item.articleId);
            ImageView likeView = holder.getView(R.id.iv_like);
            // The click handler does not toggle this icon; it changes only when the row is bound
            // again with an updated isLike.
            likeView.setImageResource(item.isLike ? R.mipmap.ic_like_red_selected : R.mipmap.ic_like_red);
            likeView.setOnClickListener(v -> {
                if (actionListener != null) {
                    // getAdapterPosition is read at click time, so it reflects any moves since
                    // binding and is RecyclerView.NO_POSITION if the holder is no longer bound.
                    actionListener.onLikeClick(item.articleId, item.isLike, item.likeQuantity, holder.getAdapterPosition());
                }
                // The burst plays only when liking, not when unliking; isLike is read from the
                // item at click time.
                if (!item.isLike) {
                    playLikeAnimation(likeBg);
                }
            });
            View ivPic = holder.getView(R.id.iv_cover);
            ivPic.setOnClickListener(v -> {
                if (actionListener != null) {
                    // An article with no pictures reports an empty string, so onPicClick never
                    // receives a null url.
                    String picUrl = "";
                    if (!item.innerPics.isEmpty()) {
                        picUrl = item.innerPics.get(0).picUrl;
                    }
                    actionListener.onPicClick(item.articleId, picUrl);
                }
            });
            // A count above 3 gets the "等" prefix: 5 gives "等5次赞" and 2 gives "2次赞". The title
            // view is hidden when the title is empty.
            holder.setText(R.id.tv_like_desc,((item.likeQuantity > 3) ? "等" : "") + item.likeQuantity +
                    "次赞")
                    .setText(R.id.tv_title, getNonEmpty(item.title))
                    .setGone(R.id.tv_title, TextUtils.isEmpty(item.title));
            TextView tvContent = holder.getView(R.id.tv_content);
            QqUtils.spannableEmoticonFilter(tvContent, getNonEmpty(item.content));
            // Only the first theme is shown.
            holder.getView(R.id.tv_theme).setVisibility(isNullOrEmpty(item.themes) ? View.GONE :
                    View.VISIBLE);
            if (!isNullOrEmpty(item.themes)) {
                holder.setText(R.id.tv_theme, item.themes.get(0).themeName);
            }
            holder.getView(R.id.tv_location).setVisibility(TextUtils.isEmpty(item.location) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(item.location)) {
                holder.setText(R.id.tv_location, item.location);
            }
            ImageView ivHead = holder.getView(R.id.tv_head);
            Glide.with(holder.itemView.getContext())
                    .load(getNonEmpty(item.authorHeadImg))
                    .apply(ImageOptions.circleOptions(120, 120))
                    .into(ivHead);
            ivHead.setOnClickListener(v -> {
                actionListener.onAuthorClick(item.authorId);
            });
            TextView tvName = holder.getView(R.id.tv_name);
            tvName.setText(getNonEmpty(item.authorNickName));
            // The name forwards to the avatar's click, so both report onAuthorClick with the same
            // authorId.
            tvName.setOnClickListener(v -> ivHead.performClick());
            holder.setText(R.id.tv_time, "" + CoinUtils.formatTime(item.createTime))
                    .setText(R.id.tv_comment_count, "共" + item.replyCount + "条评论");
            bindAvatars(holder, item.likeUserHead);
            holder.itemView.setOnClickListener(v -> {
                actionListener.onItemClick(item.articleId, item.authorId);
            });
            bindComments(holder, item.replys);
        } else if (item.itemType == HomeEntity.ITEM_TOPIC) {
            HorizontalScrollView scrollView =
                    holder.itemView.findViewById(R.id.scroll_view);
            RecyclerView recyclerViews = holder.itemView.findViewById(R.id.rcy_views);
            // The strip is set up only when the tag is not the item's topic list, so a rebind with
            // a new list creates a new adapter.
            if (item.topicList == null || holder.itemView.getTag() != item.topicList) {
                recyclerViews.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                        false));
                // The new list is written back into the item, so the tag set below is that same
                // object and the next bind skips setup.
                if (item.topicList == null) {
                    item.topicList = new ArrayList<>();
                }
                recyclerViews.setAdapter(new HomeMoreAdapter(item.topicList));
                int offset = DensityUtils.dp2px(14.0F);
                // Holders are recycled and this branch can run again on the same RecyclerView, so
                // the decoration is added only once to keep offsets from stacking.
                if (recyclerViews.getItemDecorationCount() <= 0) {
                    recyclerViews.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            int childAdapterPosition = parent.getChildAdapterPosition(view);
                            // With offset 42 px (14 dp at density 3), the first child gets 42 px
                            // on the left and 21 px on the right, and every other child gets 0 and
                            // 21 px. The offset value is captured when the decoration is first
                            // added.
                            outRect.right = offset / 2;
                            outRect.left = childAdapterPosition == 0 ? offset : 0;
                        }
                    });
                }
            }
            scrollView.setOnReleaseListener(() -> {

            });
            // The check above compares by reference, so a topic list that is equal but a different
            // object still rebuilds the strip.
            holder.itemView.setTag(item.topicList);
        }
    }

    /**
     * Shows up to three liker avatars, taken from the end of the list backwards: the last entry
     * goes to iv_avatar_1.
     */
    public final void bindAvatars(BaseViewHolder holder, List<String> avatars) {
        if (avatars == null) {
            avatars  = new ArrayList<>();
        }
        CircleImageView ivAvatar1 = holder.getView(R.id.iv_avatar_1);
        CircleImageView ivAvatar2 = holder.getView(R.id.iv_avatar_2);
        CircleImageView ivAvatar3 = holder.getView(R.id.iv_avatar_3);
        // With 5 avatars, i=4 fills avatar 1, i=3 avatar 2 and i=2 avatar 3; at i=1, 5-1=4 > 3 and
        // the loop stops.
        for (int i = avatars.size() - 1; i >= 0; i--) {
            if (avatars.size() - i > 3) {
                break;
            }
            Glide.with(holder.itemView.getContext())
                    .load(avatars.get(i))
                    .apply(ImageOptions.circleOptions(100, 100))
                    .into(i == avatars.size() - 1 ? ivAvatar1 : i == avatars.size() - 2 ? ivAvatar2 : ivAvatar3);
        }
        ivAvatar1.setVisibility(avatars.size() >= 1 ? View.VISIBLE : View.GONE);
        ivAvatar2.setVisibility(avatars.size() >= 2 ? View.VISIBLE : View.GONE);
        ivAvatar3.setVisibility(avatars.size() >= 3 ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the container's space when there are no likers.
        holder.getView(R.id.iv_like_num_container).setVisibility(avatars.isEmpty() ? View.INVISIBLE :
                View.VISIBLE);
    }

    public final void bindComments(BaseViewHolder holder, List<HomeEntity.CommentEntity> comments) {
        if (comments == null) {
            comments =  new ArrayList<>();
        }
        TextView commentFirst = holder.getView(R.id.tv_comment_1);
        TextView commentSecond = holder.getView(R.id.tv_comment_2);
        // Index 0 writes to the first comment view, and every later index writes to the second.
        for (int i = 0; i < comments.size(); i++) {
            QqUtils.spannableHomeCommentEmotion(i == 0 ? commentFirst : commentSecond,
                    getNonEmpty(comments.get(i).content),
                    getNonEmpty(comments.get(i).doUserName));
        }
        // Visibility depends only on the count: one comment hides the second view and none hides
        // both.
        commentFirst.setVisibility(comments.size() > 0 ? View.VISIBLE : View.GONE);
        commentSecond.setVisibility(comments.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Plays a one-second scale burst on the like background.
     */
    public final void playLikeAnimation(ImageView ivLike) {
        // 设置放大中心点为控件中心点
        ivLike.setPivotX(ivLike.getWidth() / 2);
        ivLike.setPivotY(ivLike.getHeight() / 2);
        // The four values split the run into roughly equal thirds: the view grows from 0 to 1.2,
        // settles to 1, then holds at 1.
        ValueAnimator va = ValueAnimator.ofFloat(0, 1.2f, 1, 1);
        va.setDuration(1000);
        // 设置插值器
        va.setInterpolator(new AccelerateDecelerateInterpolator());
        va.addUpdateListener((animation) -> {
            float scale = (Float) animation.getAnimatedValue();
            ivLike.setScaleX(scale);
            ivLike.setScaleY(scale);
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Scale is reset to 0 at the end so the background disappears until the next like.
                ivLike.setScaleX(0);
                ivLike.setScaleY(0);
            }
        });
        va.start();
    }

    public final boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public interface ActionListener {
        void onPicClick(String articleId, String url);

        void onAuthorClick(String authorId);

        /**
         * isLike and likeQuantity are the values from before the click; the receiver decides the
         * new state.
         */
        void onLikeClick(String articleId, boolean isLike, int likeQuantity, int position);

        void onItemClick(String articleId, String authorId);

    }

    public interface PicClickListener {
        void onBannerClick(int position, String articleId, List<String> urls, View view);
    }

    public void setPicClickListener(PicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    /**
     * Each call makes a new BannerPicAdapter whose clicks forward the page position together with
     * this articleId and the captured url list.
     */
    public final void setupBanner(BannerViewPager vpBanner, String articleId,
                             RandomDragTagLayout tagLayout,
                             List<String> urls,
                             HomeEntity entity) {
        vpBanner.setScrollDuration(600)
                .setPageStyle(0)
                .setIndicatorSlideMode(3)
                .setInterval(3000)
                .setIndicatorVisibility(View.VISIBLE)
                .setAutoPlay(false)
                .setIndicatorSliderRadius(DensityUtils.dp2px(2.0F))
                .setIndicatorSliderColor(getContext().getResources().getColor(R.color.indicator_select), getContext()
                        .getResources().getColor(R.color.indicator_normal));
        BannerPicAdapter adapter = new BannerPicAdapter(true);
        // The listener is read when the page is clicked, not when the banner is set up, so setting
        // it later still takes effect.
        adapter.setClickListener((position, list, view) -> {
            if (picClickListener != null) {
                picClickListener.onBannerClick(position, articleId, urls, view);
            }
        });
        vpBanner.setAdapter(adapter);
        vpBanner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The position indexes innerPics directly, which relies on the pages having been
                // built in innerPics order. post runs addTags from the layout's message queue
                // rather than inside the pager callback.
                tagLayout.post(() -> addTags(tagLayout, getTagsForPic(entity.innerPics.get(position).shortNum,
                        entity)));
            }
        });
        vpBanner.create();
    }

    public final void addTags(RandomDragTagLayout layout, List<TagModel> tags) {
        // Clearing first keeps tags from an earlier page from piling up when the page changes.
        layout.removeAllViews();
        if (!tags.isEmpty()) {
            for (TagModel data : tags) {
                layout.addTag(data.tagText, data.percentTransX, data.percentTransY, data.reversed);
            }
        }
    }

    /**
     * Keeps only the tags whose picShortNum matches; for example, tags for pictures 1, 2 and 1,
     * asked for 1, yield two models. An arrow of "UP" sets reversed, and any other value leaves it
     * false.
     */
    public final List<TagModel> getTagsForPic(int picShortNum, HomeEntity entity) {
        List<TagModel> tags = new ArrayList<>();
        if (entity.picTags == null || entity.picTags.isEmpty()) {
            return tags;
        }
        for (HomeEntity.TagEntity tag : entity.picTags) {
            if (tag.picShortNum == picShortNum) {
                TagModel model = new TagModel();
                model.percentTransX = tag.axisX;
                model.percentTransY = tag.axisY;
                model.reversed = tag.arrow.equals("UP");
                model.tagText = tag.content;
                tags.add(model);
            }
        }
        return tags;
    }

    /**
     * Keeps the picture order, so list index matches banner page index.
     */
    public final List<String> extractPicUrls(List<HomeEntity.PicEntity> pics) {
        List<String> urls = new ArrayList<>();
        for (HomeEntity.PicEntity pic : pics) {
            urls.add(pic.picUrl);
        }
        return urls;
    }
}
