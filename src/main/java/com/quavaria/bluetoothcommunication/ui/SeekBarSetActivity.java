/*
 * Edits the hex maximum of one channel bar. The IntervalInfo at index "id" in
 * AppContext.mIntervalList is changed in place. On save, its row for the device address is
 * deleted, updated or inserted through DatabaseManager, and then the screen closes.
 */
package com.quavaria.bluetoothcommunication.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavaria.bluetoothcommunication.AppContext;
import com.quavaria.bluetoothcommunication.db.DatabaseManager;
import com.quavaria.bluetoothcommunication.object.IntervalInfo;
import com.quavaria.bluetoothcommunication.util.MyTextWatcher;
import com.velletra.mobile.R;

/**
 * Sets the hex maximum of one channel bar ("id" 0 to 2) of the device at "address" and stores
 * it. An empty maximum removes the setting, which disables the bar.
 */
public class SeekBarSetActivity extends Activity implements View.OnClickListener {

	private IntervalInfo mIntervalInfo;
	private String mDeviceAddress;
	private EditText mEtMax;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seekbarset);
		int id = getIntent().getIntExtra("id", 0);
		mDeviceAddress = getIntent().getStringExtra("address");
		// The object is shared with the device screen, so that screen sees the edit without a
		// result being passed back.
		mIntervalInfo = AppContext.mIntervalList.get(id);
		((TextView) findViewById(R.id.seekbar_name)).setText("CH" + (id + 1));
		mEtMax = (EditText) findViewById(R.id.seekbar_max);
		mEtMax.setText(mIntervalInfo.getMaxHex());
		// Upper- and lower-case hex digits are passed to MyTextWatcher as its character set.
		mEtMax.addTextChangedListener(new MyTextWatcher(mEtMax, "0123456789ABCDEFabcdef"));
		findViewById(R.id.seekbar_save).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		DatabaseManager mDatabaseManager = DatabaseManager.getInstance(this);
		String max = mEtMax.getText().toString();
		mIntervalInfo.setMaxHex(max);
		// For empty input the row is deleted, while the shared object keeps the empty string just
		// set. Otherwise an existing row for this address and bar is updated, or a new row is
		// inserted.
		if (max.length() == 0) {
			mDatabaseManager.deleteSeekBarInfo(mIntervalInfo, mDeviceAddress);
		} else if (mDatabaseManager.isExitsIntervalInfoRecord(mDeviceAddress, mIntervalInfo)) {
			mDatabaseManager.updateSeekBarInfo(mIntervalInfo, mDeviceAddress);
		} else {
			mDatabaseManager.insertIntevalInfo(mIntervalInfo, mDeviceAddress);
		}
		finish();
	}
}
