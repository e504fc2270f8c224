/*
 * Lists TurnTableEntity records in a RecyclerView. The constructor sets up a vertical list, fills
 * TurnTableAdapter with the given entities and sizes the window. Each row shows the entity's name
 * and its date formatted by DateUtils.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.TurnTableEntity;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;

import base.util.DateUtils;
import com.common.util.ScreenUtils;
import base.ui.widget.dialog.BaseDialog2;

import java.util.List;

public class TurnTableDialog extends BaseDialog2 {
    public TurnTableAdapter adapter;

    public TurnTableDialog(Context context, List<TurnTableEntity> data) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_turn_table, null);
        setContentView(contentView);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TurnTableAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data);
        findViewById(R.id.img_close).setOnClickListener(v -> {
            dismiss();
        });
        // The integer math multiplies before it divides: a 1080-pixel screen gives 720, and 1081
        // gives 2162 / 3 = 720 after truncation.
        layoutParams.width = ScreenUtils.getScreenWidth(getContext()) * 2 / 3;
    }

    public class TurnTableAdapter extends MeiBaseAdapter<TurnTableEntity> {
        public TurnTableAdapter() {
            super(R.layout.item_turn_table);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TurnTableEntity item) {
            helper.setText(R.id.tv_title, item.name).setText(R.id.tv_time, DateUtils.formatDate(item.date));
        }
    }
}
