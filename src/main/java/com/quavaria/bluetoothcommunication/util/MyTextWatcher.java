/*
 * Filters an EditText's content as the user types so that only characters from an allowed set
 * remain, and can update a label with a length text. beforeTextChanged snapshots the text before
 * each edit. afterTextChanged rebuilds the text from allowed characters, writes it back with the
 * cursor at the end, and stores the result. Because setText fires the watcher again, the equality
 * check ends the nested calls once the written text matches the snapshot.
 */
package com.quavaria.bluetoothcommunication.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.king.zxing.R;

public class MyTextWatcher implements TextWatcher {

    private String tmp = "";
    private EditText editText;
    /**
     * Allowed characters; each constructor replaces this default.
     */
    private String digits = "abcdef";
    /**
     * Chooses the label prefix; only the five-argument constructor sets this and mTv, so the other
     * constructors never update a label.
     */
    private String isKind;
    private Context mContext;
    private TextView mTv;

    public MyTextWatcher(EditText e,String in){
        editText = e;
        digits = in;
    }
    public MyTextWatcher(EditText e,String in,TextView tv){
        editText = e;
        digits = in;
    }
    public MyTextWatcher(EditText e,String in,TextView tv,String isKinds,Context con){
        editText = e;
        digits = in;
        mTv = tv;
        isKind = isKinds;
        mContext = con;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        tmp = s.toString();

    }

    @Override
    public void afterTextChanged(Editable s) {

        String str = s.toString();

        // Returns when the text is the same as before the edit, which stops the nested calls that
        // setText causes.
        if (str.equals(tmp)) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        // Keeps characters in order, dropping any not in digits, e.g. with digits
        // "0123456789abcdef", "1g2z" becomes "12".
        for (int i = 0; i < str.length(); i++) {
            if (digits.indexOf(str.charAt(i)) >= 0) {
                sb.append(str.charAt(i));
            }
        }
        tmp = sb.toString();
        editText.setText(tmp);
        // 调用setText后光标在第0个位置，所以需要再次将光标设置在最后一个位置
        editText.setSelection(tmp.length());

        Log.v("qh", "10:"+isKind);
        // For a known kind, the label gets a resource string, then the value
        // GattAttributes.getLength returns for the filtered length, then ".0 Bytes"; an unmatched
        // kind leaves the label alone.
        if(mTv!=null&&isKind!=null){
            if(isKind.equals("is_key_set_title_t")){
                mTv.setText(mContext.getString(R.dimen.abc_dialog_fixed_height_minor)+ GattAttributes.getLength(tmp.length()) + ".0 Bytes");
            }else if(isKind.equals("is_title_press_data_t")){
                mTv.setText(mContext.getString(R.dimen.abc_dialog_fixed_width_minor)+ GattAttributes.getLength(tmp.length()) + ".0 Bytes");
            }else if(isKind.equals("is_tx_t")){
                mTv.setText(mContext.getString(R.dimen.abc_dropdownitem_icon_width)+ GattAttributes.getLength(tmp.length()) + ".0 Bytes");
            }
        }



        editText.invalidate();

    }
}
