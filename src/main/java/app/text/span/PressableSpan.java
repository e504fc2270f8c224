/*
 * Base ClickableSpan that draws its text in one of two colors depending on a pressed flag, which
 * ClickableSpanMovement toggles during a touch. Subclasses supply onClick. updateDrawState
 * replaces the default link styling with these colors and the chosen underline setting.
 */
package app.text.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 可点击的Span
 */
public abstract class PressableSpan extends ClickableSpan {
    public boolean pressed;
    public int normalColor;
    public int pressedColor;
    public boolean underlined;

    public PressableSpan(int normalColor, int pressedColor, boolean underlined) {
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
        this.underlined = underlined;
    }

    /**
     * 设置点击状态
     */
    public void setPressed(boolean isSelected) {
        // Setting the flag triggers no redraw by itself; the new color appears when the text next
        // calls updateDrawState.
        this.pressed = isSelected;
    }

    /**
     * 可设置点击后文字颜色、背景和下划线
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(pressed ? pressedColor : normalColor);
        // Zero is fully transparent, which removes any highlight background left on the paint.
        ds.bgColor = 0;
        ds.setUnderlineText(underlined);
    }
}
