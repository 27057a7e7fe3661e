package com.quavaria.bluetoothcommunication.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.quavaria.bluetoothcommunication.AppContext;
import com.quavaria.bluetoothcommunication.object.ButtonInfo;
import com.quavaria.bluetoothcommunication.util.MyTextWatcher;
import com.velletra.mobile.R;

/**
 * Sets one key of the grid: the hex data sent on press and on release, and whether the key
 * latches (rocker). The key in AppContext is changed; DeviceSetActivity stores the keys when
 * the setting ends.
 */
public class DeviceKeySetActivity extends Activity implements View.OnClickListener {
	private static final String HEX = "0123456789ABCDEFabcdef";

	private ButtonInfo mButtonInfo;
	private EditText mEtPress;
	private EditText mEtUp;
	private CheckBox mCbRocker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_keyset);
		int position = getIntent().getIntExtra("position", 0);
		mButtonInfo = AppContext.mButtonInfoList.get(position);
		((TextView) findViewById(R.id.key_name)).setText("K" + (position + 1));
		mEtPress = (EditText) findViewById(R.id.key_press_data);
		mEtUp = (EditText) findViewById(R.id.key_up_data);
		mCbRocker = (CheckBox) findViewById(R.id.key_rocker);
		mEtPress.setText(mButtonInfo.getmPressData());
		mEtUp.setText(mButtonInfo.getmUpData());
		mCbRocker.setChecked(mButtonInfo.isRocker());
		mEtPress.addTextChangedListener(new MyTextWatcher(mEtPress, HEX,
				(TextView) findViewById(R.id.key_press_title), "is_title_press_data_t", this));
		mEtUp.addTextChangedListener(new MyTextWatcher(mEtUp, HEX,
				(TextView) findViewById(R.id.key_up_title), "is_key_set_title_t", this));
		findViewById(R.id.key_save).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String press = mEtPress.getText().toString();
		String up = mEtUp.getText().toString();
		mButtonInfo.setmPressData(press);
		mButtonInfo.setmPressMessage(press);
		mButtonInfo.setmUpData(up);
		mButtonInfo.setmUpMessage(up);
		mButtonInfo.setRocker(mCbRocker.isChecked());
		// A key without press data is not set.
		mButtonInfo.setmIsSet(press.length() > 0);
		finish();
	}
}
