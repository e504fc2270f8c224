/*
 * Shows the message tab's summary list, one HomeMessageEntity per row with title, content and
 * unread count, filled from the getMsgPageInfo response. The list is loaded in initData and again
 * each time the tab becomes visible, and each load replaces the rows. A tap routes to the message
 * list of that row's type.
 */
package com.bridato.banavideo.ui.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.HomeMessageEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;
import com.dorbero.base.mei.base.BaseFragment;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import app.config.ApiService;
import app.config.Router;

/**
 * Message tab: one row per message type (0 system, 1 interaction, 2 notification) from
 * /msg/getMsgPageInfo; a tap opens that type's list.
 */
public class MessageFragment extends BaseFragment {

    /**
     * Null until initView; the network callback checks it and drops a reply that finds no adapter.
     */
    public MeiBaseAdapter<HomeMessageEntity> adapter;

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        ((TextView) getViewById(R.id.tv_title)).setText("消息");
        RecyclerView recyclerView = getViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MeiBaseAdapter<HomeMessageEntity>(R.layout.item_message) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, HomeMessageEntity item) {
                // tv_time shows the unread count only when it is above zero; 0 or less leaves it
                // empty.
                holder.setText(R.id.tv_name, getNonEmpty(item.title))
                        .setText(R.id.tv_content, getNonEmpty(item.content))
                        .setText(R.id.tv_time, item.unReadNum > 0 ? String.valueOf(item.unReadNum) : "");
            }
        };
        // The type is read from the adapter's data at tap time, so it follows the latest reload.
        adapter.setOnItemClickListener((a, view, position) ->
                Router.INSTANCE.openMessageList(adapter.getData().get(position).type));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadMessages();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Unread counts change once a list has been read.
        loadMessages();
    }

    public void loadMessages() {
        ApiService.getInstance().getMsgPageInfo(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (adapter != null) {
                    // setNewData replaces the whole list, so repeated loads never stack rows; the
                    // rows come from the response's "data" array.
                    adapter.setNewData(ParseJsonUtils.parseListData(data, "data", HomeMessageEntity.class));
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
