// Small working replacement of XhsEmoticonsKeyboard: the pager of emoticon pages; reports set changes and page moves for the indicator.
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;

public class EmoticonsFuncView extends ViewPager {
    public interface OnEmoticonsPageViewListener {
        void emoticonSetChanged(PageSetEntity pageSetEntity);

        void playTo(int position, PageSetEntity pageSetEntity);

        void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity);
    }

    private PageSetAdapter mPageSetAdapter;
    private OnEmoticonsPageViewListener mListener;
    private int mCurrentPagePosition;

    public EmoticonsFuncView(Context context) {
        this(context, null);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                checkPageChange(position);
                mCurrentPagePosition = position;
            }
        });
    }

    public void setAdapter(PageSetAdapter adapter) {
        super.setAdapter(adapter);
        mPageSetAdapter = adapter;
        mCurrentPagePosition = 0;
        if (adapter != null && mListener != null && !adapter.getPageSetEntityList().isEmpty()) {
            PageSetEntity first = adapter.getPageSetEntityList().get(0);
            mListener.playTo(0, first);
            mListener.emoticonSetChanged(first);
        }
    }

    public void setCurrentPageSet(PageSetEntity pageSetEntity) {
        if (mPageSetAdapter == null) return;
        setCurrentItem(mPageSetAdapter.getPageSetStartPosition(pageSetEntity));
    }

    private void checkPageChange(int position) {
        if (mPageSetAdapter == null || mListener == null) return;
        PageSetEntity set = mPageSetAdapter.getPageSetEntity(position);
        PageSetEntity old = mPageSetAdapter.getPageSetEntity(mCurrentPagePosition);
        if (set == null) return;
        int start = mPageSetAdapter.getPageSetStartPosition(set);
        if (set == old) {
            mListener.playBy(mCurrentPagePosition - start, position - start, set);
        } else {
            mListener.playTo(position - start, set);
            mListener.emoticonSetChanged(set);
        }
    }

    public void setOnIndicatorListener(OnEmoticonsPageViewListener listener) {
        mListener = listener;
    }
}
