/*
 * Passes a message straight to ToastHelper.show and adds nothing of its own.
 */
package welriro.rio.utils;

import welriro.rio.helper.ToastHelper;

public class ToastUtils {

    public static void showToast(String msg) {
        ToastHelper.show(msg);
    }
}
