/*
 * Creates the SQLite database that holds, for each device, its key settings (button_info) and its
 * seek bar settings (seekbar_info). SQLiteOpenHelper builds both tables in onCreate the first time
 * the file is opened.
 */
package com.quavaria.bluetoothcommunication.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The keys' and seek bars' settings of each device.
 */
public class DBHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "bluetooth.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file. With onUpgrade empty,
	 * raising it leaves the existing tables as they are.
	 */
	private static final int DB_VERSION = 1;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order is the one DatabaseManager's inserts give.
		db.execSQL("create table button_info(id integer primary key autoincrement, device_id text,"
				+ " button_type integer, press_data text, up_data text, isSet integer, isRocker integer)");
		// Each row ties a bar's type and its data text to one device_id.
		db.execSQL("create table seekbar_info(id integer primary key autoincrement, device_id text,"
				+ " seekbar_type integer, seekbar_data text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
