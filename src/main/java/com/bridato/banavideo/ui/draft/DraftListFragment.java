/*
 * Shows locally stored drafts in a two-column grid. It is built on the base list fragment but fed
 * from DraftManager instead of a paged request. Each time the fragment becomes visible, it reloads
 * the drafts, sorts them newest first and replaces the adapter data, or switches to state 6 when
 * there are none. A delete asks for confirmation, removes the stored draft, and drops the row only
 * on success. Tapping a draft opens the publish screen with it, and the grid decoration reads a
 * spacing value computed in initData.
 */
package com.bridato.banavideo.ui.draft;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.R;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;
import com.dorbero.base.mei.base.BaseListFragment;
import com.dorbero.base.mei.entity.Result;

import app.config.Router;
import app.dialog.TitleDialog;
import app.draft.DraftManager;
import app.widget.util.DensityUtils;
import base.ui.widget.dialog.BaseDialog2;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public class DraftListFragment extends BaseListFragment<DraftBean> {

    public DraftAdapter draftAdapter;

    // Gives the item decoration access to the adapter held by the base class
    public static MeiBaseAdapter adapterOf(DraftListFragment fragment) {
        return fragment.adapter;
    }

    public static DraftListFragment newInstance() {
        Bundle args = new Bundle();

        DraftListFragment fragment = new DraftListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    public int itemSpacing;
    public RecyclerView recyclerView;

    @Override
    public RecyclerView getRecyclerView() {
        // This needs getView() to be non-null, so it only works once the fragment view exists.
        // Each call adds one more decoration to the same RecyclerView.
        recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                // Positions at or past the data size, such as extra rows the adapter may append,
                // get no offsets.
                if (adapterOf(DraftListFragment.this).getData().size() > pos) {
                    outRect.top = itemSpacing;
                    // Even positions are the left column. If itemSpacing is 36px, a left cell gets
                    // left 18 and right 9, and a right cell gets right 18 and left 9. The outer
                    // edges are then 18px and the gap between columns is 9 + 9 = 18px.
                    if (pos % 2 == 0) {
                        outRect.left = itemSpacing / 2;
                        outRect.right = itemSpacing / 4;
                    } else {
                        outRect.right = itemSpacing / 2;
                        outRect.left = itemSpacing / 4;
                    }
                }
            }
        });
        return recyclerView;
    }


    @Override
    public MeiBaseAdapter<DraftBean> createAdapter() {
        // The adapter is also kept in draftAdapter so the callbacks and onVisible can use the
        // concrete type.
        return draftAdapter = new DraftAdapter(new DraftAdapter.OnDraftActionListener() {
            @Override
            public void onDraftDelete(DraftBean bean, int position) {
                TitleDialog dialog = new TitleDialog(getActivity(), "确定删除草稿？");
                dialog.setListener(new TitleDialog.TitleDialogListener() {
                    @Override
                    public void onCancel(BaseDialog2 dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(BaseDialog2 dialog) {
                        // The stored draft is deleted first, and the row is removed only if
                        // DraftManager reports success. A failed delete leaves the list as it was.
                        boolean result = DraftManager.getInstance().deleteDraft(getActivity(), bean.id);
                        if (result) {
                            // position is the adapter position captured when the delete icon was
                            // tapped.
                            draftAdapter.notifyItemRemoved(position);
                            draftAdapter.getData().remove(position);
                            List<DraftBean> data = draftAdapter.getData();
                            if (data.isEmpty()) {
                                // This is the same state onVisible switches to when no drafts
                                // load.
                                switchState(6);
                            }
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            @Override
            public void onDraftClick(DraftBean bean) {
                Router.INSTANCE.openPublish(bean);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // 12dp converted to pixels for the current density. The decoration reads this value on
        // each layout pass, so it must be set before items are laid out.
        itemSpacing = DensityUtils.dp2px(12);
    }

    @Override
    public boolean usesRefreshLayout() {
        return false;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Drafts are reloaded from storage each time the fragment is shown, so drafts saved or
        // changed elsewhere appear when it becomes visible again.
        List<DraftBean> loadedList = DraftManager.getInstance().loadDrafts(getActivity());
        if (loadedList.isEmpty()) {
            switchState(6);
            // Returning early only switches the state and leaves whatever data the adapter already
            // held.
            return;
        }
        // The larger draftTime gets -1 and comes first, so times 200 and 100 are ordered 200, 100.
        Collections.sort(loadedList, (o1, o2) -> o1.draftTime > o2.draftTime ? -1 : 1);
        draftAdapter.setNewData(loadedList);
    }

    @Override
    public void onEmptyRetry() {
        super.onEmptyRetry();
        // After the base handling, the empty-state retry opens the gold task screen instead of
        // reloading drafts.
        Router.INSTANCE.openGoldTask();
    }

    @Override
    public boolean hasData() {
        // The result depends only on the app-wide MyApplication.isCJBVersion flag and is false
        // when that flag is set.
        return !MyApplication.isCJBVersion;
    }

    @Override
    public Observable<Result<List<DraftBean>>> requestData(int page) {
        // No request is built. The list is filled from DraftManager in onVisible, and refresh is
        // turned off by the other overrides.
        return null;
    }

    @Override
    public boolean canPullToRefresh() {
        return false;
    }

}
