/*
 * Vertical LinearLayout: every constructor chains to the three-argument one, which sets vertical
 * orientation for both XML inflation and creation in code.
 */
package com.bridato.banavideo.widget.task;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class TaskSignLayout extends LinearLayout {

    public TaskSignLayout(Context context) {
        this(context, null);
    }

    public TaskSignLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskSignLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupVertical(context);
    }

    /**
     * This runs after the superclass has read its attributes, so it overrides any orientation set
     * in XML.
     */
    public final void setupVertical(Context context) {
        setOrientation(VERTICAL);
    }
}
