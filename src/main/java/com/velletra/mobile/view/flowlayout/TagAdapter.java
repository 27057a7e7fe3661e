package com.velletra.mobile.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout: one view per item from getView. resetData replaces the
 * items and rebuilds the layout's tags.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas = new ArrayList<>();
    private TagFlowLayout mLayout;

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void resetData(List<T> datas) {
        mTagDatas.clear();
        if (datas != null) {
            mTagDatas.addAll(datas);
        }
        if (mLayout != null) {
            mLayout.changeAdapter();
        }
    }

    void setLayout(TagFlowLayout layout) {
        mLayout = layout;
    }
}
