/*
 * Base layout for screens. It adds a view lookup by id and a visibility toggle on top of
 * AbsLayout, and the lifecycle overrides only call through to AbsLayout.
 */
package com.velletra.mobile.client;

import android.view.View;

import welriro.rio.core.U;
import welriro.rio.layout.view.AbsLayout;

public abstract class TLayout extends AbsLayout {

    protected void onAttach(View view) {
    	// Clears the shared TProgress.isShow flag each time a layout attaches, before AbsLayout
    	// does its own attach work.
    	TProgress.isShow = false;

        super.onAttach(view);
    }

    @Override
    public void onDisplay(String formName, View toView, int visibility, Object... extras) {
        super.onDisplay(formName, toView, visibility, extras);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public String getName() {
        return U.getName(getClass());
    }

    @Override
    public void onShow(String formName, View toView) {
        super.onShow(formName, toView);
    }

    @Override
    public long onHide(String formName) {
        return super.onHide(formName);
    }

    public <T extends View> T findViewById(int viewId) {
        return U.findViewById(getView(), viewId);
    }

    /**
     * Acts only while the layout is attached: it applies visibility when isShow is true and gone
     * otherwise. The id must exist in the view, because the lookup result is used directly.
     */
    public void setVisibility(boolean isShow, int viewId, int visibility, int gone) {

        if (isLayoutAttach()) {
            if (isShow) {
                findViewById(viewId).setVisibility(visibility);
            } else {
                findViewById(viewId).setVisibility(gone);
            }
        }
    }
}
