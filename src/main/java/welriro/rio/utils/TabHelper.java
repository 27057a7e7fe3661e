/*
 * Treats a group of views as mutually exclusive tabs. Each registered view gets this helper as its
 * click listener, and a click or a programmatic selection walks every registered view, telling the
 * listener whether that view is now checked. The current selection is stored as a view id in
 * mCurrent. addTab overwrites view ids with list indices so ids and positions coincide, while
 * addTabs keeps the layout ids. Until a listener is set, a selection is dropped entirely,
 * including the mCurrent update.
 */
package welriro.rio.utils;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class TabHelper<T extends View> implements View.OnClickListener {
    private int mCurrent;
    private OnTabChangeListener<T> mListener;
    private int mSize;
    private List<T> mViewMap;

    private TabHelper() {
    }

    public TabHelper(OnTabChangeListener<T> l) {
        this.mListener = l;
    }

    public TabHelper(View view, int[] clickIds) {
        addTabs(view, clickIds);
    }

    public TabHelper(View view, int[] clickIds, OnTabChangeListener<T> l) {
        addTabs(view, clickIds);
        this.mListener = l;
    }

    public static <T extends View> TabHelper<T> bind(View view, int defid, int[] clickIds, OnTabChangeListener<T> l) {
        TabHelper<T> tab = new TabHelper(view, clickIds, l);
        tab.setCheckedItem(defid, true);
        return tab;
    }

    public static <T extends View> TabHelper<T> create(OnTabChangeListener<T> l) {
        return new TabHelper(l);
    }

    public void addTabs(View view, int[] clickIds) {
        if (clickIds == null) {
            return;
        }
        // mSize takes the array length even when some ids are not found, because add skips missing
        // views without counting them.
        this.mSize = clickIds.length;
        for (int i = 0; i < this.mSize; i++) {
            add(view.findViewById(clickIds[i]));
        }
    }

    public List<T> getMap() {
        if (this.mViewMap == null) {
            this.mViewMap = new ArrayList();
        }
        return this.mViewMap;
    }

    public void addTab(View view) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(this);
        T tab = (T) view;
        int id = getMap().size();
        // The id becomes the list index, so the first tab gets id 0 and setCheckedItem(0, ...)
        // selects it.
        view.setId(id);
        getMap().add(tab);
    }

    private void add(View view) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(this);
        T tab = (T) view;
        getMap().add(tab);
    }

    public boolean isCurrent(int id) {
        return this.mCurrent == id;
    }

    public void setCheckedItem(int id, boolean isUiTouch) {
        if (this.mListener == null) {
            return;
        }
        this.mCurrent = id;
        int size = getMap().size();
        int i = 0;
        while (i < size) {
            T view = (T) getMap().get(i);
            if (view != null) {
                // The parameter id is reused as a scratch variable here; the comparison uses
                // mCurrent, which still holds the requested id.
                id = view.getId();
                this.mListener.onChange(view, i, id, this.mCurrent == id, isUiTouch);
            }
            i++;
        }
    }

    public void setCheckedPosition(int position, boolean isUiTouch) {
        if (this.mListener == null) {
            return;
        }
        int size = getMap().size();
        int i = 0;
        while (i < size) {
            T view = (T) getMap().get(i);
            if (view != null) {
                // If position is out of range no view matches, so mCurrent keeps its old value and
                // every view is reported unchecked.
                boolean flag = position == i;
                int id = view.getId();
                if (flag) {
                    this.mCurrent = id;
                }
                this.mListener.onChange(view, i, id, flag, isUiTouch);
            }
            i++;
        }
    }

    public int getCurrent() {
        return this.mCurrent;
    }

    public T getItem(int position) {
        if ((this.mViewMap == null) || (this.mViewMap.isEmpty())) {
            return null;
        }
        return (T) this.mViewMap.get(position);
    }

    public void setOnTabListener(OnTabChangeListener<T> l) {
        this.mListener = l;
    }

    public void onClick(View view) {
        setCheckedItem(view.getId(), true);
    }

    public static abstract interface OnTabChangeListener<T> {
        public abstract void onChange(T view, int position, int id, boolean checked, boolean isUiTouch);
    }
}
