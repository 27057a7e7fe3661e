/*
 * Base pager adapter that reuses a fixed pool of four content views across all pages instead of
 * making one per page. Page position p uses slot p % 4. When instantiateItem finds that slot's
 * view still attached, it calls destroyView with the page the slot last showed, detaches the view,
 * then calls showView for the new page. Subclasses build blank views in getContentView and fill
 * them in showView.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {
    /**
     * Any four consecutive positions get distinct slots. Positions 5 and 9 both use slot 1, so
     * they can never be shown at the same time.
     */
    private static final int CACHE_CHILD_COUNT = 4;

    private List<View> mChildViews;
    /**
     * Page each slot last showed, so that destroyView gets the old position when a slot is taken
     * over.
     */
    private final int[] mSlotPositions = new int[CACHE_CHILD_COUNT];

    protected LayoutInflater mInflater;
    protected Context mContext;
    protected List<T> mData;

    public BasePagerAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);

        mChildViews = new ArrayList<>();
        for (int i = 0; i < CACHE_CHILD_COUNT; i++) {
            mChildViews.add(getContentView());
        }
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    /**
     * Hook for subclasses to release a view's content before it leaves a page. It does nothing by
     * default.
     */
    protected void destroyView(ViewGroup container, View convertView, int position) {

    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int subPosition = position % CACHE_CHILD_COUNT;
        View view = mChildViews.get(subPosition);

        ViewParent viewParent = view.getParent();
        // Example: slot 1 still shows page 1 when page 5 is requested. destroyView runs with
        // position 1, the view is removed, then showView binds page 5.
        if (viewParent != null) {
            destroyView(container, view, mSlotPositions[subPosition]);
            removeFromParent(container, view);
        }
        showView(container, view, position);
        mSlotPositions[subPosition] = position;
        container.addView(view);

        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        int subPosition = position % CACHE_CHILD_COUNT;
        View view = mChildViews.get(subPosition);
        destroyView(container, view, position);
        removeFromParent(container, view);
    }

    /**
     * Scans the children by identity and removes the first match. It does nothing if the view is
     * not a child.
     */
    private void removeFromParent(ViewGroup container, View view) {
        // 清除上一次保存的view
        for (int i = 0; i < container.getChildCount(); i++) {
            if (view == container.getChildAt(i)) {
                container.removeViewAt(i);
                return;
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        int size = getCount();
        // Adds blank views until the pool holds four again, but only when the data has at least
        // four items.
        if (size >= CACHE_CHILD_COUNT && mChildViews.size() < CACHE_CHILD_COUNT) {
            size = CACHE_CHILD_COUNT - mChildViews.size();
            for (int i = 0; i < size; i++) {
                mChildViews.add(getContentView());
            }
        }
        super.notifyDataSetChanged();
    }

    /**
     * Called four times from the constructor, before any subclass constructor body runs, so
     * subclass fields still hold default values there. Each call must return a new view, since
     * every slot is added to the container on its own.
     */
    protected abstract View getContentView();

    /**
     * 需要建立在getContentView之后。
     *
     * @param container
     * @param view
     * @param position
     */
    protected abstract void showView(ViewGroup container, View view, int position);
}
