/*
 * Shows a short popup message. Each show call builds a new instance holding the text and hands it
 * to PopupManager. onAttach then inflates the toast layout and writes that text into its label.
 */
package com.velletra.mobile.client;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velletra.mobile.R;

import welriro.rio.core.U;
import welriro.rio.layout.PopupManager;
import welriro.rio.layout.view.SimpleToast;

public class TToast extends SimpleToast {

    String mMsg;
    TextView mToast;

    public static void show(String msg) {
        // A null string shows nothing.
        if (U.notNull(msg)) {
            TToast mInstance;
            mInstance = new TToast();
            mInstance.mMsg = msg;
            PopupManager.getInstance().show(mInstance);
        }
    }

    public static void show(int msg) {
        if (U.notNull(msg)) {
            TToast mInstance;
            mInstance = new TToast();
            // The resource id becomes text through APP.getStr before display.
            mInstance.mMsg = APP.getStr(msg);
            PopupManager.getInstance().show(mInstance);
        }
    }

    @Override
    public long getDuration() {
        // Fixed duration value of 2000 given back to SimpleToast.
        return 2000;
    }

    @Override
    public View onAttach(LayoutInflater layout) {

        View view = layout.inflate(R.layout.toast, null);
        mToast = (TextView) view.findViewById(R.id.toast);

        mToast.setText(mMsg);
        return view;
    }

    @Override
    public void onDisplay(String callerName, View view, int fragId, Object... params) {
    }

    @Override
    public void onDetach() {
        // Drops label and text after detach; instances aren't reused, since show always builds a
        // new one.
        mToast = null;
        mMsg = null;
    }
}
