package com.quavaria.bluetoothcommunication;

import com.quavaria.bluetoothcommunication.object.ButtonInfo;
import com.quavaria.bluetoothcommunication.object.IntervalInfo;

import java.util.List;

/**
 * The keys and channel intervals of the connected device, shared by the device screen and its
 * setting screens.
 */
public class AppContext {

	public static List<ButtonInfo> mButtonInfoList;
	public static List<IntervalInfo> mIntervalList;
}
