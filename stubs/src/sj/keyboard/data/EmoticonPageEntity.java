// Small working replacement of XhsEmoticonsKeyboard: a page showing a grid of emoticons; a text page has a delete key in
// the last cell, a big-image (sticker) page has none and reports its taps as EMOTICON_CLICK_BIGIMAGE.
package sj.keyboard.data;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import sj.keyboard.emoji.EmojiBean;
import sj.keyboard.emoji.common.Constants;
import sj.keyboard.interfaces.EmoticonClickListener;

public class EmoticonPageEntity<T> extends PageEntity {
    private final List<T> emoticonList;
    private final int line;
    private final int row;
    private final EmoticonClickListener<Object> clickListener;
    private final int clickType;

    /** line columns by row rows; the last cell is the delete key. */
    public EmoticonPageEntity(List<T> emoticonList, int line, int row, EmoticonClickListener<?> clickListener) {
        this(emoticonList, line, row, clickListener, Constants.EMOTICON_CLICK_TEXT);
    }

    /** A page whose taps are reported as clickType; a EMOTICON_CLICK_BIGIMAGE page has no delete key. */
    @SuppressWarnings("unchecked")
    public EmoticonPageEntity(List<T> emoticonList, int line, int row, EmoticonClickListener<?> clickListener, int clickType) {
        this.emoticonList = emoticonList;
        this.line = line;
        this.row = row;
        this.clickListener = (EmoticonClickListener<Object>) clickListener;
        this.clickType = clickType;
    }

    public List<T> getEmoticonList() {
        return emoticonList;
    }

    private static String textOf(Object o) {
        if (o instanceof EmojiBean) return ((EmojiBean) o).emoji;
        if (o instanceof EmoticonEntity) return ((EmoticonEntity) o).getContent();
        return String.valueOf(o);
    }

    /**
     * This stub draws each emoticon's text in a plain TextView and always puts the delete key in
     * the last cell of a text page, while the library's page fills a grid view through its own
     * adapter and places the delete key by a configurable status.
     */
    @Override
    public View instantiateItem(ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(container.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        int cells = line * row;
        for (int r = 0; r < row; r++) {
            LinearLayout rowView = new LinearLayout(container.getContext());
            for (int c = 0; c < line; c++) {
                int i = r * line + c;
                TextView cell = new TextView(container.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                if (i == cells - 1 && clickType == Constants.EMOTICON_CLICK_TEXT) {
                    cell.setText("\u232B");
                    cell.setOnClickListener(v -> {
                        if (clickListener != null) clickListener.onEmoticonClick(null, Constants.EMOTICON_CLICK_TEXT, true);
                    });
                } else if (i < emoticonList.size()) {
                    final T item = emoticonList.get(i);
                    cell.setText(textOf(item));
                    cell.setOnClickListener(v -> {
                        if (clickListener != null) clickListener.onEmoticonClick(item, clickType, false);
                    });
                }
                rowView.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
            page.addView(rowView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        return page;
    }
}
