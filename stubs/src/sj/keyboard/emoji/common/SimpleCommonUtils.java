// Small working replacement of XhsEmoticonsKeyboard (demo module): the emoji page set, a sticker page set (big images,
// their art a text placeholder) and text-field helpers.
package sj.keyboard.emoji.common;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.emoji.EmojiBean;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

public class SimpleCommonUtils {
    private static final int LINE = 7, ROW = 3;

    /** Emoji are inserted as unicode text, so the field needs no span filter; it is only made focusable for typing. */
    public static void initEmoticonsEditText(EmoticonsEditText etContent) {
        etContent.setFocusable(true);
        etContent.setFocusableInTouchMode(true);
    }

    /** The emoticons of the Unicode "Emoticons" block (U+1F600 to U+1F64F). */
    static List<EmojiBean> emojiList() {
        List<EmojiBean> list = new ArrayList<>();
        for (int cp = 0x1F600; cp <= 0x1F64F; cp++) list.add(new EmojiBean(new String(Character.toChars(cp))));
        return list;
    }

    /** Big-image stickers: the image uri names the sticker, the content is its placeholder label. */
    static List<EmoticonEntity> stickerList() {
        List<EmoticonEntity> list = new ArrayList<>();
        for (int i = 1; i <= 8; i++) list.add(new EmoticonEntity("sticker_" + i, "[贴图" + i + "]"));
        return list;
    }

    public static PageSetAdapter getCommonAdapter(Context context, EmoticonClickListener emoticonClickListener) {
        PageSetAdapter adapter = new PageSetAdapter();
        List<EmojiBean> emoji = emojiList();
        int perPage = LINE * ROW - 1;
        List<EmoticonPageEntity<EmojiBean>> pages = new ArrayList<>();
        for (int i = 0; i < emoji.size(); i += perPage) {
            pages.add(new EmoticonPageEntity<>(emoji.subList(i, Math.min(i + perPage, emoji.size())), LINE, ROW, emoticonClickListener));
        }
        adapter.add(new PageSetEntity<>(emoji.get(0).emoji, pages));
        adapter.add(new PageSetEntity<>("\uD83D\uDDBC", Collections.singletonList(new EmoticonPageEntity<>(stickerList(), 4, 2,
                emoticonClickListener, Constants.EMOTICON_CLICK_BIGIMAGE))));
        return adapter;
    }

    /** Inserts a tapped emoticon's text at the cursor, or deletes one character for the delete key. */
    public static EmoticonClickListener getCommonEmoticonClickListener(final EditText editText) {
        return (EmoticonClickListener<Object>) (o, actionType, isDelBtn) -> {
            if (isDelBtn) {
                delClick(editText);
                return;
            }
            String content = o instanceof EmojiBean ? ((EmojiBean) o).emoji : o instanceof EmoticonEntity ? ((EmoticonEntity) o).getContent() : null;
            if (content == null || content.isEmpty()) return;
            int index = Math.max(0, editText.getSelectionStart());
            editText.getText().insert(index, content);
        };
    }

    /** Deletes the selection, or the character (a whole surrogate pair for an emoji) before the cursor. */
    public static void delClick(EditText editText) {
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) return;
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            text.delete(Character.offsetByCodePoints(text, start, -1), start);
        }
    }
}
