/*
 * Fills each invite row with one text built from its position, the user's mobile, the creation
 * time and a completion flag.
 */
package com.bridato.banavideo.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.PromoteEntity;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class PromoteAdapter extends MeiBaseAdapter<PromoteEntity>
    implements LoadMoreModule {

  public PromoteAdapter() {
    super(R.layout.item_invite);
  }

  @Override public void convert(BaseViewHolder helper, PromoteEntity item) {
    // The position is zero based, so the first row shows 0. The row counts as done only when
    // taskAdType equals that exact constant, and a null taskAdType throws.
    helper.setText(R.id.tv_invite_info,
        "序号：\n" +
        helper.getAdapterPosition() +
        " 号码：" +
        item.userMobile +
        "  注册时间：" +
        item.createTime +
        "  完成状态：" +
        (item.taskAdType.equals("APP_CALL_BACK_LOCAL_NOT_EXIT") ? "已完成" : "未完成"));
  }
}
