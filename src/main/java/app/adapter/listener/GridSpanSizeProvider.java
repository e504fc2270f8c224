package app.adapter.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Gives the span width for an item from its view type and position, for a GridLayoutManager
 * layout.
 */
public interface GridSpanSizeProvider {
    /**
     * Returns the size of an item in a {@link GridLayoutManager}.
     *
     * @param gridLayoutManager the current GridLayoutManager
     * @param viewType          the view type of the item in question
     * @param position          the position
     * @return the size of the requested item
     */
    int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position);
}
