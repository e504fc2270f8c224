/*
 * Groups a ThumbnailTouchListener, a container ViewGroup and a UIEditorPage; only the last two
 * have getters, and all three are public fields for callers to assign.
 */
package ui.thumbnail;

import android.view.View;
import android.view.ViewGroup;

import com.bridato.banavideo.widget.thumblinebar.UIEditorPage;

/**
 * 缩略图容器: 缩略图容器
 */
public class ThumbnailContainer {
    public ThumbnailTouchListener touchListener;
    public ViewGroup container;
    public UIEditorPage editorPage;

    public View getContainer() {
        return container;
    }

    public UIEditorPage getEditorPage() {
        return editorPage;
    }

    public void reset() {
        touchListener.getTouchView();
        // getTouchView 总会抛出异常，此处不会正常返回
        throw new NullPointerException();
    }
}
