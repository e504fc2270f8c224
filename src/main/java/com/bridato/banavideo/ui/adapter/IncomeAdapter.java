/*
 * Lists coin log rows in one layout. Rows with logType "EXPEND" get the withdrawal title, a "- "
 * sign and a green amount. All other rows are titled by getTaskTitle and get a "+ " sign and a red
 * amount.
 */
package com.bridato.banavideo.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.IncomeDetailEntity;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.image.CoinUtils;

import java.util.ArrayList;

public class IncomeAdapter extends BaseMultiAdapter<IncomeDetailEntity> implements LoadMoreModule {

    public IncomeAdapter() {
        super(new ArrayList<>());
        addItemType(0, R.layout.item_income);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, IncomeDetailEntity item) {
        super.convert(holder, item);
        // Read as written: the "EXPEND" test is repeated for the title, sign and color, so all
        // three change together.
        holder.setText(R.id.tv_title,              item.logType.equals("EXPEND") ? "提现" :
                        getTaskTitle(item.task, item.type))
                .setText(R.id.tv_time, CoinUtils.formatDate(item.createTime))
                .setText(R.id.tv_coin, (item.logType.equals("EXPEND") ? "- " : "+ ") +
                        getNonEmpty(item.touchCoin + "金币"))
                .setTextColor(R.id.tv_coin, item.logType.equals("EXPEND") ? 0xff00ff00 : Color.parseColor("#FD4B4D"));
    }

    /**
     * A non-empty type is returned as the title; otherwise the task code maps to a fixed label.
     */
    public final String getTaskTitle(String task, String type) {
        if (!TextUtils.isEmpty(type)) { return type; }
        switch (task) {
            case "TASK_VIDEO":
                return "观看视频奖励";
            case "TASK_ARTICLES_PUBLISH":
                return "发布文章奖励";
            case "TASK_ARTICLE_SHARING":
                return "分享文章奖励";
            case "TASK_ARTICLE_READ":
                return "阅读文章奖励";
            case "TASK_ARTICLES_LIKE":
                return "点赞文章奖励";
            case "TASK_ARTICLE_REVIEW":
                return "评论奖励";
            case "TASK_OPEN_PUSH":
                return "开启推送奖励";
            case "TASK_IMPROVE_INFO":
                return "完善身份奖励";
            case "TASK_STORE_REVIEWS":
                return "商店好评奖励";
            case "TASK_SHARE_CASH":
                return "分享";
            // Any task code not listed falls back to this label.
            default:
                return "观看视频";
        }
    }
}
