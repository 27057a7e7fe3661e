/*
 * A TimerTask that asks the given BluetoothLeService for a fresh RSSI reading each time it runs.
 * It does nothing while either the service or the characteristic is null, and the characteristic
 * is not passed to the call.
 */
package com.quavaria.bluetoothcommunication.time;

import android.bluetooth.BluetoothGattCharacteristic;

import com.quavaria.bluetoothcommunication.service.BluetoothLeService;

import java.util.TimerTask;

/**
 * refresh RSSI timer task
 * 
 */
public class BluetoothTimerTask extends TimerTask {

	private BluetoothLeService mBluetoothLeService;
	private BluetoothGattCharacteristic characteristic ;
	
	public BluetoothTimerTask(BluetoothLeService mBluetoothLeService,BluetoothGattCharacteristic characteristic){
		this.mBluetoothLeService = mBluetoothLeService;
		this.characteristic = characteristic;
	}
	@Override
	public void run() {
		if(mBluetoothLeService != null && characteristic != null )
		mBluetoothLeService.getRssiVal();
	}

}
