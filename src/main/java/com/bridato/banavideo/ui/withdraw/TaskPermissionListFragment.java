/*
 * Shows a fixed list of permission descriptions in a plain vertical list, with no network request
 * and no pull-to-refresh. The base list fragment calls back into this class: createAdapter builds
 * the adapter and keeps it in a field, getRecyclerView finds the list view and gives it a layout
 * manager, and initData fills the adapter. initData reads that adapter field, so createAdapter
 * must have run before initData, or setNewData would fail on null. The first five entries have
 * isPrivacy set to true and the last seven have it set to false.
 */
package com.bridato.banavideo.ui.withdraw;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.TaskPermissionEntity;
import com.bridato.banavideo.ui.adapter.TaskPermissionAdapter;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;
import com.dorbero.base.mei.base.BaseListFragment;
import com.dorbero.base.mei.entity.Result;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class TaskPermissionListFragment extends BaseListFragment<TaskPermissionEntity> {

    /**
     * Set each time getRecyclerView runs; kept so the view can be reached after setup.
     */
    public RecyclerView recyclerView;
    /**
     * Assigned in createAdapter and read in initData, which hands the built list to this same
     * instance.
     */
    public TaskPermissionAdapter adapter;

    /**
     * Builds the fragment with an empty arguments bundle, so any later read of arguments finds a
     * bundle rather than null.
     */
    public static TaskPermissionListFragment newInstance() {
        Bundle args = new Bundle();
        TaskPermissionListFragment fragment = new TaskPermissionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MeiBaseAdapter<TaskPermissionEntity> createAdapter() {
        adapter = new TaskPermissionAdapter();
        return adapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // The view is looked up in the layout returned by getLayoutId, which must contain
        // recycler_view.
        recyclerView = getViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return recyclerView;
    }

    // The list is filled locally in initData, so nothing is requested.
    @Override
    public Observable<Result<List<TaskPermissionEntity>>> requestData(int page) {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // One entity variable is reused: each block makes a new object, sets its flag, name and
        // text, and adds it, so the list ends with twelve distinct entries in display order.
        List<TaskPermissionEntity> list = new ArrayList<>();
        TaskPermissionEntity entity = new TaskPermissionEntity();
        entity.isPrivacy = true;
        entity.name = "精确位置(基于GPS和网络)";
        entity.content = "允许该应用通过全球定位系统(GPS)或网络位置信息源(例如基站和WLAN)获取您的精确位置信息。"
                + "您必须在设备上开启这些位置信息服务，应用才能获得位置信息。"
                + "应用会使用此类服务确定您的位置，这可能会消耗更多电量。";
        list.add(entity);

        entity = new TaskPermissionEntity();
        entity.isPrivacy = true;
        entity.name = "大致位置(基于网络)";
        entity.content = "允许该应用获取您的大致位置信息。这类位置信息来自于使用网络位置信息源( "
                + "例如基站和WLAN)的位置信息服务。"
                + "您必须在设备上开启这些位置信息服务，应用才能获得位置信息。"
                + "应用会使用此类服务确定您的大概位置。";
        list.add(entity);

        entity = new TaskPermissionEntity();
        entity.isPrivacy = true;
        entity.name = "录音";
        entity.content = "允许该应用使用麦克风录制音频。此权限可让该应用不经您的确认即可随时录制音频。";
        list.add(entity);

        entity = new TaskPermissionEntity();
        entity.isPrivacy = true;
        entity.name = "读取存储卡中的内容";
        entity.content = "允允许该应用读取存储卡中的内容。";
        list.add(entity);

        entity = new TaskPermissionEntity();
        entity.isPrivacy = true;
        entity.name = "拍摄照片和录制视频";
        entity.content = "允许该应用使用相机拍摄照片和视频。"
                + "此权限可让该应用随时使用相机，而无需您的确认。\n" +
                "\n" +
                "修改或删除您的SD卡中的内容允许该应用写入SD卡。";
        list.add(entity);

        // From here on isPrivacy is false; the five entries above are the only ones set to true.
        entity = new TaskPermissionEntity();
        entity.isPrivacy = false;
        entity.name = "允许访问网络";
        entity.content = "允许该应用访问网络连接，可能产生GPRS流量。";
        list.add(entity);

        entity = new TaskPermissionEntity();
        entity.isPrivacy = false;
        entity.name = "拥有完全的网络访问权限";
        entity.content = "允许该应用创建网络套接字和使用自定义网络协议。浏览器和其他某些应用提供了向互联网发送数据的途径，"
                + "因此应用无需该权限即可向互联网发送数据。";
        list.add(entity);

        entity = new TaskPermissionEntity();
        entity.isPrivacy = false;
        entity.name = "关闭其他应用";
        entity.content = "允许该应用结束其他应用的后台进程。此权限可导致其他应用停止运行。";
        list.add(entity);

        entity = new TaskPermissionEntity();
        entity.isPrivacy = false;
        entity.name = "请求安装文件包";
        entity.content = "允许该应用请求安装文件包。";
        list.add(entity);

        entity = new TaskPermissionEntity();
        entity.isPrivacy = false;
        entity.name = "更改您的音频设置";
        entity.content = "允许该应用修改全局音频设置，例如音量和用于输出的扬声器。";
        list.add(entity);

        entity = new TaskPermissionEntity();
        entity.isPrivacy = false;
        entity.name = "防止手机休眠";
        entity.content = "允许该应用阻止手机进入休眠状态。";
        list.add(entity);

        entity = new TaskPermissionEntity();
        entity.isPrivacy = false;
        entity.name = "访问蓝牙设置";
        entity.content = "允许该应用连接配对过的蓝牙设备。";
        list.add(entity);

        // Replaces the adapter's data with the full list in a single call; nothing is paged in
        // later.
        adapter.setNewData(list);
    }

    @Override
    public boolean canPullToRefresh() {
        // Off because a refresh would call requestData, which has nothing to return.
        return false;
    }

    @Override
    public boolean usesRefreshLayout() {
        return false;
    }

    @Override
    public int getLayoutId() {
        // A layout without a refresh wrapper, matching usesRefreshLayout returning false.
        return R.layout.fragment_list_no_refresh;
    }
}
