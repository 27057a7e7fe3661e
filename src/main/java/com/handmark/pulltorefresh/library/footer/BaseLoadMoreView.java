package com.handmark.pulltorefresh.library.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A footer drawn under a RecyclerView's last item: the last item gets mLoadMorePadding pixels of
 * room below it, and subclasses draw into that band in onDrawLoadMore.
 */
public class BaseLoadMoreView extends RecyclerView.ItemDecoration {
    protected int mLoadMorePadding;

    // The footer is added to recyclerView by its owner (PullToRefreshRecyclerView)
    public BaseLoadMoreView(Context context, RecyclerView recyclerView) {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.bottom = mLoadMorePadding;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        onDrawLoadMore(c, parent);
    }

    protected void onDrawLoadMore(Canvas c, RecyclerView recyclerView) {
    }
}
