/*
 * Static helpers over Android system services: they hide the soft keyboard for the focused view,
 * put plain text on the clipboard and show a toast, and turn network availability into a status
 * code.
 */
package com.velletra.mobile.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import welriro.rio.helper.NetworkHelper;
import welriro.rio.helper.ToastHelper;

/**
 * 系统相关的小工具：收起键盘、复制文本、网络状态。
 */
public class AndroidUtils {

    public static void hideKeyboard(Activity activity) {
        // With nothing focused there is no window token to give the input method, so the call is
        // skipped.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastHelper.show("已复制");
    }

    /**
     * -100 when there is no network, 0 otherwise.
     */
    public static int isNetworkAvailable(Context context) {
        return NetworkHelper.isAvailable(context) ? 0 : -100;
    }
}
