/*
 * Draws a sign-in calendar in which the row position gives the day number (position + 1) and each
 * SignEntity gives the gold amount and the signed flag. Days 7, 14, 21 and 30 use the
 * special-reward views; other days show the status icon and plain reward text. markSignedDays
 * flags the leading days as signed and redraws every row.
 */
package com.bridato.banavideo.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.SignEntity;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;

import java.util.List;

public class SignAdapter extends MeiBaseAdapter<SignEntity> {

  public SignAdapter(@Nullable List<SignEntity> data) {
    super(R.layout.item_sign, data);
  }

  @Override public void convert(BaseViewHolder helper, SignEntity item) {

    ImageView ivSignStatus = helper.getView(R.id.iv_sign_status);
    ImageView ivSignReward = helper.getView(R.id.iv_special_reward);
    TextView tvSignReward = helper.getView(R.id.tv_sign_reward);
    TextView tvSignDay = helper.getView(R.id.tv_sign_status);
    TextView tvSpecialReward = helper.getView(R.id.tv_special_reward);

    // The day comes from the position, not from the entity, so the data must start at day 1.
    int day = helper.getAdapterPosition() + 1;

    // On milestone days the status icon is made INVISIBLE, which keeps its space, while the plain
    // reward text is removed with GONE.
    if (day == 7 || day == 14 || day == 21 || day == 30) {
      tvSignDay.setTextColor(Color.parseColor("#303741"));
      ivSignReward.setVisibility(View.VISIBLE);
      tvSpecialReward.setVisibility(View.VISIBLE);
      ivSignStatus.setVisibility(View.INVISIBLE);
      tvSignReward.setVisibility(View.GONE);
    } else {

      if (item.isSignHelper) {
        tvSignDay.setTextColor(Color.parseColor("#bbbbbb"));
      } else {
        tvSignDay.setTextColor(Color.parseColor("#a1aab3"));
      }
      tvSpecialReward.setVisibility(View.GONE);
      ivSignReward.setVisibility(View.INVISIBLE);
      ivSignStatus.setVisibility(View.VISIBLE);
      tvSignReward.setVisibility(View.VISIBLE);
    }

    // This runs after the layout branch, so a signed milestone day also shows "已签" instead of its
    // number.
    if (item.isSignHelper){
      tvSignReward.setTextColor(Color.parseColor("#bbbbbb"));
      ivSignStatus.setImageResource(R.mipmap.icon_sign_succ);
      tvSignDay.setText("已签");
    }else {
      tvSignReward.setTextColor(Color.parseColor("#d17438"));
      ivSignStatus.setImageResource(R.mipmap.icon_sign_wait);
      tvSignDay.setText(day+"天");
    }

    // Both reward texts are set every time, whichever one is visible.
    tvSignReward.setText(""+item.goldHelper);
    tvSpecialReward.setText(""+item.goldHelper);

  }

  /**
   * Flags the first day entries as signed, for example day 3 marks indexes 0 to 2. Flags are never
   * cleared, and day 0 or below marks none but still redraws.
   */
  public void markSignedDays(int day) {
    for (int i=0;i<getData().size();i++){
      if (i<day){
        getData().get(i).isSignHelper = true;
      }
    }
    notifyDataSetChanged();
  }
}
