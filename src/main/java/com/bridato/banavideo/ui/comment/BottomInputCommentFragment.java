/*
 * A bottom dialog with an emoticon keyboard for writing a comment or a reply and handing it to a
 * listener supplied by the caller; it sends nothing over the network itself. setupKeyboard
 * connects the edit field, the emoticon panel and the send button. Emoji clicks insert text at the
 * cursor, and big-image clicks are sent at once as "[img]" text. The send button passes on the
 * trimmed text. Closing the function panel clears the field and removes the dialog. The listener
 * is set with setListener, which can be chained after the constructor.
 */
package com.bridato.banavideo.ui.comment;

import android.text.Editable;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridato.banavideo.R;
import com.dorbero.base.mei.base.BaseDialog;

import sj.keyboard.XhsEmoticonsKeyBoard;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.emoji.EmojiBean;
import sj.keyboard.emoji.common.Constants;
import sj.keyboard.emoji.common.SimpleCommonUtils;
import sj.keyboard.emoji.widget.SimpleAppsGridView;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.FuncLayout;

public class BottomInputCommentFragment extends BaseDialog {


    public interface OnCommentSendListener {
        void onSend(String comment);
    }

    @BindView(R.id.ekBar)
    public XhsEmoticonsKeyBoard ekBar;

    public OnCommentSendListener sendListener;

    /**
     * The delete key removes text before the cursor through SimpleCommonUtils. Big-image stickers
     * are sent straight away rather than inserted. Other emoticons are inserted at the selection
     * start, and null or empty content is ignored.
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
                        String content=((EmoticonEntity) o).getIconUri();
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
     * The icon URI is prefixed with "[img]" so it travels through sendText like typed text;
     * "x.png" becomes "[img]x.png".
     */
    public final void sendImage(String content) {
        if (!TextUtils.isEmpty(content)) {
            sendText("[img]"+content);
        }
    }


    public BottomInputCommentFragment() {

    }

    /**
     * Name shown in the hint as "回复 name："; null or empty gives the plain comment hint.
     */
    public String replyTo;

    public BottomInputCommentFragment(String replyTo) {
        this.replyTo = replyTo;
    }

    @Override
    public void initData() {
        setupKeyboard();
    }

    @Override
    public void initView() {
        // ekBar stays null until this binding runs, and setupKeyboard reads ekBar, so the binding
        // must come first.
        ButterKnife.bind(this, getView());
    }

    @Override
    public void onPause() {
        super.onPause();
        ekBar.reset();
    }

    public final void setupKeyboard(){
        SimpleCommonUtils.initEmoticonsEditText(ekBar.getEtChat());
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(getContext(), emoticonListener));
        ekBar.addOnFuncKeyBoardListener(new FuncLayout.OnFuncKeyBoardListener() {

            @Override
            public void OnFuncPop(int height) {

            }

            @Override
            public void OnFuncClose() {
                // The hint and text are reset before the dialog is removed, so dismissing the
                // function panel also dismisses the dialog.
                ekBar.getEtChat().setHint("喜欢就评论告诉TA");
                ekBar.getEtChat().setText("");
                removeFragment(BottomInputCommentFragment.this);
            }
        });

        SimpleAppsGridView gridView = new SimpleAppsGridView(getActivity());
        ekBar.addFuncView(gridView);

        ekBar.getEtChat().setOnSizeChangedListener((w1, h1, w2, h2) -> {
        });

// 编辑之后点击发送按钮
        ekBar.getBtnSend().setOnClickListener(view -> {
            //发送消息
            sendText(ekBar.getEtChat().getText().toString());
            // The field is cleared even when the text was blank and sendText sent nothing.
            ekBar.getEtChat().setText("");
        });
        ekBar.getEtChat().setHint(TextUtils.isEmpty(replyTo)? "喜欢就评论告诉TA" : "回复 " + replyTo + "：");
        EmoticonsKeyboardUtils.openSoftKeyboard(ekBar.getEtChat());
    }

    /**
     * The content is trimmed both for the check and for what is passed on: "  hi " sends "hi", and
     * "   " sends nothing. The keyboard is reset after any non-blank send, whether or not a
     * listener is set.
     */
    public final void sendText(String content) {
        if (!TextUtils.isEmpty(content.trim())) {
            if (sendListener != null) {
                sendListener.onSend(content.trim());
            }
            ekBar.reset();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_input_comment;
    }


    /**
     * Returns this so the call can be chained after construction.
     */
    public BottomInputCommentFragment setListener(OnCommentSendListener listener) {
        sendListener = listener;
        return this;
    }
}
