/*
 * Lists permission entries with their name, content and a privacy or regular category label. The
 * category header and area are shown only where the category differs from the row before.
 */
package com.bridato.banavideo.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.TaskPermissionEntity;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class TaskPermissionAdapter extends MeiBaseAdapter<TaskPermissionEntity>
    implements LoadMoreModule {

  public TaskPermissionAdapter() {
    super(R.layout.item_task_permission);
  }

  @Override public void convert(BaseViewHolder helper, TaskPermissionEntity item) {
    // The category text comes from isPrivacy alone.
    helper
        .setText(R.id.tv_category, item.isPrivacy?"隐私权限":"常规权限")
        .setText(R.id.tv_user_name, getNonEmpty(item.name))
        .setText(R.id.tv_content, getNonEmpty(item.content));

    View permArea = helper.getView(R.id.permission_area);
    View permCategory = helper.getView(R.id.tv_category);

    // A category header is shown only on the first row of each run of equal isPrivacy, so the data
    // must be grouped. Position 0 always shows it.
    if (helper.getAdapterPosition()>0){
      // For example, privacy flags true, true, false show the header on rows 0 and 2 only; both
      // branches set visibility because recycled rows keep their previous state.
      if (getData().get(helper.getAdapterPosition()-1).isPrivacy==item.isPrivacy){
        permArea.setVisibility(View.GONE);
        permCategory.setVisibility(View.GONE);
      }else {
        permArea.setVisibility(View.VISIBLE);
        permCategory.setVisibility(View.VISIBLE);
      }
    }else {
      permArea.setVisibility(View.VISIBLE);
      permCategory.setVisibility(View.VISIBLE);
    }

  }

}
