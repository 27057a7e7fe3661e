/*
 * Keeps overlay windows in its own full-size FrameLayout, which it inserts into the given float
 * layer at child index level. add builds a window's view through an async task and, back on the UI
 * thread, appends a record whose level is both its list index and its child index in the frame.
 * show, hide and the lookups all address windows by that level. Calls for back, resume, pause and
 * activity results are passed to every record in insertion order.
 */
package welriro.rio.layout;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import welriro.rio.core.U;
import welriro.rio.layout.utils.DelayTask;
import welriro.rio.layout.view.SimpleTask;

public class GlobalBuilder {

    private FrameLayout mMainFrame;
    private ViewGroup.LayoutParams mLayoutParams;
    private LayoutInflater mLayoutInflater;
    private ArrayList<WindowRecord> mWindowArray;

    public static final int NONE = -1;

    /**
     * One added window, with its view, the level assigned in add, and the class-name tag that the
     * lookups match.
     */
    private class WindowRecord {

        public IWindow window;
        public View view;
        public int level;
        public String tag;

    }

    public GlobalBuilder(FrameLayout floatlayer, LayoutInflater inflater, Context context, int level) {
        mMainFrame = new FrameLayout(context);
        mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // level is this frame's child position inside floatlayer, and FrameLayout draws later
        // children on top of earlier ones.
        floatlayer.addView(mMainFrame, level, mLayoutParams);
        mLayoutInflater = inflater;
    }

    private ArrayList<WindowRecord> getArray() {
        if (U.isNull(mWindowArray)) {
            mWindowArray = new ArrayList<WindowRecord>();
        }
        return mWindowArray;
    }

    public void add(IWindow layout, final boolean show) {
        if (U.notNull(mMainFrame) && U.notNull(layout)) {
            // The record is passed as the task parameter, so both callbacks reach it as params[0].
            // The window's onAttach and onDisplay receive that same params array, with the record
            // first.
            final WindowRecord record = new WindowRecord();
            record.window = layout;
            record.tag = U.getName(layout.getClass());

            TaskManager.getInstance().async(new SimpleTask() {

                @Override
                public Object onBGThread(Object... params) throws Exception {
                    if (U.size(1, params)) {
                        WindowRecord record = (WindowRecord) params[0];
                        return record.window.onAttach(mLayoutInflater, params);
                    }
                    return null;
                }

                @Override
                public void onUIThread(Object data, Object... params) throws Exception {
                    if (U.notNull(data) && U.size(1, params)) {
                        WindowRecord record = (WindowRecord) params[0];
                        record.view = (View) data;
                        // The child count before this add equals the list size, as long as only
                        // add and clear change the frame. So level matches the index that show and
                        // hide use: with two windows present, the third gets level 2 at list index
                        // 2.
                        record.level = mMainFrame.getChildCount();
                        // Until this callback runs, the window is not in the list, so finding,
                        // showing or hiding it by class meets NONE and does nothing.
                        getArray().add(record);
                        mMainFrame.addView(record.view, record.level, mLayoutParams);
                        if (show) {
                            record.view.setVisibility(View.VISIBLE);
                            record.window.onDisplay(LayoutManager.getInstance().getCurrentLayoutName(), record.view, params);
                        } else {
                            // A hidden window still holds its level, so show(level) can reveal it
                            // later.
                            record.view.setVisibility(View.GONE);
                        }
                    }
                }
            }, record);

        }
    }

    public void show(int level, Object... datas) {
        // NONE, negative or out-of-range levels are ignored.
        if (U.notNull(mMainFrame) && level > NONE && getArray().size() > level) {
            WindowRecord record = getArray().get(level);
            // A window that is already visible is skipped, so onDisplay is not called twice in a
            // row.
            if (U.notNull(record) && U.notNull(record.view) && record.view.getVisibility() != View.VISIBLE) {
                record.view.setVisibility(View.VISIBLE);
                record.window.onDisplay(LayoutManager.getInstance().getCurrentLayoutName(), record.view, datas);
            }
        }
    }

    public void show(Class<? extends IWindow> layout, Object... datas) {
        show(findWindowBy(layout), datas);
    }

    public void hide(int level, Object... datas) {
        if (U.notNull(mMainFrame) && level > NONE && getArray().size() > level) {
            WindowRecord record = getArray().get(level);
            if (U.notNull(record) && U.notNull(record.view) && record.view.getVisibility() == View.VISIBLE) {
                // onHide returns the wait before destroy. A DelayTask built with that duration
                // then calls destroy from its UI callback, with the record as params[0].
                long duration = record.window.onHide(LayoutManager.getInstance().getCurrentLayoutName());
                if (U.notNull(duration)) {

                    TaskManager.getInstance().async(new DelayTask(duration) {
                        @Override
                        public void onUIThread(Object data, Object... params) throws Exception {
                            if (U.size(1, params)) {
                                WindowRecord record = (WindowRecord) params[0];
                                destroy(record);
                            }
                        }
                    }, record);

                } else {
                    destroy(record);
                }

            }
        }
    }

    public void hide(Class<? extends IWindow> layout, Object... datas) {
        hide(findWindowBy(layout), datas);
    }

    /**
     * Returns the level of the first record whose tag matches, so duplicate classes resolve to the
     * earliest one. Returns NONE when the list is empty, the tag is null or nothing matches.
     */
    public int findWindowBy(String tag) {
        if (!getArray().isEmpty() && U.notNull(tag)) {
            for (WindowRecord record : getArray()) {
                if (tag.equals(record.tag)) {
                    return record.level;
                }
            }
        }
        return NONE;
    }

    public int findWindowBy(Class<? extends IWindow> window) {
        return findWindowBy(U.getName(window));
    }

    /**
     * Hides and detaches the window but leaves the record and its view in place, so the levels of
     * other windows do not shift.
     */
    private void destroy(WindowRecord record) {
        if (U.notNull(record) && U.notNull(record.view) && U.notNull(record.window)) {
            record.view.setVisibility(View.GONE);
            record.window.onDetach();
        }
    }

    public View getView(String tag) {
        if (!getArray().isEmpty() && U.notNull(tag)) {
            for (WindowRecord recard : getArray()) {
                if (tag.equals(recard.tag)) {
                    return recard.view;
                }
            }
        }
        return null;
    }

    public View getView(Class<? extends IWindow> window) {
        return getView(U.getName(window));
    }

    /**
     * Only visibility changes here: the windows get no onHide or onDetach call.
     */
    public void hideAll() {
        if (!getArray().isEmpty()) {
            for (WindowRecord recard : getArray()) {
                recard.view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the list and the frame together, so the next add starts again at level 0.
     */
    public void clear() {
        hideAll();
        getArray().clear();
        mMainFrame.removeAllViews();
    }

    /**
     * Once mMainFrame is null, add, show and hide do nothing because of their null checks.
     */
    void destory() {
        clear();
        mWindowArray = null;
        mMainFrame = null;
        mLayoutInflater = null;
        mLayoutParams = null;
    }

    /**
     * Windows are asked in insertion order, hidden ones included. The first that returns true
     * consumes the back event and stops the loop.
     */
    boolean onGoBack() {
        if (!getArray().isEmpty()) {
            for (WindowRecord recard : getArray()) {
                if (recard.window.onGoBack()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Goes to every record, visible or hidden.
     */
    void onResume() {
        if (!getArray().isEmpty()) {
            for (WindowRecord record : getArray()) {
                record.window.onResume();
            }
        }
    }

    void onPause() {
        if (!getArray().isEmpty()) {
            for (WindowRecord record : getArray()) {
                record.window.onPause();
            }
        }
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!getArray().isEmpty()) {
            for (WindowRecord record : getArray()) {
                record.window.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
