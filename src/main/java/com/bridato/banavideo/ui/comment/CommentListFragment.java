/*
 * Loads a paged list of comments for one article and flattens each root with its inline replies
 * and a trailing "more" row into the adapter's single list. requestPage fetches a page, re-tags
 * entities by itemType and shows server errors; after the base list fragment applies the result,
 * handleResult tells the hosting CommentActivity whether to show its empty view. Adapter callbacks
 * then edit the list in place: likes are toggled at a position, extra reply pages are spliced in
 * above the "more" row, and addComment and addReply insert newly posted items. Positions taken at
 * tap time are used as list indices when the server answers.
 */
package com.bridato.banavideo.ui.comment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bridato.banavideo.R;
import com.bridato.banavideo.ui.detail.entity.CommentItemEntity;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;
import com.dorbero.base.mei.base.BaseMultiListFragment;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.exception.ApiException;

import app.config.ApiService;
import app.config.Router;
import com.zhouyou.http.callback.SimpleCallBack;
import app.image.CoinUtils;
import app.widget.util.DensityUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CommentListFragment extends
        BaseMultiListFragment<CommentItemEntity> {
    public RecyclerView recyclerView;
    /**
     * Starts as an empty string, so requestPage always has a non-null id even without an argument.
     */
    public String articleId = "";

    public CommentListAdapter commentAdapter;

    /**
     * The ids travel in the argument Bundle, so they are restored if the system recreates the
     * fragment.
     */
    public static CommentListFragment newInstance(String articleId, String articleUserId) {
        Bundle bundle = new Bundle();
        CommentListFragment fragment = new CommentListFragment();
        bundle.putString("articleId", articleId);
        bundle.putString("articleUserId", articleUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("articleId")) {
                articleId = bundle.getString("articleId", "");
            }

            if (bundle.containsKey("articleUserId")) {
                String userId = bundle.getString("articleUserId", "");
            }
        }
        // Arguments are read before the base setup runs, so articleId is already set by the time
        // the base class uses this fragment.
        super.initView();
    }

    @Override
    public BaseMultiAdapter<CommentItemEntity> createAdapter() {
        commentAdapter = new CommentListAdapter(new CommentListAdapter.OnCommentActionListener() {
            @Override
            public void onUserClick(String userId) {
                Router.INSTANCE.openUserHome(userId);
            }

            @Override
            public void onLike(String id, int adapterPosition) {
                toggleLike(id, adapterPosition);
            }

            @Override
            public void onReply(String commentId, String userId, String userName, boolean isRootComment, int adapterPosition) {
                // Replies are handed to CommentActivity only when it hosts this fragment; in any
                // other host the tap does nothing.
                if (getActivity() instanceof CommentActivity) {
                    ((CommentActivity) getActivity()).startReply(commentId, userId, userName, isRootComment, adapterPosition);
                }
            }

            @Override
            public void onLongPress(String commentId, String userId, int adapterPosition) {

            }

            @Override
            public void loadReplies(String commentId, int page, int adapterPosition) {
                // Fetches one page of replies for the root commentId; adapterPosition is the
                // tapped "more" row, which insertReplies uses as its anchor.
                ApiService.getInstance().loadChildReplies(commentId,
                        page, new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                insertReplies(data, commentId, page, adapterPosition);
                            }

                            @Override
                            public void onError(ApiException e) {

                            }
                        });
            }
        });
        return commentAdapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        recyclerView = getViewById(R.id.recycledView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the first row gets a 16dp top gap; positions at or past the data size are
                // left untouched.
                int i = parent.getChildAdapterPosition(view);
                if (adapter.getData().size() > i) {
                    outRect.top = i == 0 ? DensityUtils.dp2px(16f) : 0;
                }
            }
        });
        ((SimpleItemAnimator) recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        return recyclerView;
    }

    @Override
    public void handleResult(
            int page, Result<List<CommentItemEntity>> result) {
        super.handleResult(page, result);
        switchState(4);
        // The empty view shows only when page 1 has no roots; an empty later page keeps the rows
        // already loaded.
        updateEmptyState(page == 1 &&
                result.data.isEmpty());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_comment_list;
    }

    @Override
    public void switchState(int state, Object... args) {
    }

    @Override
    public boolean canPullToRefresh() {
        return true;
    }

    @Override
    public boolean usesRefreshLayout() {
        return true;
    }

    @Override
    public Observable<Result<List<CommentItemEntity>>>
    requestPage(int page) {
        // The server counts pages from 0 while this fragment counts from 1, so page 1 asks for
        // page 0; the list is parsed from "data" then "content".
        return mapResponse(ApiService.getInstance()
                .getArticleReplies(articleId, page - 1),
                "data", "content", CommentItemEntity.class)
                .map(result -> {
                    if (result.isOk()) {
                        List<CommentItemEntity> data =
                                result.data;
                        // Each root becomes its row, then its replies, then one "more" row
                        // carrying the root id. For example, root A with replies B and C gives [A,
                        // B, C, more(id=A, replyChildIds=",B,C,")].
                        List<CommentItemEntity> newData = new ArrayList<>();
                        for (CommentItemEntity item : data) {
                            item.itemType = 0;
                            // A root's firstLevelId is its own id, so any reply to the root or to
                            // one of its replies is filed under the same thread.
                            item.firstLevelId = item.id;
                            newData.add(item);
                            // Roots without inline replies get no "more" row, so no further
                            // replies can be loaded for them from the list.
                            if (item.childReplays == null
                                    || item.childReplays.isEmpty()) {
                                continue;
                            }
                            StringBuilder childIds = new StringBuilder(",");
                            for (CommentItemEntity subItem : item.childReplays) {
                                subItem.itemType = 1;
                                subItem.firstLevelId = item.id;
                                // Each id is followed by a comma. insertReplies uses
                                // contains() on this string to skip replies that are already
                                // shown.
                                childIds.append(subItem.id).append(',');
                                newData.add(subItem);
                            }
                            CommentItemEntity item2 = new CommentItemEntity();
                            // The "more" row reuses the root id, which loadReplies later sends as
                            // commentId.
                            item2.id = item.id;
                            item2.replyChildIds = childIds.toString();
                            item2.itemType = 2;
                            newData.add(item2);
                        }

                        result.data = newData;
                    } else {
                        // On failure the error is shown and the result is returned unchanged,
                        // leaving the rest of its handling to the base class.
                        CoinUtils.showError(getActivity(),
                                result.status, result.msg);
                    }
                    return result;
                });
    }

    @Override
    public void initData() {
        super.initData();
    }

    public void updateEmptyState(boolean show) {
        if (getActivity() instanceof CommentActivity) {
            ((CommentActivity) getActivity()).setEmptyVisible(show);
        }
    }

    /**
     * A response data of "false" means the like was removed, and anything else counts as liked;
     * for example, gives 3 with give true and a reply of "false" becomes gives 2 and give false.
     */
    public final void toggleLike(final String id, final int adapterPosition) {
        ApiService.getInstance().giveReply(id, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                Result result = ParseJsonUtils.parseDataToResult(data, String.class);
                if (result.isOk()) {
                    // A position past the end of the list is skipped rather than read.
                    if (commentAdapter.getData().size() > adapterPosition) {
                        CommentItemEntity item = commentAdapter.getData().get(adapterPosition);
                        if ("false".equals(result.data)) {
                            item.gives--;
                            item.give = false;
                        } else {
                            item.gives++;
                            item.give = true;
                        }
                        commentAdapter.notifyItemChanged(adapterPosition);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * adapterPosition points at the "more" row. Each reply not already listed in that row's
     * replyChildIds is inserted at that index, pushing the row down one, so replies keep server
     * order and the index keeps following the row. For example, with the row at 4 and two new
     * replies, they land at 4 and 5 and the row ends at 6.
     */
    public final void insertReplies(String data, String commentId, int page, int adapterPosition) {
        List<CommentItemEntity> replies = ParseJsonUtils.parseListData(data, "data", "content", CommentItemEntity.class);
        // An empty page means there are no more replies, so the "more" row is dropped.
        if (replies.isEmpty()) {
            commentAdapter.notifyItemRemoved(adapterPosition);
            commentAdapter.getData().remove(adapterPosition);
        } else {
            for (CommentItemEntity reply : replies) {
                reply.itemType = 1;
                reply.firstLevelId = commentId;
                CommentItemEntity item = commentAdapter.getData().get(adapterPosition);
                // Commas on both sides keep id 1 from matching inside ",11,".
                if (!item.replyChildIds.contains("," + reply.id + ",")) {
                    commentAdapter.getData().add(adapterPosition, reply);
                    commentAdapter.notifyItemInserted(adapterPosition);
                    adapterPosition++;
                }
            }
            // Fewer than 5 replies, counting any skipped as already shown, is taken as the last
            // page; otherwise the row stays and morePage becomes page + 1.
            if (replies.size() < 5) {
                // no more data now , remove load more
                commentAdapter.notifyItemRemoved(adapterPosition);
                commentAdapter.getData().remove(adapterPosition);
            } else {
                // waiting for next load more
                commentAdapter.getData().get(adapterPosition).morePage = page + 1;
                commentAdapter.notifyItemChanged(adapterPosition);
            }
        }
    }

    /**
     * A new root goes to the top and is scrolled into view; it gets no "more" row.
     */
    public void addComment(CommentItemEntity comment) {
        if (commentAdapter != null && comment != null) {
            comment.itemType = 0;
            comment.firstLevelId = comment.id;
            commentAdapter.getData().add(0, comment);
            commentAdapter.notifyItemInserted(0);
            //noinspection ConstantConditions
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * orgId becomes firstLevelId. A reply to a root goes straight below it, at positionInAllList +
     * 1; a reply to a reply is inserted at that reply's own position, just above it.
     */
    public void addReply(CommentItemEntity comment, String orgId,
                         boolean isRootComment, int positionInAllList) {
        CommentListAdapter adapter = commentAdapter;
        if (adapter != null && comment != null) {
            int position = isRootComment ? positionInAllList + 1 : positionInAllList;
            comment.itemType = 1;
            comment.firstLevelId = orgId;
            adapter.getData().add(position, comment);
            adapter.notifyItemInserted(position);
            //noinspection ConstantConditions
            recyclerView.scrollToPosition(position);
        }
    }
}
