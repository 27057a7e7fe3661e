package com.velletra.mobile.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives drag and swipe events from CustomItemTouchHelper. The boolean from onMove decides
 * whether the drag counts as a move.
 */
public interface OnItemTouchCallbackListener {

    /**
     * Called when an item has been dragged far enough to trigger a move.
     *
     * @param recyclerView The RecyclerView holding the items.
     * @param viewHolder   The holder of the dragged item.
     * @param target       The holder the dragged item is moved over.
     * @return {@code true} if the item was moved to the new adapter position.
     */
    boolean onMove(RecyclerView recyclerView,
                   RecyclerView.ViewHolder viewHolder,
                   RecyclerView.ViewHolder target);

    /**
     * Called when an item has been swiped away.
     *
     * @param viewHolder The holder of the swiped item.
     * @param direction  The direction of the swipe.
     */
    void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
}
