/*
 * Binds UserInfoEntity rows into three layouts chosen by itemType. Type 0 is a fan or
 * followed-user row. Type 1 is a header with nothing to bind. Type 2 is a recommended-user row
 * that adds up to three picture thumbnails and a delete button. Follow, row and delete clicks go
 * to the ItemActionListener with the key from getUserKey and the holder's current adapter
 * position, so the owning fragment does all network calls and list changes. isFanList only changes
 * which icon a followed user gets.
 */
package com.bridato.banavideo.ui.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bridato.banavideo.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.widget.SquareImageView;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;
import com.dorbero.base.mei.entity.UserInfoEntity;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.image.ImageOptions;
import common.config.AdConfigManager;
import app.widget.util.DensityUtils;
import com.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FanListAdapter extends BaseMultiAdapter<UserInfoEntity> implements LoadMoreModule {

    /**
     * When true, a followed user gets the mutual-follow icon instead of the plain following icon.
     */
    public boolean isFanList = false;
    public ItemActionListener listener;
    /**
     * Pixel edge of each square thumbnail: a third of the screen width after 2dp of gaps is taken
     * off. Example: on a 1080px screen where 2dp is 6px, (1080 - 6) / 3 = 358.
     */
    public int imageSize = 0;

    public FanListAdapter(Context context,ItemActionListener listener,boolean isFanList) {
        super(new ArrayList<>());
        this.listener = listener;
        this.isFanList = isFanList;
        imageSize = (ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPx(2.0F)) / 3;
        // These type numbers must match the itemType values the fragments set; FanListFragment
        // retypes recommended users to 2 and inserts a type-1 header.
        addItemType(0, R.layout.item_fan_user);
        addItemType(1, R.layout.item_fan_recommend_header);
        addItemType(2, R.layout.item_fan_recommend);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserInfoEntity item) {
        super.convert(holder, item);
        switch (item.itemType){
            case 1:
                break;
            case 2:
                ImageView ivHead = holder.getView(R.id.iv_avatar);

                Glide.with(getContext())
                        .load(item.headerUrl)
                        .apply(ImageOptions.circleOptions(80,80))
                        .into(ivHead);

                // Icon choice: not followed gives btn_follow; followed gives btn_follow_mutual in
                // the fan list and btn_following otherwise.
                holder.setText(R.id.tv_name,getNonEmpty(item.nickName))
                        .setText(R.id.tv_idea, getNonEmpty(item.briefIntroduction))
                        .setImageResource(R.id.iv_btn_follow, item.isFollow ? isFanList ? R.mipmap.btn_follow_mutual : R.mipmap.btn_following : R.mipmap.btn_follow)
                ;

                // The position is read when the click happens, not at bind time, so it still
                // points at the right row after rows above it are removed.
                holder.getView(R.id.iv_btn_follow).setOnClickListener(v->listener.onFollowClick(getUserKey(item),holder.getAdapterPosition()));

                holder.itemView.setOnClickListener(v->{
                    // A recommendation of the current user does not open a profile page; fan rows
                    // (type 0) have no such check.
                    if (!AdConfigManager.getInstance().getCurrentUserId().equals(getUserKey(item))) {
                        listener.onUserClick(getUserKey(item));
                    }
                });

                holder.getView(R.id.iv_delete).setOnClickListener(v->listener.onDelete(holder.getAdapterPosition()));

                SquareImageView iv1 = holder.getView(R.id.iv_img1);
                SquareImageView iv2 = holder.getView(R.id.iv_img2);
                SquareImageView iv3 = holder.getView(R.id.iv_img3);
                List<String> imgs = item.picUrls;
                // Null or empty picUrls hides all three thumbnails, so a recycled view does not
                // keep images from an earlier row.
                if (imgs == null || imgs.isEmpty()) {
                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                } else {
                    int size = item.picUrls.size();
                    // Each slot is visible only if a URL exists for it; with two URLs the third
                    // view is hidden.
                    iv1.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                    iv2.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
                    iv3.setVisibility(size > 2 ? View.VISIBLE : View.GONE);

                    // URLs past the third are ignored: with five URLs only indices 0 to 2 are
                    // loaded.
                    for (int i =0 ;i<size;i++) {
                        if (i == 0) {
                            loadThumbnail(getContext(), item.picUrls.get(i), iv1);
                        } else if (i == 1) {
                            loadThumbnail(getContext(), item.picUrls.get(i), iv2);
                        } else if (i == 2) {
                            loadThumbnail(getContext(), item.picUrls.get(i), iv3);
                        }
                    }
                }
                break;
            case 0:
                ImageView ivFanHead = holder.getView(R.id.iv_avatar);

                Glide.with(getContext())
                        .load(item.headerUrl)
                        .apply(ImageOptions.circleOptions(80,80))
                        .into(ivFanHead);

                // Unlike type 2, an empty introduction here gets placeholder text from
                // getBriefOrDefault.
                holder.setText(R.id.tv_name,getNonEmpty(item.nickName))
                        .setText(R.id.tv_idea,
                                getBriefOrDefault(item.briefIntroduction))
                        .setImageResource(R.id.iv_btn_follow, item.isFollow ? isFanList ? R.mipmap.btn_follow_mutual : R.mipmap.btn_following : R.mipmap.btn_follow);

                holder.getView(R.id.iv_btn_follow).setOnClickListener(v->listener.onFollowClick(getUserKey(item),holder.getAdapterPosition()));

                holder.itemView.setOnClickListener(v->listener.onUserClick(getUserKey(item)));
                break;
            default:
                break;

        }
    }

    /**
     * Returns a fixed placeholder text for a null or empty introduction, and the introduction
     * itself otherwise.
     */
    public final String getBriefOrDefault(String briefIntroduction) {
        if (TextUtils.isEmpty(briefIntroduction)) {
            return "暂未设置简介";
        }
        return briefIntroduction;
    }

    /**
     * Loads url into iv, center-cropped to the square imageSize computed in the constructor.
     */
    public final void loadThumbnail(Context context, String url, ImageView iv) {
        Glide.with(context)
                .load(url)
                .apply(ImageOptions.centerCropOptions(imageSize, imageSize))
                .into(iv);
    }

    /**
     * Implemented by the list fragments; position arguments are adapter positions read at click
     * time.
     */
    public interface ItemActionListener {
        void onFollowClick(String userKey,int position);
        void onUserClick(String id);
        void onDelete(int position);
    }
    /**
     * Prefers id and falls back to userId when id is null or empty; a null item gives an empty
     * string.
     */
    public String getUserKey(UserInfoEntity item) {
        if (item == null) {
            return "";
        }
        if (TextUtils.isEmpty(item.id)){
            return getNonEmpty(item.userId);
        }

        return item.id;
    }
}
