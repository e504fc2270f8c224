/*
 * Shows the user's withdrawal history as a list with a single item type, and supports paging
 * through LoadMoreModule. Each row has a fixed withdrawal title, the formatted time, the amount,
 * and a description. The description is built from the review status and, when present, the cause
 * on its own line.
 */
package com.bridato.banavideo.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bridato.banavideo.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.entity.IncomeDetailEntity;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.image.CoinUtils;

import java.util.ArrayList;

/**
 * 提现记录
 */
public class WithdrawLogAdapter extends BaseMultiAdapter<IncomeDetailEntity> implements LoadMoreModule {

    public WithdrawLogAdapter() {
        super(new ArrayList<>());
        addItemType(0, R.layout.item_withdraw_log);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IncomeDetailEntity entity) {
        super.convert(helper, entity);
        helper.setText(R.id.tv_title, "提现")
            .setText(R.id.tv_time, CoinUtils.formatTime(entity.createTime))
            .setText(R.id.tv_result, entity.touchMoney + "元")
            .setText(R.id.tv_desc, getVerifyStatusText(entity.withdrawVerifyEnum) +
                ((TextUtils.isEmpty(entity.cause)) ? "" : "\n" + entity.cause))
            .setGone(R.id.tv_desc, TextUtils.isEmpty(getVerifyStatusText(entity.withdrawVerifyEnum)));
    }


    /**
     * Only "DEAL" and "FAIL" produce text; null, empty and every other status return "".
     */
    public final String getVerifyStatusText(String status) {
        if (TextUtils.isEmpty(status)) {
            return "";
        } else if ("DEAL".equals(status)) {
            return "审核中";
        } else if ("FAIL".equals(status)) {
            return "审核失败";
        } else {
            return "";
        }
    }
}
