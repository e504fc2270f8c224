/*
 * Binds liked article and video entries to item_mine_like rows and forwards row taps and like taps
 * to one listener. Title, author, cover, avatar and like count are all read from the entity, so
 * the caller refreshes a row after changing its like state. The helpers find an entry's index by
 * id and collect the video entries.
 */
package com.bridato.banavideo.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.R;
import com.bridato.banavideo.ui.detail.entity.ArticleItemEntity;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;
import com.dorbero.base.mei.utils.ParseJsonUtils;

import app.image.CoinUtils;
import app.image.ImageOptions;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;
import java.util.List;

public class MineLikeAdapter extends MeiBaseAdapter<ArticleItemEntity>
    implements LoadMoreModule {

  public OnLikeActionListener listener;

  public interface OnLikeActionListener {

    void onItemClick(boolean isVideoType, String json, String id, String author);

    void onLikeClick(String id, boolean isLike, int likeQuantity, int pos);
  }

  public MineLikeAdapter(OnLikeActionListener listener) {
    super(R.layout.item_mine_like, new ArrayList<>());
    this.listener = listener;
  }

  @Override public void convert(BaseViewHolder helper, ArticleItemEntity item) {

    ImageView ivCover = helper.getView(R.id.iv_cover);
    Glide
        .with(getContext())
        .load(item.coverPic)
        .apply(ImageOptions.roundedOptions(8))
        .into(ivCover);
    // For a non-video entry the play icon is set to gone.
    helper
        .setText(R.id.tv_title, titleOrPlaceholder(item.title))
        .setText(R.id.tv_user_name, getNonEmpty(item.authorNickName))
        .setGone(R.id.iv_play_icon, !item.isVideoType())
        .setText(R.id.tv_like, CoinUtils.formatCount(item.likeQuantity));

    ImageView ivUserAvatar = helper.getView(R.id.iv_avatar);
    Glide
        .with(getContext())
        .load(item.authorHeadImg)
        .apply(ImageOptions.circleOptions(60, 60))
        .into(ivUserAvatar);
    // Selection mirrors isLike so the layout can show whether the entry is liked.
    helper.getView(R.id.tv_like).setSelected(item.isLike);
    helper.getView(R.id.tv_like).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Passes the state before the tap; deciding the toggled values is left to the
            // listener.
            listener.onLikeClick(item.id, item.isLike, item.likeQuantity, helper.getAdapterPosition());
          }
    }
    );
    helper.itemView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The entity is serialized when the tap happens, not when the row is bound.
            listener.onItemClick(item.isVideoType(), ParseJsonUtils.toJson(item), item.id, item.editor);
          }
        }
    );
  }

  /**
   * Falls back to the placeholder for a null or empty title.
   */
  public final String titleOrPlaceholder(String title) {
    return TextUtils.isEmpty(title) ? getContext().getString(R.string.placeholder_homepage_card_title) : title;
  }

  /**
   * Returns the first index whose id equals the given one, or 0 if none does; an entry with a null
   * id throws when it is reached.
   */
  public int indexOfId(String id){
    for (int i=0;i<getData().size();i++){
      if (getData().get(i).id.equals(id)){
        return i;
      }
    }
    return 0;
  }

  /**
   * Sets fromMark directly on the adapter's video entries, not on copies, and returns them in list
   * order.
   */
  public List<ArticleItemEntity> filterVideoItems(String fromMark){
    List<ArticleItemEntity> list = new ArrayList<>();
    for (ArticleItemEntity entity:getData()){
      if (entity.isVideoType()) {
        entity.fromMark = fromMark;
        list.add(entity);
      }
    }
    return list;
  }
}
