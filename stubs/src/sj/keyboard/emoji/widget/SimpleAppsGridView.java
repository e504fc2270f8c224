// Small working replacement of XhsEmoticonsKeyboard (demo module): the "more functions" panel; the app registers no
// function entries in it, so it is an empty grid that only takes the panel's place.
package sj.keyboard.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

public class SimpleAppsGridView extends RelativeLayout {
    public SimpleAppsGridView(Context context) {
        this(context, null);
    }

    public SimpleAppsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GridView grid = new GridView(context);
        grid.setNumColumns(4);
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
