/*
 * Drives a BLE test screen: it sends the typed hex text once or repeatedly on a timer, and shows
 * received data, byte totals and RSSI. A broadcast receiver, active only between onResume and
 * onPause, tracks connection state, appends decoded incoming data and updates the RSSI label. The
 * sent-byte total lives in times and is changed under the activity's lock, because the timer
 * thread writes it too. mHandler repaints that total on the main thread through message 1000,
 * while handler repaints the received text and the RX total. isClick records whether periodic
 * sending is running and blocks single sends while it is.
 */
package com.quavaria.bluetoothcommunication.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quavaria.bluetoothcommunication.util.GattAttributes;
import com.quavaria.bluetoothcommunication.util.MyTextWatcher;
import com.quavaria.bluetoothcommunication.util.encodeUtil;
import com.king.zxing.R;

import java.util.Timer;
import java.util.TimerTask;

public class AccessPortActivity extends Activity implements
		View.OnClickListener {
	private TextView reciveMsg, mTvRSSI, TX, RX, timesStr;
	private EditText inputMsg, inputByte;
	private Button send, sendcancel, tasksend;
	private boolean mConnected = false;
	private String dataString = "";
	private int times = 0, allCount = 0;

	boolean isClick;
	/**
	 * Reacts only to what == 1000; the click handler, the timer thread and onDestroy all post it
	 * to refresh the sent count.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1000) {
				timesStr.setText("发送bytes：" + times);
			}
		};
	};
	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
				mConnected = true;
			} else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED"
					.equals(action)) {
				mConnected = false;
			} else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED"
					.equals(action)) {
			} else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
				// Keeps the text bounded: once it passes 300 characters it is cleared before new
				// data is appended, so the display restarts instead of growing.
				if(dataString.length() > 300){
					dataString = "";
				}
				byte[] byteReceiver = intent
						.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA");
				if (byteReceiver != null) {
					String string = encodeUtil.decodeMessage(byteReceiver);
					dataString += string;
					// Two characters of decoded text count as one byte, and an odd length rounds
					// down: 5 characters add 2.
					allCount += (string.length() / 2);
					handler.sendEmptyMessage(0);
					Log.e("liujw","#####################allCount : "+allCount);
				}
			} else if ("com.example.bluetooth.le.ACTION_GATT_RSSI".equals(action)) {
				// RSSI arrives under the same extra key as data, but as an int; 0 is shown if it
				// is absent.
				int rssi = intent.getIntExtra(
						"com.example.bluetooth.le.EXTRA_DATA", 0);
				mTvRSSI.setText(String.valueOf(rssi));
			}
		}
	};
	/**
	 * Ignores msg.what; every message repaints both the received text and the RX total.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			reciveMsg.setText(dataString + "");
			RX.setText(getString(R.dimen.abc_disabled_alpha_material_dark) + allCount  +".0bytes");
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on while this activity's window is shown.
		this.getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON,
				LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(2130903042);
		reciveMsg = (TextView) findViewById(com.velletra.mobile.R.integer.mtrl_btn_anim_duration_ms);
		mTvRSSI = (TextView) findViewById(com.velletra.mobile.R.integer.design_tab_indicator_anim_duration_ms);
		send = (Button) findViewById(com.velletra.mobile.R.integer.mtrl_card_anim_delay_ms);
		tasksend = (Button) findViewById(com.velletra.mobile.R.integer.mtrl_card_anim_duration_ms);
		sendcancel = (Button) findViewById(com.velletra.mobile.R.integer.mtrl_chip_anim_duration);
		TX = (TextView) findViewById(com.velletra.mobile.R.integer.mtrl_calendar_header_orientation);
		RX = (TextView) findViewById(com.velletra.mobile.R.integer.mtrl_btn_anim_delay_ms);

		inputByte = (EditText) findViewById(butterknife.R.integer.status_bar_notification_info_maxnum);
		timesStr = (TextView) findViewById(com.velletra.mobile.R.integer.show_password_duration);
		inputMsg = (EditText) findViewById(com.velletra.mobile.R.integer.mtrl_calendar_selection_text_lines);

		MyTextWatcher mtw = new MyTextWatcher(inputMsg,
				"0123456789ABCDEFabcdef", TX, "is_tx_t", this);
		inputMsg.addTextChangedListener(mtw);

		tasksend.setOnClickListener(this);
		send.setOnClickListener(this);
		sendcancel.setOnClickListener(this);
		findViewById(R.integer.cancel_button_image_alpha).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered here and removed in onPause, so broadcasts that arrive while paused are
		// dropped; the two calls must stay paired.
		registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
	}

	@Override
	protected void onPause() {
		Log.e("liujw","#######################onPause");
		unregisterReceiver(mGattUpdateReceiver);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stops a running periodic send so the timer thread stops sending after the screen is
		// gone, and resets and repaints the sent count.
		if (mSendTimer != null) {
			mSendTimer.cancel();
			mSendTimer = null;
			isClick = false;
			synchronized (AccessPortActivity.this) { times = 0; }
			Message msg = new Message();
			msg.what = 1000;
			mHandler.sendMessage(msg);
		}
		Log.e("liujw","#######################onPause");
		super.onDestroy();
	}

	private static IntentFilter makeGattUpdateIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
		intentFilter
				.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_RSSI");

		return intentFilter;
	}

	Timer mSendTimer = null;
	int intputData;
	private int byteCount = 0;

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// the cancel id is not a compile-time constant, so it is checked before the switch
		if (id == R.integer.cancel_button_image_alpha) {
			finish();
			return;
		}
		switch (id) {
		case com.velletra.mobile.R.integer.mtrl_card_anim_delay_ms:
			// A single send is allowed only while periodic sending is off; otherwise a toast is
			// shown.
			if (!isClick) {
				String message = "" + inputMsg.getText().toString();
				// The count grows by GattAttributes.getLength of the text length, added before
				// sending and whatever the send result.
				synchronized (AccessPortActivity.this) { times += GattAttributes.getLength(message.length()); }
				GattAttributes.sendMessage(message);
				Message msg = new Message();
				msg.what = 1000;
				mHandler.sendMessage(msg);
			} else {
				Toast.makeText(this, "数据已经在发送！", Toast.LENGTH_LONG).show();
			}
			break;
		case com.velletra.mobile.R.integer.mtrl_card_anim_duration_ms:
			if (!isClick) {
				String inputStr = inputByte.getText().toString();
				int data = 0;
				if (inputStr != null && !inputStr.equals("")) {
					data = Integer.parseInt(inputStr);
				}

				if (inputStr == null || inputStr.equals("")) {
					Toast.makeText(this, "please input the data for ms!",
							Toast.LENGTH_LONG).show();
				} else if (data > 0 && data <= 5000) {
					InputMethodManager imm = (InputMethodManager) getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					isClick = true;
					tasksend.setText("定时发送开");
					inputByte.setEnabled(false);
					inputByte.setTextColor(Color.GRAY);
					intputData = data;
					mSendTimer = new Timer();
					// Runs on the Timer's own thread and reads the input on each tick, so edits
					// apply from the next send. byteCount counts only successful sends, while
					// times counts every attempt.
					mSendTimer.schedule(new TimerTask() {

						@Override
						public void run() {

							String message = "" + inputMsg.getText().toString();
							boolean flag = GattAttributes.sendMessage(message);
							Message msg = new Message();
							msg.what = 1000;
							if(flag){
								byteCount ++;
							}
							Log.e("liujw", "###############cout :    " + byteCount);
							synchronized (AccessPortActivity.this) { times += GattAttributes.getLength(message.length()); }
							mHandler.sendMessage(msg);

						}
					}, 0, intputData);

				}

			} else {
				// A second press while the timer runs stops it and makes the period field editable
				// again.
				if (mSendTimer != null) {
					mSendTimer.cancel();
					mSendTimer = null;
					isClick = false;
					tasksend.setText("定时发送关");
					inputByte.setEnabled(true);
					inputByte.setTextColor(Color.BLACK);
				}

			}
			break;
		case com.velletra.mobile.R.integer.mtrl_chip_anim_duration:
			// Clears received text and both counters, then repaints. RX is computed from the now
			// empty dataString, so it shows 0.
			dataString = "";
			reciveMsg.setText("");
			synchronized (AccessPortActivity.this) { times = 0; }
			allCount = 0;
			Message msg = new Message();
			msg.what = 1000;
			mHandler.sendMessage(msg);
			RX.setText(getString(R.dimen.abc_disabled_alpha_material_dark) + dataString.length() /2 + ".0bytes");
			break;
		default:
			break;
		}
	}
}
