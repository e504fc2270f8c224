/*
 * Shows the messages of one type, reusing the message tab's page layout and row layout. The type
 * string from the intent picks the title and is sent unchanged to getMsgListByType for page 0. The
 * Rx reply is handled on the main thread, its data.content array parsed into MessageEntity rows; a
 * failure logs and shows a toast.
 */
package com.bridato.banavideo.ui.task;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.MessageEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.utils.ParseJsonUtils;

import app.config.ApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The messages of one type (extra "type": "0" system, "1" interaction, "2" notification), first
 * page of /msg/getMsgListByType.
 */
@Route(path = "/message/list")
public class MessageDetailActivity extends BaseActivity {

    /**
     * Indexed by message type 0, 1 and 2.
     */
    public static final String[] TITLES = {"系统通知", "互动消息", "通知消息"};

    public String type;
    public MeiBaseAdapter<MessageEntity> adapter;

    @Override
    public int layoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        // Anything other than "1" or "2", null included, falls back to index 0: a type of "7"
        // shows TITLES[0], yet "7" is still what the request sends.
        int index = "1".equals(type) ? 1 : "2".equals(type) ? 2 : 0;
        ((TextView) findViewById(R.id.tv_title)).setText(TITLES[index]);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MeiBaseAdapter<MessageEntity>(R.layout.item_message) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, MessageEntity item) {
                // The same item_message views as the tab, here holding the sender's nickName,
                // replayContent and createTime.
                holder.setText(R.id.tv_name, getNonEmpty(item.nickName))
                        .setText(R.id.tv_content, getNonEmpty(item.replayContent))
                        .setText(R.id.tv_time, getNonEmpty(item.createTime));
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        ApiService.getInstance().getMsgListByType(type, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> adapter.setNewData(
                        ParseJsonUtils.parseListData(data, "data", "content", MessageEntity.class)),
                        e -> {
                            // On error the throwable is logged and a toast shown; the list stays
                            // as it was, empty on first load.
                            Log.e("MessageDetailActivity", "getMsgListByType failed", e);
                            Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
                        });
    }
}
