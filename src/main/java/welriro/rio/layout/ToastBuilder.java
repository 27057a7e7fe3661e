/*
 * Queues toast views and shows them one at a time in an overlay frame placed at a given level of a
 * host FrameLayout. show enqueues a message and, if none is visible, a ShowTask inflates it on a
 * background thread and adds it on the UI thread. A HideTask scheduled with the toast's duration
 * then calls onHide and waits the delay it returns. After that wait, hide empties the frame,
 * clears isShow and starts the next queued toast. The isShow flag and the queue are the state that
 * ties these steps together.
 */
package welriro.rio.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.concurrent.LinkedBlockingQueue;

import welriro.rio.core.U;
import welriro.rio.layout.utils.DelayTask;
import welriro.rio.layout.view.SimpleTask;

public class ToastBuilder {

    private static final int POSITION = 0;

    /**
     * True from the moment a message is taken from the queue until hide runs for it; it stops show
     * from starting a second toast.
     */
    private boolean isShow;

    private FrameLayout mMainFrame;
    private ViewGroup.LayoutParams mLayoutParams;
    private LayoutInflater mLayoutInflater;
    /**
     * Created lazily on the first show and dropped by destory; it holds the toasts waiting behind
     * the one displayed.
     */
    private LinkedBlockingQueue<ToastMessage> mToastQueue;

    public ToastBuilder(FrameLayout frame, LayoutInflater inflater, Context context, int level) {
        mMainFrame = new FrameLayout(context);
        mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frame.addView(mMainFrame, level, mLayoutParams);
        mLayoutInflater = inflater;
        mMainFrame.setVisibility(View.GONE);
    }

    /**
     * Each call queues the toast with its params, so repeated calls are shown in order rather than
     * replacing the current toast.
     */
    public void show(IToast toast, Object... params) {
        if (U.isNull(toast)) return;
        if (U.isNull(mToastQueue)) {
            mToastQueue = new LinkedBlockingQueue<>();
        }
        ToastMessage tm = new ToastMessage(toast, params);
        mToastQueue.add(tm);
        show();
    }

    /**
     * Polls the next message only when nothing is showing; with an empty queue it does nothing and
     * isShow stays false.
     */
    private void show() {
        if (!isShow && U.notNull(mToastQueue)) {
            ToastMessage tm = mToastQueue.poll();
            if (U.notNull(tm)) {
                isShow = true;
                TaskManager.getInstance().async(new ShowTask(tm));
            }
        }
    }

    /**
     * Every path that ends a toast, failures included, comes here, so isShow is reset and the
     * queue advances; skipping it would stall all later toasts.
     */
    private void hide(IToast toast){
        if(U.notNull(toast)){
            toast.onDetach();
        }
        if(U.notNull(mMainFrame)){
            mMainFrame.removeAllViews();
            mMainFrame.setVisibility(View.GONE);
        }
        isShow = false;
        show();
    }

    /**
     * Discards pending toasts only; the one already on screen still runs its HideTask.
     */
    public void clear() {
        if (U.notNull(mToastQueue)) {
            mToastQueue.clear();
        }
    }

    void destory(){
        if (U.notNull(mToastQueue)) {
            mToastQueue.clear();
        }
        mToastQueue = null;
        mMainFrame = null;
        mLayoutInflater = null;
        mLayoutParams = null;
    }

    /**
     * Pairs a toast with the params given to show; they are later passed to onDisplay.
     */
    private class ToastMessage {
        public IToast toast;
        private Object[] params;

        public ToastMessage(IToast toast, Object... params) {
            this.toast = toast;
            this.params = params;
        }
    }

    private class ShowTask extends SimpleTask {

        private ToastMessage tm;

        public ShowTask(ToastMessage tm) {
            this.tm = tm;
        }

        @Override
        public Object onBGThread(Object... params) throws Exception {
            if (U.notNull(tm) && U.notNull(tm.toast) && U.notNull(mLayoutInflater)) {
                return tm.toast.onAttach(mLayoutInflater);
            }
            return null;
        }

        @Override
        public void onUIThread(Object data, Object... params) throws Exception {
            // The hide timer starts before the view is added, so the display time counts from
            // here. If any piece is missing, the toast is ended at once so the queue keeps moving.
            if (U.notNull(data) && U.notNull(tm) && U.notNull(tm.toast) && U.notNull(mMainFrame) && U.notNull(mLayoutParams)) {
                TaskManager.getInstance().async(new HideTask(tm.toast));
                View view = (View) data;
                mMainFrame.addView(view, POSITION, mLayoutParams);
                mMainFrame.setVisibility(View.VISIBLE);
                tm.toast.onDisplay(LayoutManager.getInstance().getCurrentLayoutName(), view, POSITION, tm.params);
            } else {
                if (U.notNull(tm)) {
                    hide(tm.toast);
                }
            }
        }

        @Override
        public void onException(Exception exception, Object... params) {
            if (U.notNull(tm)) {
                hide(tm.toast);
            }
        }
    }

    private class HideTask extends DelayTask{

        private IToast toast;

        public HideTask(IToast toast) {
            // The first delay is the toast's own duration: with getDuration returning 2000 and
            // onHide returning 300, hide runs 2000 and then 300 more DelayTask time units after
            // display.
            super(toast.getDuration());
            this.toast = toast;
        }

        @Override
        public void onUIThread(Object data, Object... params) throws Exception {
            // onHide supplies a second delay; the frame is cleared and the next toast started only
            // once it has passed.
            long t = toast.onHide(LayoutManager.getInstance().getCurrentLayoutName());
            if(U.notNull(t)){
                TaskManager.getInstance().async(new DelayTask(t){
                    @Override
                    public void onUIThread(Object data, Object... params) throws Exception {
                        hide(toast);
                    }
                });
            }else {
                hide(toast);
            }
        }

        @Override
        public void onException(Exception exception, Object... params) {
            if(U.notNull(toast)){
                hide(toast);
            }
        }
    }
}
