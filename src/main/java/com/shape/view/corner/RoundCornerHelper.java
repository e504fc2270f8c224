/*
 * Clips a view to a rounded rectangle by installing an outline provider; the outline reads the
 * view's size each time it is computed, so the clip follows resizing. Calling setRadius again
 * replaces the provider.
 */
package com.shape.view.corner;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to a rounded rectangle through its outline.
 */
public class RoundCornerHelper {

    private final View view;

    public RoundCornerHelper(View view) {
        this.view = view;
    }

    public void setRadius(int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
