package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.footer.EndLoadMoreView;

/**
 * Pull to refresh around a RecyclerView. While only a pull down is allowed (the last page came
 * back empty) the list ends with the EndLoadMoreView footer.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {
    private EndLoadMoreView mEndView;

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context) {
        return new RecyclerView(context);
    }

    @Override
    public void setMode(Mode mode) {
        super.setMode(mode);
        RecyclerView recyclerView = getRefreshableView();
        if (mEndView == null) {
            mEndView = new EndLoadMoreView(getContext(), recyclerView);
        }
        recyclerView.removeItemDecoration(mEndView);
        if (mode == Mode.PULL_FROM_START) {
            recyclerView.addItemDecoration(mEndView);
        }
    }
}
