/*
 * Hosts an article's comment list, held in CommentListFragment, together with an emoticon input
 * bar for posting top-level comments or replies. startReply switches the bar into reply mode.
 * sendComment then posts either a reply or an article comment through ApiService. On success the
 * new item is added to the fragment and a VideoCommentSuccessEvent is posted on EventBus; when the
 * server rejects the post, its status and message are shown. The article id, author id and
 * keyboard flag arrive through ARouter injection into the annotated fields.
 */
package com.bridato.banavideo.ui.comment;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.bridato.banavideo.event.VideoCommentSuccessEvent;
import com.bridato.banavideo.ui.detail.entity.CommentItemEntity;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.exception.ApiException;

import app.config.ApiService;
import app.image.CoinUtils;
import core.ui.statusbar.StatusBarUtils;
import app.tools.util.KeyboardUtils;
import com.zhouyou.http.callback.SimpleCallBack;

import org.greenrobot.eventbus.EventBus;

import sj.keyboard.XhsEmoticonsKeyBoard;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.emoji.EmojiBean;
import sj.keyboard.emoji.common.Constants;
import sj.keyboard.emoji.common.SimpleCommonUtils;
import sj.keyboard.emoji.widget.SimpleAppsGridView;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.FuncLayout;

@Route(path = "/article/comment")
public class CommentActivity extends BaseActivity {

    /**
     * Set from the "id" extra by ARouter injection; it becomes null when the extra is absent.
     */
    @Autowired(name = "id")
    public String articleId = "";

    @Autowired(name = "articleUserId")
    public String articleUserId = "";

    @BindView(R.id.tv_title)
    public TextView tvTitle;


    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.ekBar)
    public XhsEmoticonsKeyBoard ekBar;

    /**
     * Keeps false when the extra is missing, because injection passes the field's value as the
     * fallback.
     */
    @Autowired(name = "isOpenSoftKeyBoard")
    public boolean openSoftKeyBoard = false;

    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;


    public CommentListFragment commentListFragment;

    /**
     * The delete key removes text before the cursor. Big-image stickers are posted at once through
     * sendImage and follow the current reply mode. Other emoticons are inserted at the cursor, and
     * null or empty content is ignored.
     */
    public EmoticonClickListener emoticonListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                        String content = ((EmoticonEntity) o).getIconUri();
                        sendImage(content);
                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };

    /**
     * Prefixes the icon URI with "[img]"; "x.png" is posted as "[img]x.png".
     */
    public final void sendImage(String content) {
        if (!TextUtils.isEmpty(content)) {
            sendComment("[img]"+content);
        }
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_comment;
    }


    @Override
    public void initData() {
        tvTitle.setText("评论");


        // The list fragment is created only when none was restored, so recreation does not add a
        // second one. commentListFragment holds the restored or new fragment; its users still
        // check it for null.
        commentListFragment = findFragment(CommentListFragment.class);
        if (commentListFragment == null) {
            commentListFragment = CommentListFragment.newInstance(articleId, articleUserId);
            loadRootFragment(R.id.container, commentListFragment);
        }

        initEmoticonKeyboard();

        if (openSoftKeyBoard) {
            // The keyboard opens only when the caller asked for it through isOpenSoftKeyBoard, and
            // the request is deferred by 400 ms through postUiThread.
            postUiThread(() -> KeyboardUtils.showSoftKeyboard(CommentActivity.this, ekBar.getEtChat()), 400L);
        }

    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarMode(this, true, true);

        ButterKnife.bind(this);

        // Injection fills articleId, articleUserId and openSoftKeyBoard, which initData reads to
        // build the fragment and decide on the keyboard, so it must happen before initData runs.
        ARouter.getInstance().inject(this);

    }

    public void onBack(View view) {
        finish();
    }


    @Override
    public void onBackPressedSupport() {
        // When onBackKeyClick returns true the bar has consumed the back press and the activity
        // stays open; normal back handling runs only otherwise.
        if (ekBar.onBackKeyClick()) {

        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ekBar.reset();
    }


    public final void initEmoticonKeyboard(){
        SimpleCommonUtils.initEmoticonsEditText(ekBar.getEtChat());
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonListener));
        ekBar.addOnFuncKeyBoardListener(new FuncLayout.OnFuncKeyBoardListener() {

            @Override
            public void OnFuncPop(int height) {

            }

            @Override
            public void OnFuncClose() {
                // Closing the function panel cancels reply mode, so the next send goes to the
                // article rather than to the earlier reply target.
                replying = false;
                ekBar.getEtChat().setHint("喜欢就评论告诉TA");
                ekBar.getEtChat().setText("");
            }
        });

        SimpleAppsGridView gridView = new SimpleAppsGridView(this);
        ekBar.addFuncView(gridView);

        ekBar.getEtChat().setOnSizeChangedListener((w1, h1, w2, h2) -> {
        });

// 编辑之后点击发送按钮
        ekBar.getBtnSend().setOnClickListener(view -> {
            //发送消息
            sendComment(ekBar.getEtChat().getText().toString());
            // The field is cleared even when the text was blank and sendComment sent nothing.
            ekBar.getEtChat().setText("");
        });
    }

    public void setEmptyVisible(boolean visible){
        emptyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Empty hook called after each successful post, before the list is updated.
     */
    public final void onCommentPosted(){
    }


    /**
     * Blank text is ignored, and non-blank text is sent untrimmed. In reply mode, replying is
     * cleared first, so a reply target is used for one send only. A request goes to replyToReply
     * only when replyTarget has a parentReplayId; otherwise this branch sends nothing. Outside
     * reply mode the text goes to replyToArticle.
     */
    public final void sendComment(String content) {
        if (!TextUtils.isEmpty(content.trim())) {
            if (replying) {
                replying = false;
                // Captured so the callback uses the target of this send even if startReply
                // replaces replyTarget before the response arrives.
                final CommentItemEntity target = replyTarget;
                if (replyTarget != null && !TextUtils.isEmpty(replyTarget.parentReplayId)) {
                    ApiService.getInstance().replyToReply(articleId, replyTarget.parentReplayId, content, replyTarget.doUserId, new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            ekBar.reset();
                        }

                        @Override
                        public void onSuccess(String s) {
                            Result<CommentItemEntity> result = ParseJsonUtils.parseDataToResult(s, CommentItemEntity.class);
                            if (result.isOk()) {

                                onCommentPosted();

                                if(commentListFragment!=null){
                                    // Passes the parent id, level flag and list position recorded
                                    // by startReply, along with the returned reply entity.
                                    commentListFragment.addReply(result.data, target.parentReplayId, target.isFirstLevel, target.position);
                                }

                                EventBus.getDefault().post(new VideoCommentSuccessEvent(articleId));
                            } else {
                                // A result that is not ok shows its status and message; a network
                                // error only resets the bar.
                                CoinUtils.showError(mContext, result.status, result.msg);
                            }
                            // Runs for both ok and not-ok results, so the bar is reset after every
                            // parsed response.
                            ekBar.reset();
                        }
                    });
                }

            } else {
                ApiService.getInstance().replyToArticle(articleId, articleUserId, content, new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ekBar.reset();
                    }

                    @Override
                    public void onSuccess(String s) {
                        Result<CommentItemEntity> result = ParseJsonUtils.parseDataToResult(s, CommentItemEntity.class);
                        if (result.isOk()) {

                            onCommentPosted();

                            if(commentListFragment!=null){
                                commentListFragment.addComment(result.data);
                            }

                            EventBus.getDefault().post(new VideoCommentSuccessEvent(articleId));

                        } else {
                            CoinUtils.showError(mContext, result.status, result.msg);
                        }

                        ekBar.reset();
                    }
                });

            }
        }
    }

    /**
     * replying and replyTarget hold the reply state from startReply until the next send or until
     * the function panel closes.
     */
    public boolean replying = false;
    public CommentItemEntity replyTarget;
    /**
     * Builds a CommentItemEntity only to carry the reply target's ids, name, level and position
     * for sendComment. The hint becomes "回复" followed directly by the name, with no space or
     * colon, and the soft keyboard opens on the field.
     */
    public void startReply(String commentId, String replyUserId, String replyTo, boolean isFirstLevel, int position) {
        replying = true;

        replyTarget = new CommentItemEntity();
        replyTarget.parentReplayId = commentId;
        replyTarget.doUserId = replyUserId;
        replyTarget.doUserName = replyTo;
        replyTarget.position = position;
        replyTarget.isFirstLevel = isFirstLevel;
        ekBar.getEtChat().setHint("回复" + replyTarget.doUserName);
        EmoticonsKeyboardUtils.openSoftKeyboard(ekBar.getEtChat());
    }

}
