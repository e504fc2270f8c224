package app.adapter.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag Listener
 *
 */
public interface OnItemDragListener extends com.chad.library.adapter.base.listener.OnItemDragListener {
    /**
     * When Item Drag moving Callback Item Move Position.
     *
     * @param source       Drag Item Holder.
     * @param sourcePos    Drag Item Position.
     * @param target       Target DragItem Holder.
     * @param targetPos    Target DragItem Position.
     */
    void onItemDragMoving(RecyclerView.ViewHolder source, int sourcePos, RecyclerView.ViewHolder target, int targetPos);
    /**
     * When Item Drag start Callback Item Start Dragging Position.
     *
     * @param viewHolder Drag Item Holder.
     * @param position   Drag Item Position.
     */
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position);
    /**
     * When Item Drag end Callback Item DragEnd Position.
     *
     * @param viewHolder Drag Item Holder.
     * @param position   Drag Item Position.
     */
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position);
}
