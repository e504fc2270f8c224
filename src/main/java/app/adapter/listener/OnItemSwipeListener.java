package app.adapter.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe Listener
 *
 */
public interface OnItemSwipeListener {
    /**
     * When Item Swipe Callback Item Position.
     *
     * @param viewHolder Swipe Item Holder.
     * @param pos        Swipe Item Position.
     */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * When Item Swiped moving Callback Move Info.
     *
     * @param canvas            Current Swiped Item Canvas.
     * @param viewHolder        Swipe Item Holder.
     * @param dX                Item Swipe Direction moving.
     * @param dY                Item Swipe Direction moving.
     * @param isCurrentlyActive User Interaction Move Item.
     */
    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
    /**
     * When Item Swipe end Callback Item Position.
     *
     * @param viewHolder Swipe Item Holder.
     * @param position   Swipe Item Position.
     */
    void clearView(RecyclerView.ViewHolder viewHolder, int position);
    /**
     * When Item Swipe start Callback Item Position.
     *
     * @param viewHolder Swipe Item Holder.
     * @param position   Swipe Item Position.
     */
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int position);
}
