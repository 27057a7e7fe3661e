/*
 * Base for layouts built from a layout resource. onAttach(LayoutInflater) inflates the resource,
 * keeps the resulting view and hands it to the onAttach(View) hook, and onDetach drops it again.
 * Clicks are reduced to the clicked view's id and routed to onClick(int), so subclasses can switch
 * on ids.
 */
package welriro.rio.layout.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import welriro.rio.core.U;
import welriro.rio.layout.LayoutManager;

/**
 * @Class: AbsLayout
 * @Description: ILayout接口的核心实现
 */

public abstract class AbsLayout extends SimpleLayout implements View.OnClickListener {

    private View mView;

    protected boolean isLayoutAttach() {
        return U.notNull(mView);
    }

    protected Activity getActivity() {
        return LayoutManager.getInstance().getActivity();
    }

    public abstract int getLayout();

    protected void onAttach(View view) {
    }

    @Override
    public View onAttach(LayoutInflater inflater) {
        int layout = getLayout();

        // Cleared first so that a skipped or failed inflation leaves no view from an earlier
        // attach behind for getView.
        mView = null;

        if (U.notNull(layout)) {
            // Inflated without a parent, so the root's layout params are not resolved against any
            // container here.
            mView = inflater.inflate(getLayout(), null);

            if (U.notNull(mView)) {
                onAttach(mView);
            }
        }

        return mView;
    }

    protected View getView() {

        return mView;
    }

    @Override
    public void onClick(View view) {
        if (U.notNull(view))
            onClick(view.getId());
    }

    protected void onClick(int id) {

    }

    @Override
    public void onDetach() {
        mView = null;
        super.onDetach();
    }
}
