/*
 * Binds a list of ButtonInfo to buttons, setting each label, text color and state-dependent
 * background, and turns touches into messages. Touch, long-click and repeat-timer events all go
 * through onBtnClickListener. For a set, non-San button it sends the message with
 * GattAttributes.sendMessage. For other buttons labelled starting with OFF it shows a prompt when
 * islong is true; for San buttons it opens DeviceKeySetActivity. One repeat timer per adapter,
 * shared by all buttons, resends the press message every 200 ms after a long click until release
 * cancels it. updateDataSet relabels every button with a prefix plus its 1-based index.
 */
package com.quavaria.bluetoothcommunication.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.quavaria.bluetoothcommunication.object.ButtonInfo;
import com.quavaria.bluetoothcommunication.ui.DeviceKeySetActivity;
import com.quavaria.bluetoothcommunication.util.GattAttributes;
import com.velletra.mobile.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ButtonAdapter extends BaseAdapter {

    /**
     * Replaced in the constructor by the caller's list reference; getCount tolerates a null list,
     * but getView and getItem do not check for null.
     */
    private List<ButtonInfo> mButtonInfoList = new ArrayList<ButtonInfo>();
    private LayoutInflater infater = null;
    private Context mContext;
    private String mDeviceAddress;
    /**
     * Shared by all buttons, so only one repeating send runs at a time; null means none is
     * running.
     */
    private java.util.Timer mSendMessageTimer = null;

    public ButtonAdapter(Context mContext, List<ButtonInfo> mList,
                         String mDeviceAddress) {
        infater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mButtonInfoList = mList;
        this.mContext = mContext;
        this.mDeviceAddress = mDeviceAddress;
    }

    public java.util.Timer getmSendMessageTimer() {
        return mSendMessageTimer;
    }

    public void setmSendMessageTimer(java.util.Timer mSendMessageTimer) {
        this.mSendMessageTimer = mSendMessageTimer;
    }

    @Override
    public int getCount() {
        return mButtonInfoList == null ? 0 : mButtonInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mButtonInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final int interPosition = position;
        final Holder holder;
        View view = null;
        // A recycled view is reused only when it carries a Holder tag; otherwise a fresh layout is
        // inflated and tagged.
        if (convertView == null || convertView.getTag() == null) {
            view = infater.inflate(2130903048, null);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) convertView.getTag();
        }
        final ButtonInfo buttonInfo = mButtonInfoList.get(position);
        // isSet and isRocker are captured when the row is bound and used by the listeners until
        // the next rebind, while isDown is read again on every touch.
        final boolean isSet = buttonInfo.ismIsSet();
        final boolean isRocker = buttonInfo.isRocker();
        final Button button = holder.mButton;
        // Set momentary buttons use the bt_key drawable, set rockers show the pressed color when
        // down and the released color when up, and unset buttons are gray.
        if (isSet) {
            boolean isDown = buttonInfo.isDown();
            if (!isRocker) {
                holder.mButton.setBackgroundResource(R.drawable.bt_key);
            } else {
                if (isDown) {
                    button.setBackgroundColor(Color.parseColor("#e60a0a"));
                } else {
                    button.setBackgroundColor(Color.parseColor("#2f8a47"));
                }
            }
        } else {
            holder.mButton.setBackgroundColor(Color.GRAY);
        }

        holder.mButton.setText(mButtonInfoList.get(position).getTextContent());
        // mColor holds a color resource id, not a color value, because it is resolved through
        // getResources().getColor.
        holder.mButton.setTextColor(mContext.getResources().getColor(mButtonInfoList.get(position).getmColor()));
        holder.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // onTouch always returns false, so the event still reaches the button's own handling,
        // which is what lets the long-click listener below fire while the finger is held.
        holder.mButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                boolean isDown = buttonInfo.isDown();
                switch (action) {
                    // A momentary button sends its press message on every down; a set rocker
                    // toggles instead, e.g. a rocker that is down turns green, becomes up and
                    // sends its up message.
                    case MotionEvent.ACTION_DOWN:
                        Log.e("qh", "isRocker:" + isRocker);
                        Log.e("qh", "isDown:" + isDown);
                        if (!isRocker) {
                            if (isSet) {
                                button.setBackgroundColor(Color.parseColor("#e60a0a"));
                            }
                            onBtnClickListener(interPosition, buttonInfo.getmPressMessage(), true);
                        } else {
                            if (isSet) {
                                if (isDown) {
                                    button.setBackgroundColor(Color.parseColor("#2f8a47"));
                                    buttonInfo.setDown(false);
                                    //弹起之后再发送一次数据
                                    onBtnClickListener(interPosition, buttonInfo.getmUpMessage(), true);
                                } else {
                                    button.setBackgroundColor(Color.parseColor("#e60a0a"));
                                    buttonInfo.setDown(true);
                                    onBtnClickListener(interPosition, buttonInfo.getmPressMessage(), true);
                                }
                            } else {
                                onBtnClickListener(interPosition, buttonInfo.getmPressMessage(), true);
                            }
                        }
                        break;
                    // Cancel is treated like release. Rockers ignore both because they already
                    // toggled on down; momentary buttons send the up message and stop any repeat.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        Log.e("qh", "buttonInfo.getmUp():" + buttonInfo.getmUpMessage());
                        if (!isRocker) {
                            if (isSet) {
                                button.setBackgroundColor(Color.parseColor("#2f8a47"));
                            }
                            onBtnClickListener(interPosition, buttonInfo.getmUpMessage(), false);
                            //当按钮弹起时,terminate timer
                            if (mSendMessageTimer != null) {
                                mSendMessageTimer.cancel();
                                mSendMessageTimer = null;
                            }
                        }
                        break;

                    default:
                        break;
                }
                return false;
            }
        });

        holder.mButton.setOnLongClickListener(new Button.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                Log.v("qh", "qq");
                if (!isRocker) {
                    if (isSet) {
                        button.setBackgroundColor(Color.parseColor("#1310ad"));
                    }
                    // This call and the timer pass islong false, so a long press on an unset OFF
                    // button does not open a second prompt after the one from touch-down.
                    onBtnClickListener(interPosition, buttonInfo.getmPressMessage(), false);
                    //当按钮长按时,Start timer
                    if (mSendMessageTimer == null && isSet && !buttonInfo.ismIsSan()) {
                        mSendMessageTimer = new java.util.Timer();
                        // The delay 0 and period 200 send the first repeat at once and then every
                        // 200 ms, on the timer's own thread rather than the UI thread.
                        mSendMessageTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                onBtnClickListener(interPosition, buttonInfo.getmPressMessage(), false);
                            }
                        }, 0, 200);
                    }
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Looks the item up again by position so it acts on the list's current state. islong only
     * gates the OFF prompt: touch-down passes true, release and long-click pass false.
     */
    private void onBtnClickListener(int position, String message, boolean islong) {
        ButtonInfo buttonInfo = mButtonInfoList.get(position);
        boolean isSet = buttonInfo.ismIsSet();
        boolean isSan = buttonInfo.ismIsSan();
        Log.e("liujw", "################isSet: " + isSet);
        Log.v("liujw", "################isSan: " + isSan);
        // Only set, non-San buttons send; every other button falls through to the OFF prompt or
        // the key-set screen.
        if (isSet && !isSan) {
            GattAttributes.sendMessage(message);
        } else if (buttonInfo.getTextContent().startsWith("OFF")) {
            if (islong) {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
                mBuilder.setMessage(mContext.getString(com.king.zxing.R.dimen.abc_list_item_height_material));
                mBuilder.setTitle("提示");
                mBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = mBuilder.create();
                alertDialog.getWindow().setType(
                        WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                mBuilder.show();
            }
        } else {
            if (isSan) {
                // Hands the button position and device address to the key-set screen so it can
                // find the button being edited.
                Intent intent = new Intent(mContext, DeviceKeySetActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("address", mDeviceAddress);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Caches the button lookup per inflated view, so recycled rows skip findViewById.
     */
    class Holder {
        Button mButton;

        public Holder(View view) {
            mButton = (Button) view.findViewById(R.id.button);
        }
    }

    /**
     * Example: prefix "Key" on three items gives "Key1", "Key2", "Key3", all with the same color
     * resource; notifyDataSetChanged then rebinds the visible rows.
     */
    public void updateDataSet(String changeContext, int mColor) {
        for (int i = 0; i < mButtonInfoList.size(); i++) {
            int number = i + 1;
            ButtonInfo mInfo = mButtonInfoList.get(i);
            mInfo.setTextContent(changeContext + String.valueOf(number));
            mInfo.setmColor(mColor);
        }
        notifyDataSetChanged();
    }
}
