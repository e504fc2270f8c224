/*
 * Renders a mixed list of header rows (type 1) and medal task rows (type 0); only task rows are
 * filled in. Each task row shows a logo chosen by task_status, a coin reward derived from
 * process_need, and a tip button styled from task_status and the shared coinBalance. The adapter
 * reads coinBalance both when a row is bound and when it is clicked, so after setCoinBalance the
 * caller must re-bind rows to refresh the tips. A row click reaches the listener only for an
 * unfinished task whose need is within the balance, and the tip button forwards its clicks to the
 * row.
 */
package com.bridato.banavideo.ui.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.MedalEntity;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;
import java.util.List;

public class MedalListAdapter extends BaseMultiAdapter<MedalEntity>
    implements LoadMoreModule {

  /**
   * Called from row clicks without a null check, so it must be non-null by the time a claimable
   * row is tapped.
   */
  public OnMedalClickListener listener;
  /**
   * Compared against each task's process_need; it stays 0 until setCoinBalance is called, so no
   * unfinished task with a positive need is claimable before then.
   */
  public int coinBalance;

  public interface OnMedalClickListener {
    void onMedalClick(int pos, int newCoins);
  }

  public MedalListAdapter(OnMedalClickListener listener) {
    super(new ArrayList<>());
    this.listener = listener;
    // Header rows are registered here but convert leaves them as inflated.
    addItemType(1, R.layout.item_task_header);
    addItemType(0, R.layout.item_medal);
  }

  @Override
  public void convert(BaseViewHolder holder, MedalEntity item) {
    // Rows of type 1 fall through with no binding.
    if (item.itemType == 0) {
      boolean isFinish = item.task_status == 1;
      ImageView ivLogo = holder.getView(R.id.iv_logo);
      Glide
          .with(getContext())
          .load(isFinish ? item.finish_logo : item.process_logo)
          .into(ivLogo);
      holder.setText(R.id.tv_title, getNonEmpty(item.title));
      // The reward depends only on the need, for example need 40 gives 216, shown as "+216金币".
      int newCoin = getRewardForNeed(item.process_need);
      holder.setText(R.id.tv_new_coin, "+" + newCoin + "金币");
      RadiusTextView tvTaskTip = holder.getView(R.id.tv_task_tip);
      // A recycled view may still run the AnimatorSet started for an earlier item, so it is ended
      // before restyling; otherwise the shake would carry over to a finished or unreachable task.
      tvTaskTip.clearAnimation();
      if (tvTaskTip.getTag() != null && (tvTaskTip.getTag() instanceof AnimatorSet)){
          ((AnimatorSet) tvTaskTip.getTag()).end();
      }
      if (isFinish) {
        tvTaskTip
            .getDelegate()
            .setBackgroundColor(getContext().getResources().getColor(R.color.col_999999));
        tvTaskTip
            .getDelegate()
            .setBackgroundPressedColor(getContext().getResources().getColor(R.color.col_999999));
        tvTaskTip.getDelegate().init();
        tvTaskTip.setText("已领取");
      } else {
        // Claimable when the need is at most the balance, so need 50 with balance 50 qualifies and
        // need 51 does not.
        if (item.process_need <= coinBalance){
          //已达到领取条件。
          tvTaskTip
              .getDelegate()
              .setBackgroundColor(getContext().getResources().getColor(R.color.app_general));
          tvTaskTip
              .getDelegate()
              .setBackgroundPressedColor(getContext().getResources().getColor(R.color.app_general));
          tvTaskTip.getDelegate().init();
          tvTaskTip.setText("待领取");
          // Rotates through 0, 6, 0, -6 and 0 degrees every 1000 ms, restarting forever until
          // ended.
          ObjectAnimator animRotate = ObjectAnimator.ofFloat(tvTaskTip, "rotation",
              0,6,0,-6,0).setDuration(1000);
          animRotate.setRepeatCount(Animation.INFINITE);
          animRotate.setInterpolator(new DecelerateInterpolator());
          animRotate.setRepeatMode(Animation.RESTART);
          AnimatorSet set = new AnimatorSet();
          set.playTogether(
              animRotate
          );
          set.start();
          // Stored as the view's tag so the next bind of this view can find and end it.
          tvTaskTip.setTag(set);

        }else {
          //未达到领取条件。
          tvTaskTip
              .getDelegate()
              .setBackgroundColor(getContext().getResources().getColor(R.color.col_999999));
          tvTaskTip
              .getDelegate()
              .setBackgroundPressedColor(getContext().getResources().getColor(R.color.col_999999));
          tvTaskTip.getDelegate().init();
          // Shows progress toward the need, for example "20/50".
          tvTaskTip.setText(coinBalance + "/" + item.process_need);
        }

      }
      holder.itemView.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (!isFinish) {
                if (item.process_need <= coinBalance){
                  // The position is read at click time because the row may have moved since it was
                  // bound.
                  listener.onMedalClick(holder.getAdapterPosition(), newCoin);

                }
              }
            }
          }
      );
      // Forwarding to the row means the tip follows the same claim rules and does not need its
      // own.
      tvTaskTip.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              holder.itemView.performClick();
            }
          }
      );
    }
  }

  /**
   * Steps: need up to 30 gives 108, 31 to 50 gives 216, and anything above 50 gives 324. Zero and
   * negative needs fall into the first step.
   */
  public final int getRewardForNeed(int need) {
    if (need <= 30) return 108;
    if (need <= 50) return 216;
    return 324;
  }

  /**
   * Keeps only task rows, in adapter order, in a new list on each call, so header rows never
   * appear in the result.
   */
  public List<MedalEntity> getTaskItems(){
    List<MedalEntity> list  = new ArrayList<>();
    for (MedalEntity entity : getData()) {
      if (entity.itemType == 0){
        list.add(entity);
      }
    }
    return list;
  }

  /**
   * Only stores the value; rows already on screen keep their old tips until they are bound again.
   */
  public void setCoinBalance(int balance){
    this.coinBalance = balance;
  }
}
