/*
 * Serializable request body for a publish upload: the post's text and place data, along with lists
 * of pictures, labels, themes and tags.
 */
package com.bridato.banavideo.ui.publish;

import java.io.Serializable;
import java.util.List;

public class UploadBody implements Serializable {
    public String articleType;
    public String content;
    public List<LabelBody> labels;
    /**
     * Coordinates are held as strings, not numbers.
     */
    public String latitude;
    public String location;
    public String longitude;
    public List<PicBody> picUrls;
    public String source;
    public List<TagBody> tags;
    public List<ThemeBody> themes;
    public String title;

    public static class LabelBody implements Serializable {
        public String labelName;
    }

    public static class PicBody implements Serializable {
        public String picUrl;
        public int shortNum;
    }

    /**
     * A tag left unset keeps an empty content and arrow "UP" rather than nulls; axisX and axisY
     * are floats.
     */
    public static class TagBody implements Serializable {
        public float axisX;
        public float axisY;
        public int picShortNum;
        public String content = "";
        public String arrow = "UP";
    }

    public static class ThemeBody implements Serializable {
        public String themeId;
    }
}
