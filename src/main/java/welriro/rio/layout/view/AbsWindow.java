/*
 * Base for popup windows, where show and hide delegate to PopupManager. onAttach(LayoutInflater,
 * params) inflates the layout, keeps the parameters for getParam and calls the subclass hook. A
 * back press hides the window and reports true, and onDetach clears both the view and the
 * parameters.
 */
package welriro.rio.layout.view;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import welriro.rio.core.U;
import welriro.rio.layout.PopupManager;

/**
 * @Class: AbsWindow
 * @Description: IWindow接口的核心实现
 */

public abstract class AbsWindow extends SimpleWindow {

    public abstract int getLayout();

    public abstract void onAttach(View view);

    private View mView;

    private Object[] mParam;

    public void show(Object... params) {
        PopupManager.getInstance().show(this, params);
    }

    public void hide() {
        PopupManager.getInstance().hideWindow();
    }

    @Override
    public View onAttach(LayoutInflater inflater, Object... params) {
        int layout = getLayout();

        mView = null;

        if (U.notNull(layout)) {
            mView = inflater.inflate(getLayout(), null);
            // Parameters are stored only when a layout is set; otherwise any parameters from an
            // earlier attach remain.
            mParam = params;
            if (U.notNull(mView)) {
                // Returning true consumes every touch on the window's view, so those touches do
                // not fall through to views beneath it.
                mView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                onAttach(mView);
            }
        }

        return mView;
    }

    protected View getView() {

        return mView;
    }

    protected Object[] getParam() {

        return mParam;
    }

    @Override
    public boolean onGoBack() {
        hide();
        return true;
    }

    @Override
    public void onDetach() {
        mView = null;
        mParam = null;
        super.onDetach();
    }

}
