/*
 * Adapts ItemTouchHelper to a listener: every row can be dragged vertically and swiped
 * horizontally in either direction. The helper's move and swipe callbacks are passed on unchanged,
 * so the listener decides whether a move is accepted and what a swipe does.
 */
package com.velletra.mobile.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets items be dragged up and down and swiped sideways, passing each move and swipe on to the
 * OnItemTouchCallbackListener.
 */
public class CustomItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final OnItemTouchCallbackListener mListener;

    public CustomItemTouchHelperCallback(OnItemTouchCallbackListener listener) {
        mListener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // The listener's return value tells ItemTouchHelper whether the item has moved to target's
        // position.
        return mListener.onMove(recyclerView, viewHolder, target);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        mListener.onSwiped(viewHolder, direction);
    }
}
