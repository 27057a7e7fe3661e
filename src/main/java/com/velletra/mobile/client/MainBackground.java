/*
 * Back-key handling for the base layout that APP.init installs. onKeyBackHome passes
 * DoubleClickHelper a listener and a 1500 ms window, returns its result, and shows the
 * toast_on_back_home hint on the first press. onAttach supplies no layout, and onDetach and
 * onResume only defer to SimpleBackground.
 */
package com.velletra.mobile.client;

import com.velletra.mobile.R;

import welriro.rio.layout.ILayout;
import welriro.rio.layout.view.SimpleBackground;
import welriro.rio.utils.DoubleClickHelper;
import welriro.rio.utils.OnDoubleClickListener;

public class MainBackground extends SimpleBackground {

    @Override
    public boolean onKeyBackHome() {
        return DoubleClickHelper.start(new OnDoubleClickListener() {
            @Override
            public void onFirstClick() {
                TToast.show(R.string.toast_on_back_home);
            }

            @Override
            public void onSecondClick() {

            }
        }, 1500);
    }

    @Override
    public ILayout onAttach() {
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public boolean onResume() {
        return super.onResume();

    }
}
