/*
 * Runs the Bluetooth part's screens end to end under Robolectric: the scanned-device list, the key
 * grid, the channel setting screen, the terminal and the about page. connect() starts
 * DeviceSetActivity, binds it to a real BluetoothLeService and finds the GATT it opened to ADDR.
 * It then plays the device by adding a write and a notify characteristic and reporting the
 * connection. Tests press views and read what the device got through written(), or make the device
 * send data through deviceSends.
 */
package com.quavaria.bluetoothcommunication.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quavaria.bluetoothcommunication.db.DatabaseManager;
import com.quavaria.bluetoothcommunication.object.ButtonInfo;
import com.quavaria.bluetoothcommunication.service.BluetoothLeService;
import com.quavaria.bluetoothcommunication.util.encodeUtil;
import com.velletra.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.UUID;

/** The device screens against Robolectric's Bluetooth shadows standing in for the device. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothScreensTest {
	/**
	 * The one remote device every test talks to; stored keys are saved under this address.
	 */
	static final String ADDR = "00:11:22:33:AA:BB";

	ActivityController<DeviceSetActivity> controller;
	DeviceSetActivity activity;
	ShadowBluetoothGatt gatt;
	BluetoothGattCharacteristic notify;

	@Before
	public void freshDatabase() throws Exception {
		// Cleared before each test so the first getInstance, whether from the test or the
		// activity, opens a new manager.
		Field f = DatabaseManager.class.getDeclaredField("mInstance");
		f.setAccessible(true);
		f.set(null, null);
	}

	/** Starts the key grid for ADDR and lets the shadow device connect and show its services. */
	void connect() {
		connect(new Intent(RuntimeEnvironment.getApplication(), DeviceSetActivity.class)
				.putExtra(DeviceSetActivity.EXTRAS_DEVICE_ADDRESS, ADDR));
	}

	/** Starts the key grid the intent names; it must have opened a GATT to ADDR, which then connects. */
	void connect(Intent intent) {
		// Fails early if the intent does not start the key grid, for example when the device list
		// opened some other screen.
		assertEquals(DeviceSetActivity.class.getName(), intent.getComponent().getClassName());
		BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
		// Registers this service's binder for bindService, so the activity binds to the same
		// service instance the test created.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
						new ComponentName(service, BluetoothLeService.class), service.onBind(null));
		controller = Robolectric.buildActivity(DeviceSetActivity.class, intent).setup();
		activity = controller.get();
		// Idling lets the activity finish binding and open its GATT before the test looks one up.
		idle();
		// get(0) throws if the activity opened no GATT to ADDR.
		BluetoothGatt real = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDR))
				.getBluetoothGatts().get(0);
		gatt = shadowOf(real);
		BluetoothGattService gs = new BluetoothGattService(
				UUID.fromString("00001000-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
		gs.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("00001001-0000-1000-8000-00805f9b34fb"),
				BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
		notify = new BluetoothGattCharacteristic(UUID.fromString("00001002-0000-1000-8000-00805f9b34fb"),
				BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
		gs.addCharacteristic(notify);
		// Both characteristics are in place before notifyConnection, and the final idle runs
		// whatever the connection posts to the main looper.
		gatt.addDiscoverableService(gs);
		gatt.notifyConnection(ADDR);
		idle();
	}

	/** Starts the part's own launcher entry of the manifest, resolved as the launcher would. */
	static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
			if (info.activityInfo.name.startsWith("com.quavaria.bluetoothcommunication.")) {
				// The main intent is pointed at the found class, so the activity starts with the
				// same intent the launcher would send.
				return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class),
						main.setClassName(app, info.activityInfo.name)).setup().get();
			}
		}
		// Reached when no launcher activity of the package belongs to the Bluetooth part.
		throw new AssertionError("no launcher entry for the Bluetooth part");
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the device last received, unframed. */
	String written() {
		// decodeMessage gives lowercase hex, so stored press data A1B2 is expected back as a1b2.
		return encodeUtil.decodeMessage(gatt.getLatestWrittenBytes());
	}

	/** The device sends bytes on its notifying characteristic. */
	void deviceSends(byte[] bytes) {
		notify.setValue(bytes);
		// The callback is called directly with a null gatt; idle then runs whatever it posted to
		// the UI.
		gatt.getGattCallback().onCharacteristicChanged(null, notify);
		idle();
	}

	@Test
	public void scannedDeviceOpensKeyGrid() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT); // granted when asked
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothDevice device = adapter.getRemoteDevice(ADDR);
		shadowOf(device).setName("LED");
		// One scan result at RSSI -60 for the named device, so the list's first row reads the
		// name, a line break and the address.
		shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -60, 0));
		Activity list = launch();
		ListView devices = list.findViewById(R.id.device_list);
		assertEquals("LED\n" + ADDR, devices.getAdapter().getItem(0));
		shadowOf(devices).performItemClick(0);
		// connect asserts that the list's click started DeviceSetActivity.
		connect(shadowOf(list).getNextStartedActivity()); // finds the GATT the grid opened to ADDR
	}

	@Test
	public void keyPressWritesStoredData() {
		// Key 2 is stored for ADDR with both press and release data before the grid starts, so the
		// grid must read it from the database.
		ButtonInfo key = new ButtonInfo(2, false, "00", "OFF-3", true);
		key.setmPressData("A1B2");
		key.setmUpData("00");
		DatabaseManager.getInstance(RuntimeEnvironment.getApplication())
				.commitTransDatabase(Collections.singletonList(key), ADDR);
		connect();
		GridView grid = (GridView) activity.findViewById(R.id.gridView);
		// A fresh view for position 2 built by the adapter, not a view that is on screen.
		View button = grid.getAdapter().getView(2, null, grid).findViewById(R.id.button);
		long t = SystemClock.uptimeMillis();
		// Touch down must send the press data and touch up the release data; each is checked right
		// after its event.
		button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals("a1b2", written());
		button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals("00", written());
	}

	@Test
	public void keyWorksAgainAfterDeviceReconnects() {
		ButtonInfo key = new ButtonInfo(2, false, "00", "OFF-3", true);
		key.setmPressData("A1B2");
		DatabaseManager.getInstance(RuntimeEnvironment.getApplication())
				.commitTransDatabase(Collections.singletonList(key), ADDR);
		connect();
		// The link drops and comes back, with a pause and resume of the grid in between, and a
		// press must still reach the device.
		gatt.notifyDisconnection(ADDR);
		idle();
		controller.pause().resume();
		gatt.notifyConnection(ADDR);
		idle();
		GridView grid = (GridView) activity.findViewById(R.id.gridView);
		long t = SystemClock.uptimeMillis();
		grid.getAdapter().getView(2, null, grid).findViewById(R.id.button)
				.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals("a1b2", written());
	}

	@Test
	public void channelMaximumIsStoredAndShownBack() {
		connect();
		SeekBar bar = (SeekBar) activity.findViewById(R.id.sb_ch4);
		// This bar stays disabled until a channel maximum is saved and the grid resumes.
		assertTrue(!bar.isEnabled());
		activity.findViewById(R.id.btn_ch1).performClick();
		Intent set = shadowOf(activity).getNextStartedActivity();
		SeekBarSetActivity setting = Robolectric.buildActivity(SeekBarSetActivity.class, set).setup().get();
		((EditText) setting.findViewById(R.id.seekbar_max)).setText("xFF");
		setting.findViewById(R.id.seekbar_save).performClick();
		assertTrue(setting.isFinishing());
		// The bar is expected to be enabled only after this pause and resume.
		controller.pause().resume();
		assertTrue(bar.isEnabled());
		bar.setProgress(50);
		assertEquals("010180", written());
		// The same intent, built again, reopens the setting screen, which must read back FF.
		setting = Robolectric.buildActivity(SeekBarSetActivity.class, set).setup().get();
		assertEquals("FF", ((EditText) setting.findViewById(R.id.seekbar_max)).getText().toString());
	}

	@Test
	public void deviceNotificationAndRssiShow() throws Exception {
		connect();
		gatt.setRssi(-61);
		TextView rssi = activity.findViewById(R.id.tv_rssi);
		// Polls up to 100 times with a real 100 ms sleep, about 10 seconds at most, until the
		// label shows -61 dBm.
		for (int i = 0; i < 100 && !"-61 dBm".equals(rssi.getText().toString()); i++) {
			Thread.sleep(100); // the RSSI is read each second
			idle();
		}
		assertEquals("-61 dBm", rssi.getText().toString());
		// Three notified bytes show as uppercase hex, each followed by a space.
		deviceSends(new byte[] {0x01, 0x2A, (byte) 0xFF});
		assertEquals("01 2A FF ", ((TextView) activity.findViewById(
				R.integer.mtrl_calendar_selection_text_lines)).getText().toString());
	}

	@Test
	public void receivedBytesAreCounted() {
		connect();
		deviceSends(new byte[] {0x01, 0x2A, (byte) 0xFF});
		// After three raw bytes arrive, the received counter ends with 3.0bytes.
		assertTrue(((TextView) activity.findViewById(com.velletra.mobile.R.integer.mtrl_btn_anim_delay_ms))
				.getText().toString().endsWith("3.0bytes"));
	}

	@Test
	public void terminalSendsHexAndCountsBytes() {
		connect();
		activity.findViewById(R.id.gorge).performClick();
		AccessPortActivity port = Robolectric.buildActivity(AccessPortActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		((EditText) port.findViewById(R.integer.mtrl_calendar_selection_text_lines)).setText("hello A1b2");
		port.findViewById(R.integer.mtrl_card_anim_delay_ms).performClick();
		idle();
		// The device must get ea1b02, three bytes, which the send counter also shows; the five hex
		// digits e a 1 b 2 in the text, padded as in encodeUtilTest's odd-hex case, give exactly
		// these bytes.
		assertEquals("ea1b02", written());
		assertEquals("发送bytes：3", ((TextView) port.findViewById(R.integer.show_password_duration)).getText().toString());
		// Here the device sends an encoded frame; the port shows its payload as 1234 and counts
		// 2.0bytes, the size of that payload.
		deviceSends(encodeUtil.encodeMessage(new byte[] {0x12, 0x34}));
		assertEquals("1234", ((TextView) port.findViewById(R.integer.mtrl_btn_anim_duration_ms)).getText().toString());
		assertTrue(((TextView) port.findViewById(R.integer.mtrl_btn_anim_delay_ms)).getText().toString().endsWith("2.0bytes"));
	}

	@Test
	public void aboutPageLoads() throws Exception {
		Activity list = launch();
		list.findViewById(R.id.device_about).performClick();
		AboutVersionActivity about = Robolectric.buildActivity(AboutVersionActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		// The about page must load the raw about.html resource into its WebView.
		assertEquals("file:///android_res/raw/about.html", shadowOf((WebView) about
				.findViewById(R.integer.app_bar_elevation_anim_duration)).getLastLoadedUrl());
	}
}
