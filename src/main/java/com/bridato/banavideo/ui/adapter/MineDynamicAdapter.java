/*
 * Binds a user's own article and video entries to item_mine_like rows and passes each user action
 * to one listener: like taps, row taps and long presses. Like state and count are read from the
 * entity when a row is bound, so after a like changes the caller must update the entity and
 * refresh the row. The helper methods let the caller collect the video entries or find the index
 * of an entry by id.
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

public class MineDynamicAdapter extends MeiBaseAdapter<ArticleItemEntity>
    implements LoadMoreModule {

  public OnDynamicActionListener listener;

  public interface OnDynamicActionListener {

    void onItemClick(boolean isVideoType, String json, String id, String author);

    void onItemLongClick(String id, int pos);

    void onLikeClick(String id, boolean isLike, int likeQuantity, int pos);
  }

  public MineDynamicAdapter(OnDynamicActionListener listener) {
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
    // The play icon is hidden for any entry that is not a video.
    helper
        .setText(R.id.tv_title, titleOrPlaceholder(item.title))
        .setGone(R.id.iv_play_icon, !item.isVideoType())
        .setText(R.id.tv_user_name, getNonEmpty(item.authorNickName))
        .setText(R.id.tv_like, CoinUtils.formatCount(item.likeQuantity));

    ImageView ivUserAvatar = helper.getView(R.id.iv_avatar);
    Glide
        .with(getContext())
        .load(item.authorHeadImg)
        .apply(ImageOptions.circleOptions(60, 60))
        .into(ivUserAvatar);
    // The selected state reflects the stored isLike, which lets the layout draw liked and unliked
    // states differently.
    helper.getView(R.id.tv_like).setSelected(item.isLike);
    helper.getView(R.id.tv_like).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Sends the current isLike and count, not toggled ones, so the receiver works out the
            // new state; the position is read at click time.
            listener.onLikeClick(item.id, item.isLike, item.likeQuantity,
                helper.getAdapterPosition());
          }
        }
    );
    helper.itemView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The entity is turned into JSON at click time, so changes made to it after binding
            // are included; the author argument is the editor field, not authorNickName.
            listener.onItemClick(item.isVideoType(), ParseJsonUtils.toJson(item), item.id,
                item.editor);
          }
        }
    );
    helper.itemView.setOnLongClickListener(
        new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            listener.onItemLongClick(item.id, helper.getAdapterPosition());
            // Returning true consumes the long press, so releasing it does not fire the item
            // click.
            return true;
          }
        }
    );
  }

  /**
   * A null or empty title gets the placeholder string resource.
   */
  public final String titleOrPlaceholder(String title) {
    return TextUtils.isEmpty(title) ? getContext().getString(R.string.placeholder_homepage_card_title) : title;
  }

  /**
   * Overwrites fromMark in place on every video entry, so the new mark also stays on the adapter's
   * own data; order is kept.
   */
  public List<ArticleItemEntity> filterVideoItems(String fromMark) {
    List<ArticleItemEntity> videoItems = new ArrayList<>();
    for (ArticleItemEntity item : getData()) {
      if (item.isVideoType()) {
        item.fromMark = fromMark;
        videoItems.add(item);
      }
    }
    return videoItems;
  }

  /**
   * Linear scan that returns the first matching index, and 0 when no id matches, the same value as
   * a match on the first row.
   */
  public int indexOfId(String id){
    for (int i=0;i<getData().size();i++){
      if (getData().get(i).id.equals(id)){
        return  i;
      }
    }
    return 0;
  }
}
