/*
 * Drives the control screen for one Bluetooth LE device, whose address arrives in the launching
 * intent. It rebuilds the shared AppContext lists as 24 key entries and 3 slider channels. It then
 * merges the settings DatabaseManager has saved for this address and binds BluetoothLeService,
 * which connects once bound. The GATT broadcast receiver reacts to service discovery by storing
 * the two device characteristics in GattAttributes and starting a once-per-second
 * BluetoothTimerTask; incoming bytes are shown as hex text. Slider moves and the key-setting mode
 * send data through GattAttributes or the database. onCreate must fill the shared lists before
 * onResume aliases and reads them.
 */
package com.quavaria.bluetoothcommunication.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quavaria.bluetoothcommunication.AppContext;
import com.quavaria.bluetoothcommunication.adapter.ButtonAdapter;
import com.quavaria.bluetoothcommunication.db.DatabaseManager;
import com.quavaria.bluetoothcommunication.object.ButtonInfo;
import com.quavaria.bluetoothcommunication.object.IntervalInfo;
import com.quavaria.bluetoothcommunication.service.BluetoothLeService;
import com.quavaria.bluetoothcommunication.time.BluetoothTimerTask;
import com.quavaria.bluetoothcommunication.util.GattAttributes;
import com.quavaria.bluetoothcommunication.util.IKeyPositionListener;
import com.king.zxing.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DeviceSetActivity extends Activity implements View.OnClickListener,
		IKeyPositionListener {
	private final static String TAG = "qh";

	public static final String EXTRAS_DEVICE_NAME = "DEVICE_NAME";
	public static final String EXTRAS_DEVICE_ADDRESS = "DEVICE_ADDRESS";
	private AppContext mAppContext;
	private Context mContext;
	/**
	 * Runs the BluetoothTimerTask; the disconnect and destroy paths cancel it and set it to null,
	 * so startTimer builds a fresh one.
	 */
	private Timer mTimer;
	/**
	 * Built with the bound service and the equipment-to-mobile characteristic, so it can only be
	 * created after discovery has set that characteristic.
	 */
	private BluetoothTimerTask mBluetoothTimerTask;

	private GridView mGridView;
	private TextView equipmentlist;
	private TextView mTvRSSI;
	private String mDeviceName;
	private String mDeviceAddress;
	private BluetoothLeService mBluetoothLeService;
	/**
	 * Replaced on each discovery with one inner list per matching service, holding that service's
	 * characteristics in discovery order.
	 */
	private ArrayList<ArrayList<BluetoothGattCharacteristic>> mGattCharacteristics = new ArrayList<ArrayList<BluetoothGattCharacteristic>>();
	private BluetoothGattCharacteristic mNotifyCharacteristic;
	private boolean mConnected = false;

	private final String LIST_NAME = "NAME";
	private final String LIST_UUID = "UUID";
	private Button mBtnRed;
	private Button mBtnBlue;
	private Button mBtnGreen;
	private TextView keysetting;
	private SeekBar mSbRed;
	private SeekBar mSbBlue;
	private SeekBar mSbGreen;
	private TextView RX;
	/**
	 * Alias of AppContext.mIntervalList, set in onResume; the slider listeners index it by channel
	 * id: 0 red, 1 green, 2 blue.
	 */
	private List<IntervalInfo> mInterList = null;
	/**
	 * Guards against scheduling the polling task twice on the same timer.
	 */
	private boolean isRun = false;
	/**
	 * Received bytes as text, three characters ("XX ") per byte; the receiver empties it once it
	 * passes 40 characters.
	 */
	private String dataString = "";
	private TextView resciveMsg;
	private Button gorge;

	private ButtonAdapter mButtonAdapter;
	private List<ButtonInfo> mButtonInfoList;
	private DatabaseManager mDatabaseManager;

	/**
	 * Once bound, the service reference is kept here and in GattAttributes, initialized, and asked
	 * to connect to the address from the intent.
	 */
	private final ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName componentName,
				IBinder service) {
			mBluetoothLeService = ((BluetoothLeService.LocalBinder) service)
					.getService();
			// GattAttributes.sendMessage is static, so the service must be published here for
			// slider and key sends to reach the device.
			GattAttributes.mBluetoothLeService = mBluetoothLeService;
			if (!mBluetoothLeService.initialize()) {
				Log.e(TAG, "Unable to initialize Bluetooth");
				finish();
			}
			// Automatically connects to the device upon successful start-up
			// initialization.
			mBluetoothLeService.connect(mDeviceAddress);
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			Log.e(TAG, "Unable to initialize Bluetooth");

			// Both references are cleared together so no send goes through a service that has gone
			// away.
			mBluetoothLeService = null;
			GattAttributes.mBluetoothLeService = null;
		}
	};

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

		}

	};

	/**
	 * Lazily creates the timer and the task, then schedules the task after a 1000 ms delay and
	 * every 1000 ms after that. isRun becomes true after any call, so later calls schedule nothing
	 * until the disconnect or destroy path resets it.
	 */
	private void startTimer() {
		
		if (mTimer == null) {
			mTimer = new Timer();
		}
		if (mBluetoothTimerTask == null && mBluetoothLeService != null) {
			mBluetoothTimerTask = new BluetoothTimerTask(mBluetoothLeService,
					GattAttributes.equipmentToMobileCharacteristic);
		}
		if (mTimer != null && mBluetoothTimerTask != null
				&& mBluetoothLeService != null && !isRun) {
			mTimer.schedule(mBluetoothTimerTask, 1000, 1000);
		}
		isRun = true;
	}

	/**
	 * Rebuilds the shared defaults: keys with ids 0 to 23 labelled "OFF-1" to "OFF-24", and
	 * channels with ids 0 to 2. Old lists are emptied before being dropped, so any other holder of
	 * them sees no entries.
	 */
	private void initDeviceCompment() {
		if (AppContext.mButtonInfoList != null) {
			AppContext.mButtonInfoList.clear();
			AppContext.mButtonInfoList = null;
		}
		AppContext.mButtonInfoList = new ArrayList<ButtonInfo>();
		if (AppContext.mIntervalList != null) {
			AppContext.mIntervalList.clear();
			AppContext.mIntervalList = null;
		}
		AppContext.mIntervalList = new ArrayList<IntervalInfo>();
		for (int i = 0; i < 24; i++) {
			ButtonInfo mButtonView = new ButtonInfo(i, false, "00", "OFF-"
					+ (i + 1), false);
			AppContext.mButtonInfoList.add(mButtonView);

		}
		for (int i = 0; i < 3; i++) {
			IntervalInfo mIntervalInfo = new IntervalInfo(null, "0", null, i);
			AppContext.mIntervalList.add(mIntervalInfo);
		}
	}

	/**
	 * Each default key takes the data, messages, rocker flag and set flag from every saved row
	 * with the same id; keys with no saved row keep their defaults. The up and press messages are
	 * set to the same strings as the up and press data. The adapter is built only after the merge
	 * so the grid shows the merged values.
	 */
	private void asyncButton() {
		int mSize = AppContext.mButtonInfoList.size();
		ArrayList<ButtonInfo> mBtnInfoList = mDatabaseManager
				.selectButtonInfo(mDeviceAddress);
		for (int i = 0; i < mSize; i++) {
			ButtonInfo mBtnInfo = AppContext.mButtonInfoList.get(i);
			for (int j = 0; j < mBtnInfoList.size(); j++) {
				ButtonInfo mBtnInfoTemp = mBtnInfoList.get(j);
				if (mBtnInfo.getId() == mBtnInfoTemp.getId()) {
					String  upmsg = mBtnInfoTemp.getmUpData();
					String pressmsg = mBtnInfoTemp.getmPressData();
					
					mBtnInfo.setmPressData(mBtnInfoTemp.getmPressData());
					mBtnInfo.setmUpData(mBtnInfoTemp.getmUpData());
					mBtnInfo.setmUpMessage(upmsg);
					mBtnInfo.setmPressMessage(pressmsg);
					mBtnInfo.setRocker(mBtnInfoTemp.isRocker());
					mBtnInfo.setmIsSet(mBtnInfoTemp.ismIsSet());
				}
			}
		}
		// The adapter shares AppContext.mButtonInfoList rather than a copy, so later edits to that
		// list show up after notifyDataSetChanged.
		mButtonAdapter = new ButtonAdapter(this, AppContext.mButtonInfoList,
				mDeviceAddress);
		mGridView.setAdapter(mButtonAdapter);
	}

	/**
	 * Copies each saved channel's hex maximum into both maxHex and max; generationHexData reads
	 * max, so that copy is what lets a slider send data. Each slider is enabled only when its
	 * maximum is non-empty; otherwise it is zeroed and disabled.
	 */
	private void asyncSeekBar() {
		ArrayList<IntervalInfo> mIntevalList = mDatabaseManager
				.selectSeekbarInfo(mDeviceAddress);
		List<IntervalInfo> mIntervalInfoList = AppContext.mIntervalList;
		for (int i = 0; i < mIntervalInfoList.size(); i++) {
			IntervalInfo mIntervalInfo = mIntervalInfoList.get(i);
			for (int j = 0; j < mIntevalList.size(); j++) {
				IntervalInfo mIntervalInfoTemp = mIntevalList.get(j);
				if (mIntervalInfo.getId() == mIntervalInfoTemp.getId()) {
					mIntervalInfo.setMaxHex(mIntervalInfoTemp.getMaxHex());
					mIntervalInfo.setMax(mIntervalInfoTemp.getMaxHex());
				}
			}
		}
		for (int i = 0; i < mIntervalInfoList.size(); i++) {
			IntervalInfo mIntervalInfo = mIntervalInfoList.get(i);
			int id = mIntervalInfo.getId();
			String  maxhex= mIntervalInfo.getMaxHex();
			if (maxhex == null || maxhex.equals("")) {
				if(id==0){
					mSbRed.setProgress(0);
					mSbRed.setEnabled(false);
				}else if(id==1){
					mSbGreen.setProgress(0);
					mSbGreen.setEnabled(false);
				}else if(id==2){
					mSbBlue.setProgress(0);
					mSbBlue.setEnabled(false);
				}
			} else if (maxhex != null && !maxhex.equals("")) {
				if (mIntervalInfo.getId() == 0) {
					mSbRed.setEnabled(true);
				} else if (mIntervalInfo.getId() == 1) {
					mSbGreen.setEnabled(true);
				} else if (mIntervalInfo.getId() == 2) {
					mSbBlue.setEnabled(true);
				}
			}
		}
	}

	/**
	 * Finds the views and registers this activity as click listener for the three channel buttons,
	 * equipmentlist, keysetting and gorge; it must run before any other method touches these
	 * fields.
	 */
	private void setViewUP() {
		RX = (TextView) findViewById(com.velletra.mobile.R.integer.mtrl_btn_anim_delay_ms);
		mTvRSSI = (TextView) findViewById(R.id.tv_rssi);
		mBtnRed = (Button) findViewById(R.id.btn_ch1);
		mBtnBlue = (Button) findViewById(R.id.btn_ch2);
		mBtnGreen = (Button) findViewById(R.id.btn_ch3);
		mGridView = (GridView) findViewById(R.id.gridView);
		equipmentlist = (TextView) findViewById(R.id.equipmentlist);
		mSbBlue = (SeekBar) findViewById(R.id.sb_ch6);
		mSbRed = (SeekBar) findViewById(R.id.sb_ch4);
		mSbGreen = (SeekBar) findViewById(R.id.sb_ch5);
		equipmentlist.setOnClickListener(this);
		keysetting = (TextView) findViewById(R.id.keysetting);
		keysetting.setOnClickListener(this);
		resciveMsg = (TextView) findViewById(com.velletra.mobile.R.integer.mtrl_calendar_selection_text_lines);
		gorge = (Button) findViewById(R.id.gorge);
		gorge.setOnClickListener(this);
		mBtnRed.setOnClickListener(this);
		mBtnBlue.setOnClickListener(this);
		mBtnGreen.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deviceset);
		mContext = this;
		final Intent intent = getIntent();
		mDeviceName = intent.getStringExtra(EXTRAS_DEVICE_NAME);
		mDeviceAddress = intent.getStringExtra(EXTRAS_DEVICE_ADDRESS);
		mDatabaseManager = DatabaseManager.getInstance(mContext);

		// Views first, then the default lists, then asyncButton, which needs both the grid and the
		// lists.
		setViewUP();
		initDeviceCompment();
		asyncButton();
		// On finger lift, the adapter's repeat-send timer is cancelled and the grid is redrawn.
		// Returning false leaves the event to the grid's own handling.
		mGridView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					Timer mTimer = mButtonAdapter.getmSendMessageTimer();
					if (mTimer != null) {
						mTimer.cancel();
					}
					mButtonAdapter.notifyDataSetChanged();
					break;

				}
				return false;
			}
		});

		Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
		// BIND_AUTO_CREATE starts the service if needed; the connection callback then does the
		// first connect.
		bindService(gattServiceIntent, mServiceConnection, BIND_AUTO_CREATE);

		mSbRed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			// Red is channel 0. The hex value is padded to an even length and sent after the
			// "0101" prefix. For example, a maximum of "FF" at progress 4 gives "a", which becomes
			// "0A", so "01010A" is sent.
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				IntervalInfo mIntetvaInfo = mInterList.get(0);
				String str = generationHexData(progress, mIntetvaInfo);

				if (str != null && str.length() % 2 != 0) {
					str = "0" + str;
				}

				if (str != null) {
					// Upper-casing keeps the sent text in the same case as the prefix digits.
					String mSendStr = "0101" + str.toUpperCase();

					GattAttributes.sendMessage(mSendStr);
					Log.i("jjf", "red-->onProgressChanged()");
				}
				Log.i(TAG, "progress = " + progress);
			}
		});
		mSbBlue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Blue reads channel 2 and sends with the "0103" prefix; the padding rules match
				// the red slider.
				IntervalInfo mIntetvaInfo = mInterList.get(2);
				String str = generationHexData(progress, mIntetvaInfo);

				if (str != null && str.length() % 2 != 0) {
					str = "0" + str;
				}
				if (str != null) {
					String mSendStr = "0103" + str.toUpperCase();
					GattAttributes.sendMessage(mSendStr);
				}

				Log.i(TAG, "progress = " + progress);

			}
		});
		mSbGreen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Green reads channel 1 and sends with the "0102" prefix.
				IntervalInfo mIntetvaInfo = mInterList.get(1);
				String str = generationHexData(progress, mIntetvaInfo);
				if (str != null && str.length() % 2 != 0) {
					str = "0" + str;
				}

				if (str != null) {
					str = "0102" + str.toUpperCase();
					GattAttributes.sendMessage(str);
				}

				Log.i(TAG, "str ================ " + str);

			}
		});
	}

	// Scales the channel's hex maximum by progress percent and returns the
	// result as a hex string, or null when no maximum is set.
	private String generationHexData(int progress, IntervalInfo mIntetvaInfo) {
		String maxhex = mIntetvaInfo.getMax();
		String orgString = null;
		if (maxhex != null) {
			// The maximum is parsed as base 16, so a non-hex string throws NumberFormatException.
			BigInteger orgBig = new BigInteger(maxhex, 16);
			BigDecimal orgDecimal = new BigDecimal(orgBig.toString());
			// Dividing an integer by 100 always has a terminating decimal, so this exact
			// BigDecimal divide needs no scale or rounding mode.
			BigDecimal pecentDecimal = orgDecimal
					.divide(new BigDecimal("100"));
			// Rounds half up to a whole number. For example, maximum "FF" (255) at progress 50
			// gives 2.55 × 50 = 127.50, which rounds to 128 and returns "80".
			BigDecimal absSendBigDecimal = pecentDecimal.multiply(
					new BigDecimal(String.valueOf(progress))).setScale(0,
					BigDecimal.ROUND_HALF_UP);
			BigInteger sendBigInteger = new BigInteger(
					absSendBigDecimal.toString());
			// Lower-case hex with no leading zeros, so progress 0 returns "0" and callers must pad
			// to an even length.
			orgString = sendBigInteger.toString(16);

		}
		return orgString;
	}

	/**
	 * Registers the receiver for the visible lifetime. On the first resume the service is usually
	 * not bound yet, so only later resumes reconnect from here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mContext = this;
		registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
		Log.v(TAG, "Connect request result=");
		if (mBluetoothLeService != null) {
			final boolean result = mBluetoothLeService.connect(mDeviceAddress);
			Log.v(TAG, "Connect request result=" + result);
		}
		mButtonAdapter.notifyDataSetChanged();
		// Must precede asyncSeekBar, because its setProgress calls can fire the slider listeners,
		// and those read mInterList.
		mInterList = AppContext.mIntervalList;
		asyncSeekBar();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the registration in onResume; broadcasts arriving while paused are not seen.
		unregisterReceiver(mGattUpdateReceiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unbinding and clearing the static reference stop later sends from reaching this device
		// through GattAttributes.
		unbindService(mServiceConnection);
		mBluetoothLeService = null;
		GattAttributes.mBluetoothLeService = null;
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
			isRun = false;
		}
		if (mBtnTimer != null) {
			mBtnTimer.cancel();
			mBtnTimer = null;
		}
		// Drops colour-flash messages already queued, so none reach the adapter after the activity
		// is gone.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Only services whose UUID starts with "00001000" are read. In them, the "00001001"
	 * characteristic becomes the mobile-to-equipment channel with service notification on. The
	 * "00001002" characteristic becomes the equipment-to-mobile channel and starts polling. Lookup
	 * names fall back to the two resource strings.
	 */
	private void displayGattServices(List<BluetoothGattService> gattServices) {
		if (gattServices == null)
			return;
		String uuid = null;
		String unknownServiceString = getResources().getString(
				R.dimen.abc_action_button_min_width_material);
		String unknownCharaString = getResources().getString(
				R.dimen.abc_action_button_min_height_material);
		ArrayList<HashMap<String, String>> gattServiceData = new ArrayList<HashMap<String, String>>();
		ArrayList<ArrayList<HashMap<String, String>>> gattCharacteristicData = new ArrayList<ArrayList<HashMap<String, String>>>();
		mGattCharacteristics = new ArrayList<ArrayList<BluetoothGattCharacteristic>>();

		for (BluetoothGattService gattService : gattServices) {
			// UUID.toString gives lower-case hex, and these prefixes are digits only, so case
			// cannot affect the match.
			if (gattService.getUuid().toString().startsWith("00001000")) {
				HashMap<String, String> currentServiceData = new HashMap<String, String>();
				uuid = gattService.getUuid().toString();
				currentServiceData.put(LIST_NAME,
						GattAttributes.lookup(uuid, unknownServiceString));
				currentServiceData.put(LIST_UUID, uuid);
				gattServiceData.add(currentServiceData);

				ArrayList<HashMap<String, String>> gattCharacteristicGroupData = new ArrayList<HashMap<String, String>>();
				List<BluetoothGattCharacteristic> gattCharacteristics = gattService
						.getCharacteristics();
				ArrayList<BluetoothGattCharacteristic> charas = new ArrayList<BluetoothGattCharacteristic>();

				// Loops through available Characteristics.
				for (final BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {

					charas.add(gattCharacteristic);
					HashMap<String, String> currentCharaData = new HashMap<String, String>();
					uuid = gattCharacteristic.getUuid().toString();
					currentCharaData.put(LIST_NAME,
							GattAttributes.lookup(uuid, unknownCharaString));
					currentCharaData.put(LIST_UUID, uuid);
					gattCharacteristicGroupData.add(currentCharaData);
					if (gattCharacteristic.getUuid().toString()
							.startsWith("00001001")) {
						gattCharacteristic.setWriteType(18);
						Log.e("liujw",
								"###################1001 : "
										+ gattCharacteristic.getUuid()
												.toString());
						GattAttributes.mobileToEquipmentCharacteristic = gattCharacteristic;
						mBluetoothLeService.setServiceCharacteristicNotification(
								gattCharacteristic, true);
					} else if (gattCharacteristic.getUuid().toString()
							.startsWith("00001002")) {
						int charaProp = gattCharacteristic.getProperties();
						Log.e("liujw",
								"###################1002 : "
										+ gattCharacteristic.getUuid()
												.toString());
						if ((charaProp | BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
							mNotifyCharacteristic = gattCharacteristic;
							gattCharacteristic
									.setWriteType(20);
							mNotifyCharacteristic
									.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
							mBluetoothLeService
									.setClientCharacteristicNotification(
											mNotifyCharacteristic, true);

							GattAttributes.equipmentToMobileCharacteristic = gattCharacteristic;

						}
						// May be reached again on a later discovery; isRun keeps the task from
						// being scheduled twice.
						startTimer();
					}

				}
				mGattCharacteristics.add(charas);
				gattCharacteristicData.add(gattCharacteristicGroupData);

			}
		}

	}

	/**
	 * Handles the five actions registered by makeGattUpdateIntentFilter and updates the connection
	 * flag, characteristics, timer and displayed data.
	 */
	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
				mConnected = true;
			} else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED"
					.equals(action)) {
				// On disconnect both characteristics are cleared and the timer is stopped. The
				// bound service reference is kept so later reconnects and discovery still work.
				mConnected = false;
				GattAttributes.equipmentToMobileCharacteristic = null;
				GattAttributes.mobileToEquipmentCharacteristic = null;
				if (mTimer != null) {
					mTimer.cancel();
					mTimer = null;
					// The task is also dropped because a TimerTask that was scheduled once cannot
					// be scheduled on a new Timer.
					mBluetoothTimerTask = null;
					isRun = false;
				}
			} else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED"
					.equals(action)) {
				if (mBluetoothLeService != null) {
					displayGattServices(mBluetoothLeService
							.getSupportedGattServices());
				}
			} else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {

				Log.v(TAG, "dataString:" + dataString.length());
				// The length check runs before appending, so the text can exceed 40 characters.
				// For example, 39 characters plus a 20-byte packet shows 99 characters, and the
				// next arrival clears it first.
				if (dataString.length() > 40) {
					dataString = "";
				}
				byte[] resBytes = intent
						.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA");

				if (resBytes != null) {
					StringBuilder sb = new StringBuilder(resBytes.length);
					for (byte byteChar : resBytes) {
						// For a byte argument, %02X prints negative values as unsigned, so -1
						// becomes "FF".
						sb.append(String.format("%02X ", byteChar));
					}
					dataString += sb.toString();
					resciveMsg.setText("" + dataString);
					// Each byte takes three characters, so the integer division by 3 gives the
					// byte count.
					RX.setText(getString(R.dimen.abc_disabled_alpha_material_dark)
							+ dataString.length() / 3 + ".0bytes");

				}
			} else if ("com.example.bluetooth.le.ACTION_GATT_RSSI".equals(action)) {
				// A missing extra shows as "0 dBm".
				int rssi = intent.getIntExtra(
						"com.example.bluetooth.le.EXTRA_DATA", 0);
				mTvRSSI.setText(String.valueOf(rssi) + " dBm");
			}
		}
	};

	/**
	 * Its action set must match the action checks in mGattUpdateReceiver.
	 */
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

	/**
	 * The channel buttons open SeekBarSetActivity with a channel id and this address: btn_ch1
	 * gives 0, btn_ch2 gives 2 and btn_ch3 gives 1, matching the red, blue and green slider
	 * channels.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.btn_ch1:
			intent = new Intent(DeviceSetActivity.this, SeekBarSetActivity.class);
			intent.putExtra("id", 0);
			intent.putExtra("address", mDeviceAddress);
			startActivity(intent);
			
			break;
		case R.id.btn_ch2:
			intent = new Intent(DeviceSetActivity.this, SeekBarSetActivity.class);
			intent.putExtra("id", 2);
			intent.putExtra("address", mDeviceAddress);
			startActivity(intent);
			
			break;
		case R.id.btn_ch3:
			intent = new Intent(DeviceSetActivity.this, SeekBarSetActivity.class);
			intent.putExtra("id", 1);
			intent.putExtra("address", mDeviceAddress);
			startActivity(intent);
			
			break;
		case R.id.equipmentlist:
			finish();
			break;
		case R.id.keysetting:
			// The label set by the confirm path marks setting mode, so this branch leaves that
			// mode.
			if(keysetting.getText().equals("保存")){
				
				// Stops the flashing and restores the normal key style. It clears every key's
				// setting flag, then commits the whole key list for this address.
				mBtnTimer.cancel();
				mBtnTimer=null;
				keysetting.setText(mContext.getText(R.dimen.abc_dialog_list_padding_top_no_title));
				mButtonAdapter.updateDataSet("OFF-", R.bool.abc_allow_stacked_button_bar);
				for(int i=0;i<AppContext.mButtonInfoList.size();i++){
					ButtonInfo mButtonInfo = AppContext.mButtonInfoList.get(i);
					mButtonInfo.setmIsSan(false);
				}
				
				mDatabaseManager.commitTransDatabase(AppContext.mButtonInfoList, mDeviceAddress);
				
			}else{
				// Otherwise a confirmation dialog is shown. Confirming flags every key, switches
				// the label and starts the colour flashing.
				AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
				mBuilder.setMessage(mContext.getString(R.dimen.abc_list_item_height_small_material));
				mBuilder.setTitle("提示");
				mBuilder.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						for(int i=0;i<AppContext.mButtonInfoList.size();i++){
							ButtonInfo mButtonInfo = AppContext.mButtonInfoList.get(i);
							mButtonInfo.setmIsSan(true);
						}
						keysetting.setText("保存");
						mBtnTimer=new Timer();
						// The timer thread only posts messages, every 200 ms from now on, so the
						// adapter is updated by handler on the main thread.
						mBtnTimer.schedule(new TimerTask() {

							@Override
							public void run() {
								handler.sendEmptyMessage(0);
								
							}
						}, 0, 200);
						dialog.dismiss();
						
					}
				});
				mBuilder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				final AlertDialog dialog = mBuilder.create();
				dialog.getWindow().setType(
						WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
				mBuilder.show();
			}
			break;
		case R.id.gorge:
			intent = new Intent(DeviceSetActivity.this,
					AccessPortActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Counts flashes; handler uses it modulo the colour count to pick the next colour.
	 */
	private int currentColor = 0;
	final int[] colors = new int[] {
			R.bool.abc_config_actionMenuItemAllCaps,
			R.bool.abc_allow_stacked_button_bar};

	// Alternates the key colours while the keys are being set.
	Handler handler= new Handler(){
		// Each message moves to the next colour: counts 0, 1, 2 pick the first, second and first
		// entry. The key labels switch to the "SET-" style.
		@Override
		public void handleMessage(Message msg) {
			mButtonAdapter.updateDataSet("SET-", colors[currentColor%colors.length]);
			currentColor++;
			super.handleMessage(msg);
		};
		
	};
	
	/**
	 * Non-null only while setting mode is on; the save branch of onClick cancels it and sets it to
	 * null.
	 */
	Timer mBtnTimer=null;
	private int mPosition = 0;
	@Override
	public void getKeyPosition(int position) {
		mPosition = position;
		
	}
}
