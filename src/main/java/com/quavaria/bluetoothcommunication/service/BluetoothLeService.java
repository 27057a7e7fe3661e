/*
 * Bound service around a single BluetoothGatt connection. A screen binds, gets this instance
 * through LocalBinder, calls initialize and then connect with an address. The GATT callback turns
 * connection changes, service discovery, reads, notifications and RSSI results into broadcasts
 * that carry EXTRA_DATA. Writes and notification switches go through the current mBluetoothGatt
 * and return false, or do nothing, while there is none. Unbinding closes the connection and
 * forgets the address.
 */
package com.quavaria.bluetoothcommunication.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.quavaria.bluetoothcommunication.util.GattAttributes;

import java.util.List;
import java.util.UUID;

/**
 * Manages the connection to one GATT server on a Bluetooth LE device and broadcasts what it
 * hears, as the actions the device screens listen for.
 */
public class BluetoothLeService extends Service {
	private final static String TAG = BluetoothLeService.class.getSimpleName();

	public final static String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
	public final static String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
	public final static String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
	public final static String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
	public final static String ACTION_GATT_RSSI = "com.example.bluetooth.le.ACTION_GATT_RSSI";
	public final static String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";

	private BluetoothManager mBluetoothManager;
	private BluetoothAdapter mBluetoothAdapter;
	private String mBluetoothDeviceAddress;
	private BluetoothGatt mBluetoothGatt;

	/**
	 * Every result leaves this service only as a broadcast, so screens act on it in their own
	 * receivers.
	 */
	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			// Discovery starts as soon as the connection is made, so
			// ACTION_GATT_SERVICES_DISCOVERED follows ACTION_GATT_CONNECTED once discovery
			// succeeds. A failed discovery broadcasts nothing.
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				broadcastUpdate(ACTION_GATT_CONNECTED);
				Log.i(TAG, "Connected to GATT server, discovering services: " + gatt.discoverServices());
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				broadcastUpdate(ACTION_GATT_DISCONNECTED);
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
			}
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				// Read values and notified values share ACTION_DATA_AVAILABLE, so a receiver
				// cannot tell which one arrived. The raw bytes go under EXTRA_DATA.
				broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic.getValue());
			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic) {
			broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic.getValue());
		}

		@Override
		public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				final Intent intent = new Intent(ACTION_GATT_RSSI);
				// Here EXTRA_DATA carries an int rather than a byte array, so receivers of this
				// action must read it as an int.
				intent.putExtra(EXTRA_DATA, rssi);
				sendBroadcast(intent);
			}
		}
	};

	private void broadcastUpdate(final String action) {
		sendBroadcast(new Intent(action));
	}

	private void broadcastUpdate(final String action, byte[] data) {
		final Intent intent = new Intent(action);
		intent.putExtra(EXTRA_DATA, data);
		sendBroadcast(intent);
	}

	public class LocalBinder extends Binder {
		public BluetoothLeService getService() {
			return BluetoothLeService.this;
		}
	}

	/**
	 * LocalBinder hands out this instance directly, so only callers in the same process can use
	 * it.
	 */
	private final IBinder mBinder = new LocalBinder();

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// The connection is closed once no screen is bound any more.
		close();
		return super.onUnbind(intent);
	}

	/**
	 * @return false when the device has no Bluetooth adapter.
	 */
	public boolean initialize() {
		if (mBluetoothManager == null) {
			mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
			if (mBluetoothManager == null) {
				return false;
			}
		}
		// The adapter is read again on every call, even when the manager is already cached. False
		// means the device has no adapter.
		mBluetoothAdapter = mBluetoothManager.getAdapter();
		return mBluetoothAdapter != null;
	}

	/**
	 * Connects to the GATT server of the device at address; the result comes to the callback.
	 * The device connected before is reconnected through its existing BluetoothGatt.
	 */
	public boolean connect(final String address) {
		if (mBluetoothAdapter == null || address == null) {
			Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
			return false;
		}
		// For the same address with a live gatt, it reconnects instead of building a new one. The
		// boolean only says the request was accepted; the real state arrives through
		// onConnectionStateChange.
		if (address.equals(mBluetoothDeviceAddress) && mBluetoothGatt != null) {
			return mBluetoothGatt.connect();
		}
		final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
		// The previous connection is closed before a new one opens, so at most one BluetoothGatt
		// is held. autoConnect false asks for a direct connection.
		close();
		mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
		mBluetoothDeviceAddress = address;
		return true;
	}

	public void close() {
		if (mBluetoothGatt == null) {
			return;
		}
		mBluetoothGatt.close();
		mBluetoothGatt = null;
		// The address is cleared with the gatt, so a later connect to the same device builds a new
		// BluetoothGatt instead of reusing the closed one.
		mBluetoothDeviceAddress = null;
	}

	/** Asks for the RSSI, which the callback broadcasts as ACTION_GATT_RSSI. */
	public boolean getRssiVal() {
		if (mBluetoothGatt == null) {
			return false;
		}
		return mBluetoothGatt.readRemoteRssi();
	}

	public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
		if (mBluetoothGatt == null) {
			return false;
		}
		return mBluetoothGatt.writeCharacteristic(characteristic);
	}

	/** Turns the notification of the characteristic on or off on this side only. */
	public void setServiceCharacteristicNotification(
			BluetoothGattCharacteristic characteristic, boolean enabled) {
		if (mBluetoothGatt == null) {
			return;
		}
		mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
	}

	/** Turns the notification on or off on both sides, writing the device's client config. */
	public void setClientCharacteristicNotification(
			BluetoothGattCharacteristic characteristic, boolean enabled) {
		if (mBluetoothGatt == null) {
			return;
		}
		mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
		// The descriptor write is what makes the device start sending. If the characteristic has
		// no client config descriptor, only the local switch changes.
		BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID
				.fromString(GattAttributes.CLIENT_CHARACTERISTIC_CONFIG));
		if (descriptor != null) {
			descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
					: BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
			// The write completes asynchronously. This callback has no onDescriptorWrite override,
			// so its outcome is never broadcast.
			mBluetoothGatt.writeDescriptor(descriptor);
		}
	}

	public List<BluetoothGattService> getSupportedGattServices() {
		if (mBluetoothGatt == null) {
			// Returns null rather than an empty list when there is no connection. The list only
			// fills after discovery has succeeded.
			return null;
		}
		return mBluetoothGatt.getServices();
	}
}
