/*
 * TextView that draws icon glyphs: each constructor loads iconfont.ttf from the app assets and
 * applies it as the typeface.
 */
package com.bridato.banavideo.video.player;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class IconFontTextView extends AppCompatTextView {
    /**
     * Static, and reassigned by every new instance; each view has already applied its own copy
     * through setTypeface.
     */
    public static Typeface iconTypeface;
    public IconFontTextView(Context context) {
        super(context);
        //加载字体文件
        iconTypeface = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
        this.setTypeface(iconTypeface);
    }

    public IconFontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        iconTypeface = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
        this.setTypeface(iconTypeface);
    }
}
