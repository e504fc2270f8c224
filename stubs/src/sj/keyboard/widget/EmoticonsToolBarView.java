// Small working replacement of XhsEmoticonsKeyboard: a scrolling row with one item per page set.
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sj.keyboard.data.PageSetEntity;
import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class EmoticonsToolBarView extends HorizontalScrollView {
    public interface OnToolBarItemClickListener {
        void onToolBarItemClick(PageSetEntity pageSetEntity);
    }

    private final LinearLayout mItems;
    private OnToolBarItemClickListener mItemClickListener;

    public EmoticonsToolBarView(Context context) {
        this(context, null);
    }

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mItems = new LinearLayout(context);
        addView(mItems, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addToolItemView(final PageSetEntity pageSetEntity) {
        TextView item = new TextView(getContext());
        // This stub shows the page set's icon URI as plain text in a TextView, while the library's
        // toolbar puts an image loaded from that URI in each item.
        item.setText(pageSetEntity.getIconUri());
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        item.setGravity(Gravity.CENTER);
        item.setTag(pageSetEntity.getUuid());
        int w = EmoticonsKeyboardUtils.dip2px(getContext(), 56);
        item.setOnClickListener(v -> {
            if (mItemClickListener != null) mItemClickListener.onToolBarItemClick(pageSetEntity);
        });
        mItems.addView(item, new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mItems.getChildCount() == 1) setToolBtnSelect(pageSetEntity.getUuid());
    }

    /** Highlights the item of the page set with this uuid. */
    public void setToolBtnSelect(String uuid) {
        for (int i = 0; i < mItems.getChildCount(); i++) {
            mItems.getChildAt(i).setBackgroundColor(uuid.equals(mItems.getChildAt(i).getTag()) ? 0xFFECECEC : 0);
        }
    }

    public void setOnToolBarItemClickListener(OnToolBarItemClickListener listener) {
        mItemClickListener = listener;
    }
}
