/*
 * Backs the publish screen's image grid with two row kinds: type 0 rows show a picked image loaded
 * with Glide, and type 1 rows act as the add button. Clicks go to the OnItemClickListener passed
 * to the constructor. An image click sends the paths of all type 0 rows, the clicked adapter
 * position and the image view used for a transition. The adapter also implements the library's
 * DraggableModule.
 */
package com.bridato.banavideo.ui.publish;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.R;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;

import app.image.ImageOptions;

import com.chad.library.adapter.base.module.DraggableModule;

import java.util.ArrayList;
import java.util.List;

public class PublishAdapter extends BaseMultiAdapter<PublishEntity> implements DraggableModule {
  public OnItemClickListener itemClickListener;

  public PublishAdapter(OnItemClickListener onItemClickListener) {
    super(new ArrayList<>());
    itemClickListener = onItemClickListener;
    // type 1: "add" entry, type 0: picked image
    addItemType(1, R.layout.item_publish_add);
    addItemType(0, R.layout.item_publish_image);
  }

  /**
   * Collects paths in list order and skips the add row. The result is therefore one shorter than
   * getData() whenever an add row is present.
   */
  private List<String> getPathList() {
    List<String> list = new ArrayList<>();
    for (PublishEntity entity : getData()) {
      if (entity.getItemType() == 0) {
        list.add(entity.path);
      }
    }

    return list;
  }

  /**
   * Uses the same filter as getPathList but keeps whole entities, including their tag lists. It
   * returns a new list, so changing it does not change the adapter's data.
   */
  public List<PublishEntity> getPathAndTagList() {
    List<PublishEntity> list = new ArrayList<>();
    for (PublishEntity entity : getData()) {
      if (entity.getItemType() == 0) {
        list.add(entity);
      }
    }
    return list;
  }

  @Override public void convert(@NonNull BaseViewHolder holder, PublishEntity item) {
    super.convert(holder, item);
    switch (item.getItemType()) {
      case 0:
        Glide.with(getContext())
            .load(item.path)
            .apply(ImageOptions.randomColorOptions(600, 600, 4))
            .into(((ImageView) holder.getView(R.id.image)));
        // The position passed counts every row, including the add row, while the list holds only
        // image paths. The two line up only while the add row sits after every image.
        holder.itemView.setOnClickListener(
            v -> itemClickListener.onPreviewClick(getPathList(), holder.getAdapterPosition(),
                holder.getView(R.id.image)));
        break;
      case 1:
        // The add row carries no data; its click simply asks the listener to start picking more
        // images.
        holder.itemView.setOnClickListener(v -> itemClickListener.onAddClick());
        break;
    }
  }

  public interface OnItemClickListener {
    void onAddClick();

    void onPreviewClick(List<String> list, int position, View transitionView);
  }
}
