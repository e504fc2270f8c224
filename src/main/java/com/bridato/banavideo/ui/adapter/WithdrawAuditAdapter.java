/*
 * Binds withdrawal records to the rows of a review list and lets a reviewer approve or reject the
 * ones still pending. convert fills in the status text, the formatted time and the amount, and
 * shows the pass and reject buttons only for the status "DEAL". Tapping either button disables
 * both and calls auditWithdraw with 1 or 0 and a fixed cause. auditWithdraw posts the decision
 * through ApiService. On a network error, or on a result that is not ok, it rebinds the row so
 * that convert enables the buttons again.
 */
package com.bridato.banavideo.ui.adapter;

import android.view.View;
import android.widget.Button;

import com.bridato.banavideo.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.entity.WithdrawEntity;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.exception.ApiException;

import app.config.ApiService;
import app.image.CoinUtils;
import common.ui.ToastUtils;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

public class WithdrawAuditAdapter extends MeiBaseAdapter<WithdrawEntity> {

    public WithdrawAuditAdapter(List<WithdrawEntity> data) {
        super(R.layout.item_withdraw_audit, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WithdrawEntity entity) {
        helper.setText(R.id.tv_title, getVerifyStatusText(entity.withdrawVerifyEnum))
            .setText(R.id.tv_time, CoinUtils.formatTime(entity.createTime))
            .setText(R.id.tv_result, entity.touchMoney + "元");
        Button btPass = helper.getView(R.id.bt_pass);
        Button btReject = helper.getView(R.id.bt_reject);
        // A recycled row may come with the buttons that an earlier decision disabled.
        btPass.setEnabled(true);
        btReject.setEnabled(true);

        // Both buttons follow the same visibility rule, so a row shows both or neither; any status
        // other than "DEAL" hides them.
        btPass.setVisibility(entity.withdrawVerifyEnum.equals("DEAL") ? View.VISIBLE : View.GONE);
        btPass.setOnClickListener(v->{
            // Both buttons are disabled before the request starts, so a second tap cannot send a
            // duplicate or contradicting decision while this one is pending.
            btPass.setEnabled(false);
            btReject.setEnabled(false);
            auditWithdraw(entity,1, "审核通过");
        });

        btReject.setVisibility(entity.withdrawVerifyEnum.equals("DEAL")? View.VISIBLE : View.GONE);
        btReject.setOnClickListener(v->{
            btPass.setEnabled(false);
            btReject.setEnabled(false);
            auditWithdraw(entity,0, "数据异常");
        });

    }

    /**
     * pass is 1 to approve and 0 to reject, and cause is sent with it. The outcome is only shown
     * as a toast; the row data is not changed here. A failed decision rebinds the row, so its
     * buttons can be tapped again.
     */
    public final void auditWithdraw(WithdrawEntity entity, int pass ,  String cause ){

        // The request carries the record id, the 1/0 decision, the record's withdrawWayEnum and
        // the cause text.
        ApiService.getInstance().dealWithdraw(entity.id, pass, entity.withdrawWayEnum,cause, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show("操作失败");
                // getItemPosition gives the index within the data list, and the header count is
                // added to get the adapter position: data item 2 with one header rebinds adapter
                // row 3.
                notifyItemChanged(getItemPosition(entity) + getHeaderLayoutCount());
            }

            @Override
            public void onSuccess(String response) {
                Result<String> result =  ParseJsonUtils.parseDataToResult(response, String.class);
                if (result.isOk()) {
                    ToastUtils.show("操作成功");
                } else {
                    ToastUtils.show(result.msg);
                    notifyItemChanged(getItemPosition(entity) + getHeaderLayoutCount());
                }
            }
        });


    }


    /**
     * Maps the status code to the row title; an unrecognised code leaves the empty string.
     */
    public final String getVerifyStatusText(String status) {
        String statusText = "";
        switch (status) {
            case "SUCCESS":
                statusText = "审核完成";
                break;
            case "DEAL":
                statusText = "审核中";
                break;
            case "FAIL":
                statusText = "审核失败";
                break;
            case "PASS":
                statusText = "无需审核";
                break;
        }
        return statusText;
    }
}
