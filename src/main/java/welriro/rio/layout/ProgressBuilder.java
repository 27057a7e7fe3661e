/*
 * Manages a full-screen overlay layer that holds one progress view at a time above a host
 * FrameLayout. The constructor inserts a hidden child frame at the given level. showProgress
 * inflates the IProgress view into that frame and makes it visible. hideProgress and onGoBack tear
 * it down through hide, hideProgress optionally after a delay that the progress returns from
 * onHide. mProgress and the frame's visibility together record whether a progress is on screen.
 */
package welriro.rio.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import welriro.rio.core.U;
import welriro.rio.layout.utils.DelayTask;

public class ProgressBuilder implements GoBackWatcher {

    /**
     * Index at which the progress view is inserted into the overlay frame; the same index is
     * passed to onDisplay.
     */
    private static final int POSITION = 0;

    private FrameLayout mMainFrame;
    private ViewGroup.LayoutParams mLayoutParams;
    private LayoutInflater mLayoutInflater;

    private IProgress mProgress;

    public ProgressBuilder(FrameLayout frame, LayoutInflater inflater, Context context, int level) {
        mMainFrame = new FrameLayout(context);
        mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The overlay is added at index level, so the caller decides its z-order among the host's
        // children; it starts GONE until a progress is shown.
        frame.addView(mMainFrame, level, mLayoutParams);
        mLayoutInflater = inflater;
        mMainFrame.setVisibility(View.GONE);

        // While the overlay is showing, the listener returns true to consume touches so they don't
        // fall through to views beneath it.
        mMainFrame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mMainFrame.getVisibility() != View.GONE;
            }
        });
    }

    /**
     * Does nothing while a progress is already visible, so a second call cannot stack views;
     * params go unchanged to onDisplay with the current layout name.
     */
    void showProgress(IProgress progress, Object... params){
        if(U.notNull(progress) && U.notNull(mMainFrame) && mMainFrame.getVisibility() == View.GONE) {
            View view = progress.onAttach(mLayoutInflater);
            if (U.notNull(view) && U.notNull(mLayoutParams)) {
                // A view can have only one parent, so if onAttach returns a view still attached
                // elsewhere, that parent is emptied first; otherwise addView would throw.
                ViewGroup p = (ViewGroup) view.getParent();
                if (U.notNull(p)) {
                    p.removeAllViewsInLayout();
                }
                mMainFrame.addView(view, POSITION, mLayoutParams);
                mMainFrame.setVisibility(View.VISIBLE);
                // mProgress is set only after the view is in place, so hide and onGoBack reach it
                // only once it is displayed.
                mProgress = progress;
                mProgress.onDisplay(LayoutManager.getInstance().getCurrentLayoutName(), view, POSITION, params);
            }
        }
    }

    void hideProgress(){
        if(U.notNull(mMainFrame) && mMainFrame.getVisibility() == View.VISIBLE){
            if(U.notNull(mProgress)){
                // onHide returns a delay; when it passes the check, hide is run through a
                // DelayTask after that time instead of at once.
                long time = mProgress.onHide(LayoutManager.getInstance().getCurrentLayoutName());
                if(U.notNull(time)){
                    TaskManager.getInstance().async(new DelayTask(time){
                        @Override
                        public void onUIThread(Object data, Object... params) throws Exception {
                            hide();
                        }
                    });
                }else{
                    hide();
                }
            }else{
                hide();
            }
        }
    }

    /**
     * Shared teardown: detaches the progress, forgets it and empties the frame back to GONE, which
     * lets showProgress act again.
     */
    private void hide(){
        if(U.notNull(mProgress)){
            mProgress.onDetach();
        }
        mProgress = null;
        if(U.notNull(mMainFrame)){
            mMainFrame.removeAllViews();
            mMainFrame.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onGoBack() {
        if(U.notNull(mMainFrame) && mMainFrame.getVisibility() == View.VISIBLE){
            if(U.notNull(mProgress) && mProgress.onGoBack()){
                return true;
            }else {
                hide();
            }
        }
        return false;
    }

    /**
     * Drops the references to the frame, inflater, params and current progress.
     */
    void destory(){
        mMainFrame = null;
        mLayoutInflater = null;
        mLayoutParams = null;
        mProgress = null;
    }
}
