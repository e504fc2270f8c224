/*
 * Value holder for one detected link: its start and end offsets in the text, the matched text and
 * its mode. The fields are public and mutable, so the getters and direct field access always see
 * the same values.
 */
package app.video.model;

import com.bridato.banavideo.video.utils.AutoLinkMode;

public class AutoLinkItem {
    public int start;
    public int end;
    public String text;
    public AutoLinkMode mode;

    public AutoLinkItem(int start, int end, String text, AutoLinkMode mode) {
        this.start = start;
        this.end = end;
        this.text = text;
        this.mode = mode;
    }

    public AutoLinkMode getMode() {
        return mode;
    }

    public int getEnd() {
        return end;
    }

    public String getText() {
        return text;
    }

    public int getStart() {
        return start;
    }
}
