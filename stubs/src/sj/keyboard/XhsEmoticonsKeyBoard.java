// Small working replacement of XhsEmoticonsKeyboard: an input bar (emoji key, text field, "+" key, send button) over a
// panel that shows either the emoji pages or the added function view. Views given in XML sit above the bar.
package sj.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;
import sj.keyboard.widget.EmoticonsToolBarView;
import sj.keyboard.widget.FuncLayout;
import sj.keyboard.widget.SoftKeyboardSizeWatchLayout;

public class XhsEmoticonsKeyBoard extends SoftKeyboardSizeWatchLayout implements SoftKeyboardSizeWatchLayout.OnResizeListener {
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPPS = -2;

    protected final EmoticonsEditText mEtChat;
    protected final TextView mBtnFace;
    protected final TextView mBtnMultimedia;
    protected final Button mBtnSend;
    protected final FuncLayout mLyKvml;
    protected final EmoticonsFuncView mEmoticonsFuncView;
    protected final EmoticonsIndicatorView mEmoticonsIndicatorView;
    protected final EmoticonsToolBarView mEmoticonsToolBarView;
    private final LinearLayout mBottom;
    private boolean mBuilt;

    public XhsEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dp8 = EmoticonsKeyboardUtils.dip2px(context, 8);
        mBottom = new LinearLayout(context);
        mBottom.setId(View.generateViewId());
        mBottom.setOrientation(LinearLayout.VERTICAL);
        mBottom.setBackgroundColor(0xFFFFFFFF);

        // The input bar is built in code from text keys and has no voice key, while the library's
        // keyboard inflates its layout from XML, uses image keys and also offers a hold-to-talk
        // voice button.
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp8, dp8 / 2, dp8, dp8 / 2);
        mBtnFace = barKey(context, "\uD83D\uDE0A");
        mEtChat = new EmoticonsEditText(context);
        mEtChat.setMaxLines(4);
        mBtnMultimedia = barKey(context, "+");
        mBtnSend = new Button(context);
        mBtnSend.setText("发送");
        mBtnSend.setVisibility(GONE);
        bar.addView(mBtnFace, new LinearLayout.LayoutParams(EmoticonsKeyboardUtils.dip2px(context, 40), ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(mEtChat, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(mBtnMultimedia, new LinearLayout.LayoutParams(EmoticonsKeyboardUtils.dip2px(context, 40), ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(mBtnSend, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout emotionPanel = new LinearLayout(context);
        emotionPanel.setOrientation(LinearLayout.VERTICAL);
        mEmoticonsFuncView = new EmoticonsFuncView(context);
        mEmoticonsIndicatorView = new EmoticonsIndicatorView(context);
        mEmoticonsToolBarView = new EmoticonsToolBarView(context);
        emotionPanel.addView(mEmoticonsFuncView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        emotionPanel.addView(mEmoticonsIndicatorView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, EmoticonsKeyboardUtils.dip2px(context, 16)));
        emotionPanel.addView(mEmoticonsToolBarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, EmoticonsKeyboardUtils.dip2px(context, 40)));

        mLyKvml = new FuncLayout(context);
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, emotionPanel);
        mBottom.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBottom.addView(mLyKvml, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, EmoticonsKeyboardUtils.dip2px(context, 240)));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mBottom, -1, lp);
        mBuilt = true;

        mBtnFace.setOnClickListener(v -> toggleFuncView(FUNC_TYPE_EMOTION));
        mBtnMultimedia.setOnClickListener(v -> toggleFuncView(FUNC_TYPE_APPPS));
        mEtChat.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && !mLyKvml.isOnlyShowSoftKeyboard()) {
                toggleFuncView(mLyKvml.getCurrentFuncKey());
            }
            return false;
        });
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = s.length() == 0;
                mBtnSend.setVisibility(empty ? GONE : VISIBLE);
                mBtnMultimedia.setVisibility(empty ? VISIBLE : GONE);
            }
        });
        addOnResizeListener(this);
    }

    private static TextView barKey(Context context, String text) {
        TextView key = new TextView(context);
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        return key;
    }

    /** Views inflated from XML go above the input bar. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mBuilt) {
            RelativeLayout.LayoutParams lp = params instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) params : new RelativeLayout.LayoutParams(params);
            lp.addRule(ABOVE, mBottom.getId());
            params = lp;
        }
        super.addView(child, index, params);
    }

    /** Shows the panel of key, or goes back to the soft keyboard when it is already showing. */
    protected void toggleFuncView(int key) {
        mLyKvml.toggleFuncView(key, isSoftKeyboardPop(), mEtChat);
        mBtnFace.setText(mLyKvml.getCurrentFuncKey() == FUNC_TYPE_EMOTION ? "\u2328" : "\uD83D\uDE0A");
    }

    public void setAdapter(PageSetAdapter pageSetAdapter) {
        if (pageSetAdapter != null) {
            for (PageSetEntity set : pageSetAdapter.getPageSetEntityList()) mEmoticonsToolBarView.addToolItemView(set);
        }
        mEmoticonsToolBarView.setOnToolBarItemClickListener(mEmoticonsFuncView::setCurrentPageSet);
        mEmoticonsFuncView.setOnIndicatorListener(new EmoticonsFuncView.OnEmoticonsPageViewListener() {
            @Override
            public void emoticonSetChanged(PageSetEntity pageSetEntity) {
                mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
            }

            @Override
            public void playTo(int position, PageSetEntity pageSetEntity) {
                mEmoticonsIndicatorView.playTo(position, pageSetEntity);
            }

            @Override
            public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
                mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
            }
        });
        mEmoticonsFuncView.setAdapter(pageSetAdapter);
    }

    public void addFuncView(View view) {
        mLyKvml.addFuncView(FUNC_TYPE_APPPS, view);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener l) {
        mLyKvml.addOnKeyBoardListener(l);
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }

    /** Closes the soft keyboard and the panel. */
    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        mLyKvml.hideAllFuncView();
        mBtnFace.setText("\uD83D\uDE0A");
    }

    /** True when the back key closed the open panel. */
    public boolean onBackKeyClick() {
        if (mLyKvml.isShown()) {
            reset();
            return true;
        }
        return false;
    }

    @Override
    public void OnSoftPop(int height) {
        mLyKvml.updateHeight(height);
        if (!mLyKvml.isOnlyShowSoftKeyboard()) toggleFuncView(mLyKvml.getCurrentFuncKey());
    }

    @Override
    public void OnSoftClose() {
        if (mLyKvml.isOnlyShowSoftKeyboard()) reset();
    }
}
