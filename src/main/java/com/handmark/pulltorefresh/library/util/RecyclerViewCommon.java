/*
 * Lets callers ask whether a RecyclerView is settling after a fling before doing work on it.
 * shouldDelay lazily attaches one instance of this listener per RecyclerView and keeps it in a
 * view tag so later calls reuse it. The listener records each new scroll state in a second tag
 * and, once scrolling goes idle, rebinds the whole adapter.
 */
package com.handmark.pulltorefresh.library.util;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewCommon extends RecyclerView.OnScrollListener {
    public static final int TAG_SCROLL_LISTENER = 0x40FF0002;
    private static final int TAG_NUM = 0x40FF0004;

    // Returns true while the list is settling, i.e. neither idle nor dragged
    public static boolean shouldDelay(ViewGroup viewGroup) {
        RecyclerView recyclerView = (RecyclerView) viewGroup;
        RecyclerView.OnScrollListener scrollListener = (RecyclerView.OnScrollListener) viewGroup.getTag(TAG_SCROLL_LISTENER);
        if (scrollListener == null) {
            scrollListener = new RecyclerViewCommon();
            recyclerView.addOnScrollListener(scrollListener);
            viewGroup.setTag(TAG_SCROLL_LISTENER, scrollListener);
        }
        Integer tagNum = (Integer) recyclerView.getTag(TAG_NUM);
        boolean delay = true;
        // A missing tag means no state change has been seen yet, so it counts as not delaying; any
        // state other than idle or dragging makes shouldDelay return true.
        if (tagNum == null || tagNum == RecyclerView.SCROLL_STATE_IDLE || RecyclerView.SCROLL_STATE_DRAGGING == tagNum) {
            delay = false;
        }
        return delay;
    }


    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        recyclerView.setTag(TAG_NUM, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Rebinding every item on idle lets views that skipped work while the list was
            // settling be drawn again.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
