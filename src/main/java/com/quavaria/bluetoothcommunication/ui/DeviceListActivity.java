/*
 * Entry screen that checks the scan permissions, makes sure Bluetooth is on and runs an LE scan
 * whose results fill the list. The permission result and the enable result both lead back into
 * scan(), so the scan begins after whichever step finishes last. onStop stops the scan and
 * onRestart starts it again. mDevices and mDeviceAdapter grow together, so a list position picks
 * the same device in both. Tapping a row opens DeviceSetActivity with the device's name and
 * address.
 */
package com.quavaria.bluetoothcommunication.ui;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velletra.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The part's start: asks for the scan permissions and Bluetooth on, lists the devices an LE scan
 * finds and opens the key grid of the one tapped. The about and guide entries open
 * AboutVersionActivity with flag 1 and 2.
 */
public class DeviceListActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private static final int REQUEST_ENABLE_BT = 1;
	/**
	 * From Android 12 (S) on, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions needed
	 * besides location. Older versions only ask for location.
	 */
	private static final String[] PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
			? new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
			: new String[] {Manifest.permission.ACCESS_FINE_LOCATION};

	private BluetoothAdapter mBluetoothAdapter;
	private BluetoothLeScanner mScanner;
	private ArrayAdapter<String> mDeviceAdapter;
	private List<BluetoothDevice> mDevices = new ArrayList<BluetoothDevice>();

	private final ScanCallback mScanCallback = new ScanCallback() {
		@Override
		public void onScanResult(int callbackType, ScanResult result) {
			BluetoothDevice device = result.getDevice();
			// A scan reports the same device many times. BluetoothDevice equality compares
			// addresses, so each device is listed once.
			if (!mDevices.contains(device)) {
				mDevices.add(device);
				// A device with no name gets a fixed label instead. Its address always follows on
				// a second line.
				String name = device.getName() == null ? "未知设备" : device.getName();
				mDeviceAdapter.add(name + "\n" + device.getAddress());
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_devicelist);
		mBluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		mDeviceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		ListView list = (ListView) findViewById(R.id.device_list);
		list.setAdapter(mDeviceAdapter);
		list.setOnItemClickListener(this);
		findViewById(R.id.device_about).setOnClickListener(this);
		findViewById(R.id.device_guide).setOnClickListener(this);
		if (granted()) {
			scan();
		} else {
			// onRequestPermissionsResult does not look at request code 2. It only runs granted()
			// again, so the scan starts only when every permission was given.
			ActivityCompat.requestPermissions(this, PERMISSIONS, 2);
		}
	}

	private boolean granted() {
		for (String permission : PERMISSIONS) {
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/** Scans once Bluetooth is on; otherwise asks to turn it on first. */
	private void scan() {
		// When Bluetooth is off, the system enable dialog is shown and onActivityResult calls scan
		// again on RESULT_OK. A refusal leaves the list empty.
		if (!mBluetoothAdapter.isEnabled()) {
			startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
		} else {
			mScanner = mBluetoothAdapter.getBluetoothLeScanner();
			// The scan uses no filter and default settings, so every advertising LE device is
			// reported.
			mScanner.startScan(mScanCallback);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (granted()) {
			scan();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
			scan();
		}
	}

	// The scan stops while another screen is shown and starts again on the way back.
	@Override
	protected void onRestart() {
		super.onRestart();
		if (granted()) {
			scan();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// stopScan is only called while the adapter is on. mScanner is cleared either way, so the
		// next scan() fetches the scanner again.
		if (mScanner != null && mBluetoothAdapter.isEnabled()) {
			mScanner.stopScan(mScanCallback);
		}
		mScanner = null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BluetoothDevice device = mDevices.get(position);
		Intent intent = new Intent(this, DeviceSetActivity.class);
		intent.putExtra(DeviceSetActivity.EXTRAS_DEVICE_NAME, device.getName());
		intent.putExtra(DeviceSetActivity.EXTRAS_DEVICE_ADDRESS, device.getAddress());
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, AboutVersionActivity.class);
		// Any clicked view other than device_about is treated as the guide entry and gets flag 2.
		intent.putExtra("flag", v.getId() == R.id.device_about ? 1 : 2);
		startActivity(intent);
	}
}
