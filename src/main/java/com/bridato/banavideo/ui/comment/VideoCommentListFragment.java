/*
 * Shows the comments of one video as a flat multi-type list. Each top-level comment (itemType 0)
 * is followed by its child replies (itemType 1) and, when it has any, by a footer row (itemType 2)
 * that loads further pages of replies. Text to send arrives through a CommentViewModel shared with
 * the parent fragment. A flag on that model decides whether the text goes out as a new top-level
 * comment or as a reply to the row last chosen through onReply, which prepareReply stores in
 * pendingReply. Successful posts are inserted into the list locally, raise the view model's count,
 * post a VideoCommentSuccessEvent and may offer a coin reward dialog.
 */
package com.bridato.banavideo.ui.comment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bridato.banavideo.R;
import com.bridato.banavideo.event.VideoCommentSuccessEvent;
import com.bridato.banavideo.ui.detail.entity.CommentItemEntity;
import com.bridato.banavideo.viewmodel.CommentViewModel;
import com.dorbero.base.mei.adapter.BaseMultiAdapter;
import com.dorbero.base.mei.base.BaseMultiListFragment;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.exception.ApiException;

import common.config.AdConfigManager;
import ads.interstitial.RewardAdManager;
import app.config.ApiService;
import app.config.Router;
import app.dialog.CoinRewardDialog2;
import app.helper.TaskStateManager;
import app.video.comment.CommentRewardListener;
import app.image.CoinUtils;
import com.zhouyou.http.callback.SimpleCallBack;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoCommentListFragment extends BaseMultiListFragment<CommentItemEntity> {

  /**
   * Filled by prepareReply when a reply action is tapped and read by postReply. It must be set
   * before the view model's flag routes text to postReply.
   */
  public CommentItemEntity pendingReply;
  /**
   * Starts at 168 and is halved to 84 in initData when half rewards are on. The same value is
   * passed to both the reward dialog and the reward ad request.
   */
  public int dialogWidth = 168;
  public CommentListAdapter commentAdapter;
  public RecyclerView recyclerView;
  public CommentViewModel viewModel;
  public String videoId = "";
  public ReplyIdListener replyIdListener;
  public String authorId;

  /**
   * onReply passes the tapped row's user name here, not an id.
   */
  public interface ReplyIdListener {
    void onReplyIdSelected(String parentID);
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_comment;
  }

  /**
   * initView reads the "id" and "authorId" keys back.
   */
  public static VideoCommentListFragment newInstance(String id, String authorId) {
    Bundle args = new Bundle();
    VideoCommentListFragment fragment = new VideoCommentListFragment();
    args.putString("id", id);
    args.putString("authorId", authorId);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Arguments are copied into videoId and authorId before the base setup runs. Missing keys leave
   * videoId empty and authorId null.
   */
  @Override public void initView() {
    Bundle args = getArguments();
    if (args != null) {
      if (args.containsKey("id")) {
        videoId = args.getString("id", "");
      }
      if (args.containsKey("authorId")) {
        authorId = args.getString("authorId", "");
      }
    }
    super.initView();
  }

  @Override public BaseMultiAdapter<CommentItemEntity> createAdapter() {
    commentAdapter = new CommentListAdapter(new CommentListAdapter.OnCommentActionListener() {
      @Override
      public void onUserClick(String userId) {
        // 跳转用户空间
        Router.INSTANCE.openUserHome(userId);
      }

      // The listener is notified first, then the target is recorded so that the next text from the
      // view model is sent as a reply.
      @Override
      public void onReply(String firstLevelId, String parentReplyId, String parentReplyUserName,
          boolean isReplyChild, int adapterPosition) {
        if (replyIdListener != null) {
          replyIdListener.onReplyIdSelected(parentReplyUserName);
        }
        //回复
        prepareReply(firstLevelId, parentReplyId, parentReplyUserName, isReplyChild,
            adapterPosition);
      }

      @Override
      public void onLongPress(String content, String commentId, int adapterPosition) {
      }

      // Fetches one page of child replies for the footer row at adapterPosition. Errors are
      // ignored, so the footer stays in place.
      @Override
      public void loadReplies(String replyId, int page, int adapterPosition) {
        // 获取更多回复
        ApiService.getInstance().loadChildReplies(replyId, page, new SimpleCallBack<String>() {
          @Override public void onSuccess(String response) {
            insertChildReplies(response, replyId, page, adapterPosition);
          }

          @Override public void onError(ApiException e) {

          }
        });
      }

      @Override public void onLike(String itemId, int position) {
        // 点赞
        toggleLike(itemId, position);
      }
    });
    return commentAdapter;
  }

  @Override public RecyclerView getRecyclerView() {
    recyclerView = (RecyclerView) getViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Change animations are off so that notifyItemChanged for likes and footer updates redraws in
    // place. The cast needs the RecyclerView's animator to still be a SimpleItemAnimator.
    RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
    ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
    return recyclerView;
  }

  /**
   * The dialog is shown only when the comment reward has not been shown yet and rewards are
   * enabled. Confirming it closes the dialog and asks RewardAdManager for a reward ad, with
   * CommentRewardListener reporting back to this fragment.
   */
  public final void showPromptDialog() {
    if (!TaskStateManager.getInstance().isVideoCommentShown(getActivity())
        && AdConfigManager.getInstance().isRewardEnabled()) {
      new CoinRewardDialog2(getActivity(), dialogWidth, gold -> {
        gold.dismiss();
        RewardAdManager.getInstance()
            .loadRewardAdIfAllowed(getActivity(), dialogWidth,
                new CommentRewardListener(VideoCommentListFragment.this));
      }).show();
    }
  }

  @Override
  public void initData() {
    super.initData();
    // With half rewards the value is halved on each initData call, so 168 becomes 84.
    if (AdConfigManager.getInstance().isHalfReward()){
      dialogWidth=dialogWidth/2;
    }
    // The view model is scoped to the parent fragment and observed with its lifecycle, so this
    // list and the parent share one instance. getParentFragment() must not be null here.
    viewModel = ViewModelProviders.of(getParentFragment()).get(CommentViewModel.class);
    viewModel.getStringLiveData().observe(getParentFragment(), s -> {
      // When commentsLoaded is true the text is sent as a reply to pendingReply; otherwise it is
      // sent as a new top-level comment.
      if (viewModel.commentsLoaded) {
        postReply(s);
      } else {
        postComment(s);
      }
    });
  }

  /**
   * After the base retry, the gold task page is opened.
   */
  @Override public void onEmptyRetry() {
    super.onEmptyRetry();
    Router.INSTANCE.openGoldTask();
  }

  @Override public void handleResult(int page, Result<List<CommentItemEntity>> pageInfoResult) {
    super.handleResult(page, pageInfoResult);
  }

  @Override public boolean isLoadMoreEnabled() {
    return true;
  }

  @Override public boolean canPullToRefresh() {
    return false;
  }

  @Override public boolean usesRefreshLayout() {
    return true;
  }

  /**
   * Page numbers are shifted down by one, so page 1 asks the server for index 0. The data.content
   * array of the response is parsed into CommentItemEntity objects.
   */
  @Override public Observable<Result<List<CommentItemEntity>>> requestPage(int page) {
    //  page index start 0;
    return mapResponse(ApiService.getInstance().getArticleReplies(videoId, page - 1),
        "data", "content", CommentItemEntity.class)
        .map(result -> {
            // For example, comment A with replies r1 and r2 becomes A (type 0), r1 (type 1), r2
            // (type 1) and a footer (type 2, id A). A comment without replies gets no footer.
            // firstLevelId links every row to its top-level comment.
            if (result.isOk()) {
              List<CommentItemEntity> data = result.data;
              List<CommentItemEntity> list = new ArrayList<>();
              // 把二级回复展开到列表中，末尾追加一个加载更多回复的条目
              for (CommentItemEntity comment : data) {
                comment.itemType = 0;
                comment.firstLevelId = comment.id;
                list.add(comment);
                if (comment.childReplays != null && !comment.childReplays.isEmpty()) {
                  String replyChildIds = ",";
                  for (CommentItemEntity reply : comment.childReplays) {
                    reply.itemType = 1;
                    reply.firstLevelId = comment.id;
                    // Each id is closed by commas, e.g. "a1" and "b2" give ",a1,b2,".
                    // insertChildReplies later checks this string to skip replies already shown.
                    replyChildIds = replyChildIds + reply.id + ",";
                    list.add(reply);
                  }
                  CommentItemEntity item = new CommentItemEntity();
                  item.id = comment.id;
                  item.replyChildIds = replyChildIds;
                  item.itemType = 2;
                  list.add(item);
                }
              }
              result.data = list;
            } else {
              // On a failed result the error is shown, and the unchanged result is still passed on
              // to the base class.
              CoinUtils.handleError(getActivity(), result.status, result.msg);
            }

            return result;
        });
  }

  /**
   * Sends a new top-level comment on the video together with authorId. On success the returned
   * comment is placed at the top of the list. Network errors are ignored.
   */
  public final void postComment(String comment) {
    ApiService.getInstance()
        .replyToArticle(videoId, authorId, comment, new SimpleCallBack<String>() {
          @Override public void onSuccess(String response) {
            // 评论成功了
            Result<CommentItemEntity> result =
                ParseJsonUtils.parseDataToResult(response, CommentItemEntity.class);
            if (result.isOk()) {
              addTopComment(result.data);
              // getValue() is unboxed here, so the count LiveData must already hold a value.
              viewModel.setIntValue(viewModel.getIntLiveData().getValue() + 1);
              EventBus.getDefault().post(new VideoCommentSuccessEvent(videoId));
              showPromptDialog();
            } else {
              CoinUtils.handleError(getActivity(), result.status, result.msg);
            }
          }

          @Override public void onError(ApiException e) {

          }
        });
  }

  /**
   * The first-level id stored as parentReplayId and the tapped row's id stored as doUserId are
   * sent. The callback reads pendingReply again, so a prepareReply call before the response
   * arrives changes where the reply is inserted.
   */
  public final void postReply(String s) {
    ApiService.getInstance().replyToReply(videoId, pendingReply.parentReplayId, s,
        pendingReply.doUserId, new SimpleCallBack<String>() {
          @Override public void onSuccess(String response) {
            Result<CommentItemEntity> result =
                ParseJsonUtils.parseDataToResult(response, CommentItemEntity.class);
            if (result.isOk()) {
              insertReply(result.data, pendingReply.parentReplayId, pendingReply.isFirstLevel,
                  pendingReply.position);
              viewModel.setIntValue(viewModel.getIntLiveData().getValue() + 1);
              EventBus.getDefault().post(new VideoCommentSuccessEvent(videoId));
              showPromptDialog();
            } else {
              CoinUtils.handleError(getActivity(), result.status, result.msg);
            }
          }

          @Override public void onError(ApiException e) {

          }
        });
  }

  /**
   * The server's data gives the new state. "false" means the like was removed; any other value
   * means it was added. The count changes by one either way.
   */
  public final void toggleLike(String itemId, int position) {
    ApiService.getInstance().giveReply(itemId, new SimpleCallBack<String>() {
      @Override public void onSuccess(String response) {
        Result<String> result = ParseJsonUtils.parseDataToResult(response, String.class);
        // The size check skips the update when the list has shrunk to position or fewer rows since
        // the request was sent.
        if (result.isOk() && commentAdapter.getData().size() > position) {
          CommentItemEntity content = commentAdapter.getData().get(position);
          if ("false".equals(result.data)){
            content.gives -= 1;
            content.give = false;
          } else {
            content.gives += 1;
            content.give = true;
          }
          commentAdapter.notifyItemChanged(position);
        }
      }

      @Override public void onError(ApiException e) {

      }
    });
  }

  /**
   * adapterPosition points at the footer row of comment id. Each new reply is inserted at that
   * index and the index is then advanced, so it still points at the footer. Replies whose id is
   * already in the footer's replyChildIds are skipped.
   */
  public final void insertChildReplies(String response, String id, int page, int adapterPosition) {
    List<CommentItemEntity> replies = ParseJsonUtils.parseListData(response, "data", "content",
        CommentItemEntity.class);
    if (replies.isEmpty()) {
      // 没有更多了
      commentAdapter.notifyItemRemoved(adapterPosition);
      commentAdapter.getData().remove(adapterPosition);
    } else {
      for (CommentItemEntity entity : replies) {
        entity.itemType = 1;
        entity.firstLevelId = id;
        if (!commentAdapter.getData().get(adapterPosition).replyChildIds.contains("," + entity.id + ",")) {
          commentAdapter.getData().add(adapterPosition, entity);
          commentAdapter.notifyItemInserted(adapterPosition++);
        }
      }

      // A page of fewer than 5 replies is taken as the last one, so the footer is removed;
      // otherwise the footer keeps the next page number. For example, with the footer at 7, two
      // new replies go to 7 and 8, the footer moves to 9 and, since 2 < 5, is removed. The size
      // also counts skipped duplicates.
      if (replies.size() < 5) {// Donot have more reply
        commentAdapter.notifyItemRemoved(adapterPosition);
        commentAdapter.getData().remove(adapterPosition);
      } else {
        commentAdapter.getData().get(adapterPosition).morePage = page + 1;
        commentAdapter.notifyItemChanged(adapterPosition);
      }
    }
  }

  /**
   * State 6 gets a fixed empty-list message in place of any arguments passed in.
   */
  @Override
  public void switchState(int state, Object... argv) {
    // 空状态
    if (state==6){
      argv=new String[]{"暂无评论"};
    }
    super.switchState(state, argv);
  }

  /**
   * A posted comment goes in at index 0 as a top-level row and the list scrolls to it. On an empty
   * list the state is switched before the first row goes in.
   */
  public void addTopComment(CommentItemEntity comment) {
    if (commentAdapter != null && comment != null) {
      if (commentAdapter.getData().isEmpty()) {
        switchState(4);
      }
      comment.itemType = 0;
      comment.firstLevelId = comment.id;
      commentAdapter.addData(0, comment);
      recyclerView.scrollToPosition(0);
    }
  }

  /**
   * When isFirstLevel is true the reply goes just below the tapped row, so row 3 gives index 4.
   * Otherwise the reply takes the tapped row's index and pushes that row down.
   */
  public void insertReply(CommentItemEntity reply, String firstLevelId, boolean isFirstLevel,
      int adapterPosition) {
    if (commentAdapter != null && reply != null) {
      if (isFirstLevel) adapterPosition++;
      if (commentAdapter.getData().isEmpty()) {
        switchState(4);
      }
      reply.itemType = 1;
      reply.firstLevelId = firstLevelId;
      commentAdapter.getData().add(adapterPosition, reply);
      commentAdapter.notifyItemInserted(adapterPosition);
      recyclerView.scrollToPosition(adapterPosition);
    }
  }

  /**
   * isFirstLevel receives the isReplyChild value passed through onReply.
   */
  public void prepareReply(String firstLevelId, String parentReplyId, String parentReplyUserName,
      boolean isFirstLevel, int adapterPosition) {
    pendingReply = new CommentItemEntity();
    pendingReply.parentReplayId = firstLevelId;
    pendingReply.doUserId = parentReplyId;
    pendingReply.doUserName = parentReplyUserName;
    pendingReply.position = adapterPosition;
    pendingReply.isFirstLevel = isFirstLevel;
  }

  /**
   * Returns this so that the call can be chained after newInstance.
   */
  public VideoCommentListFragment setReplyIdListener(ReplyIdListener replyIdListener) {
    this.replyIdListener = replyIdListener;
    return this;
  }
}
