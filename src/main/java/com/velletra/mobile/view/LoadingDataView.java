/*
 * Keeps one shared loading dialog through a lazily created singleton, dismissing any dialog it
 * already holds before showing a new one.
 */
package com.velletra.mobile.view;

import android.content.Context;
import android.view.WindowManager;

public class LoadingDataView {

    public static LoadingDataView instance;

    LoadingDialog loadingView;

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public synchronized static LoadingDataView getInstance() {
        if (instance == null) {
            instance = new LoadingDataView();
        }
        return instance;
    }

    /**
     * At most one dialog is tracked at a time. A null message lets LoadingDialog fall back to its
     * default text.
     */
    public void showProgressDialog(Context context, String pressageStr) {
        if (loadingView != null) {
            loadingView.dismiss();
        }
        loadingView = new LoadingDialog(context, pressageStr);
        WindowManager.LayoutParams winlp = loadingView.getWindow()
                .getAttributes();
        loadingView.getWindow().setAttributes(winlp);
        loadingView.show();
    }

    public void showProgressDialog(Context context) {
        showProgressDialog(context,null);
    }

    public void hideProgressDialog(Context context) {
        if (loadingView != null) {
            // A dialog that is no longer showing keeps its reference; the next showProgressDialog
            // call dismisses and replaces it.
            if (loadingView.isShowing()) {
                loadingView.dismiss();
                loadingView = null;
            }
        }
    }
}
