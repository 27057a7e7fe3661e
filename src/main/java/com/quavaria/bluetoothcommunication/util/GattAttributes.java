package com.quavaria.bluetoothcommunication.util;

import android.bluetooth.BluetoothGattCharacteristic;

import com.quavaria.bluetoothcommunication.service.BluetoothLeService;

import java.util.HashMap;

/**
 * The device's GATT attributes, and the channel messages are sent through.
 */
public class GattAttributes {
	private static HashMap<String, String> attributes = new HashMap<String, String>();
	public static String DEVICE_SERVICE = "00001000-0000-1000-8000-00805f9b34fb";
	public static String MOBILE_TO_EQUIPMENT = "00001001-0000-1000-8000-00805f9b34fb";
	public static String EQUIPMENT_TO_MOBILE = "00001002-0000-1000-8000-00805f9b34fb";
	public static String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";

	/** Set by DeviceSetActivity while it is bound to the service. */
	public static BluetoothLeService mBluetoothLeService;
	/** Written to send to the device (00001001). */
	public static BluetoothGattCharacteristic mobileToEquipmentCharacteristic;
	/** Notifies what the device sends (00001002). */
	public static BluetoothGattCharacteristic equipmentToMobileCharacteristic;

	static {
		attributes.put(DEVICE_SERVICE, "Device Service");
		attributes.put(MOBILE_TO_EQUIPMENT, "Mobile To Equipment");
		attributes.put(EQUIPMENT_TO_MOBILE, "Equipment To Mobile");
	}

	public static String lookup(String uuid, String defaultName) {
		String name = attributes.get(uuid);
		return name == null ? defaultName : name;
	}

	/**
	 * Bytes in a hex string of the given length; an odd last digit makes a byte of its own.
	 */
	public static int getLength(int length) {
		return (length + 1) / 2;
	}

	/**
	 * Writes the hex message, framed by encodeUtil.encodeMessage, to the device. False when no
	 * device is connected or the write is refused.
	 */
	public static boolean sendMessage(String message) {
		if (mBluetoothLeService == null || mobileToEquipmentCharacteristic == null) {
			return false;
		}
		mobileToEquipmentCharacteristic.setValue(encodeUtil.encodeMessage(encodeUtil
				.hexToBytes(message)));
		return mBluetoothLeService.writeCharacteristic(mobileToEquipmentCharacteristic);
	}
}
