/*
 * Adapter for a grid of withdrawal amounts in which at most one can be selected at a time. convert
 * draws each amount and colours it by its isSelected flag, and a tap moves the selection: it
 * clears the old item, marks the new one and notifies the listener. selectedPosition holds the
 * index of the marked item, or -1 when nothing has been chosen yet.
 */
package com.bridato.banavideo.ui.withdraw;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.WithdrawEntity;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

import java.text.DecimalFormat;

public class WithDrawListAdapter extends MeiBaseAdapter<WithdrawEntity> {

    /**
     * -1 means no selection; the click handler reads it to know which item to clear.
     */
    public int selectedPosition = -1;
    public OnSelectListener listener;

    public WithDrawListAdapter(WithDrawListAdapter.OnSelectListener listener) {
        super(R.layout.item_list_withdraw_amount2);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, WithdrawEntity item) {
        // Writes the current adapter position into the entity, so the item keeps track of its own
        // row.
        item.position = helper.getAdapterPosition();
        helper.setText(R.id.tv_withdraw_amount, formatCoin(item.withdrawCoin));
        // The desc label reads "提现+1" only for the option BASE_WITHDRAW_COIN_LIMIT and "日常"
        // otherwise; an item with a null option would throw here.
        helper.setText(R.id.tv_withdraw_desc, item.option.equals("BASE_WITHDRAW_COIN_LIMIT") ? "提现+1" : "日常");
        // Hides the label when withdrawCoin is 10000 or more; for example, 5000 keeps it visible
        // and 10000 hides it.
        helper.setGone(R.id.tv_withdraw_desc, item.withdrawCoin >= 10000);
        RadiusTextView view = helper.getView(R.id.tv_withdraw_amount);
        if (item.isSelected) {
            view.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.colorRedText));
            view.getDelegate().setStrokeColor(getContext().getResources().getColor(R.color.white));
            view.getDelegate().setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            view.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.gray_dim));
            view.getDelegate().setStrokeColor(getContext().getResources().getColor(R.color.colorRedText));
            view.getDelegate().setTextColor(getContext().getResources().getColor(R.color.black_dim));
        }
        // The colour setters only change the delegate's settings; init applies them to the view.
        view.getDelegate().init();
        // Single selection: clear the previous item before marking this one
        view.setOnClickListener(v -> {
            // The previous item is unmarked by index, so this relies on selectedPosition still
            // pointing at the same row in getData().
            if (selectedPosition != -1) {
                getData().get(selectedPosition).isSelected = false;
                notifyItemChanged(selectedPosition);
            }
            item.isSelected = true;
            // The position is read at click time rather than when the item was bound, so it still
            // matches after rows move.
            notifyItemChanged(helper.getAdapterPosition());
            selectedPosition = helper.getAdapterPosition();
            if (listener != null) {
                listener.onSelect(item, helper.getAdapterPosition());
            }
        });
    }

    /**
     * Whole units come from integer division above 10000: 25000 gives "2元", dropping the
     * remainder. At 10000 or less, one decimal is kept: 3000 gives "0.3元" and 10000 gives "1.0元".
     */
    public final String formatCoin(int amount) {
        if (amount > 10000) {
            return amount / 10000 + "元";
        }
        DecimalFormat df = new DecimalFormat("#0.0");
        String format = df.format(amount / 10000f);
        return format + "元";
    }

    /**
     * Receives the chosen entity and its row after the adapter has updated its selection.
     */
    public interface OnSelectListener {
        void onSelect(WithdrawEntity entity, int position);
    }

}
