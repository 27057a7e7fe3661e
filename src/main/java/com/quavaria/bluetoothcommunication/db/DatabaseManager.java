/*
 * Keeps one shared writable SQLite handle and maps the button_info and seekbar_info tables to
 * ButtonInfo and IntervalInfo objects. The select methods return a whole table as a list. The
 * isExit checks look up rows by their type number, and the insert, update and delete methods write
 * rows keyed by that number. commitTransDatabase combines these: inside one transaction it inserts
 * or updates each configured button and deletes each unconfigured one. getInstance must be called
 * before anything else, and the Context from its first call is the one kept.
 */
package com.quavaria.bluetoothcommunication.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quavaria.bluetoothcommunication.object.ButtonInfo;
import com.quavaria.bluetoothcommunication.object.IntervalInfo;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {
	/**
	 * Created lazily by getInstance; later calls return this instance whatever Context they pass.
	 */
	private static DatabaseManager mInstance;

	private Context mContext;
	private DBHelper mDBHelp = null;
	private SQLiteDatabase mSQLiteDatabase;

	private DatabaseManager(Context context) {
		mContext = context;
		mDBHelp = new DBHelper(mContext);
		// The database is opened once here and stays open for the life of the instance; every
		// method below uses this handle.
		mSQLiteDatabase = mDBHelp.getWritableDatabase();
	}

	public static DatabaseManager getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new DatabaseManager(context);
		}
		return mInstance;
	}
	/**
	 * Reads every row of button_info into a new list in cursor order, with button_type becoming
	 * the id. An empty table gives an empty list; null is returned only if rawQuery yields no
	 * cursor.
	 */
	public ArrayList<ButtonInfo> selectButtonInfo(String deviceID){
		
		ArrayList<ButtonInfo> btnInfoList = null;
		String sql = "select * from button_info";
		sql =String.format(sql, deviceID);
		Cursor cursor = mSQLiteDatabase.rawQuery(sql, null);
		if(cursor != null){
			btnInfoList = new ArrayList<ButtonInfo>();
			while(cursor.moveToNext()){
				ButtonInfo btnInfo = new ButtonInfo();
				btnInfo.setId(cursor.getInt(cursor.getColumnIndexOrThrow("button_type")));
				btnInfo.setmPressData(cursor.getString(cursor.getColumnIndexOrThrow("press_data")));
				btnInfo.setmUpData(cursor.getString(cursor.getColumnIndexOrThrow("up_data")));
				// Flags are stored as integers and only exactly 1 reads as true, matching the 1/0
				// written by insertButtonInfo and updateButtonInfo.
				boolean setFlag = cursor.getInt(cursor.getColumnIndexOrThrow("isSet")) == 1 ? true : false;
				boolean rockerFlag = cursor.getInt(cursor.getColumnIndexOrThrow("isRocker")) == 1 ? true : false;
				btnInfo.setmIsSet(setFlag);
				btnInfo.setRocker(rockerFlag);
				btnInfoList.add(btnInfo);
			}
			cursor.close();
		}
		return btnInfoList;
	}
	
	/**读取滑动条的数据*/
	public ArrayList<IntervalInfo> selectSeekbarInfo(String deviceID){
		
		ArrayList<IntervalInfo> intvalList = null;
		String sql = "select * from seekbar_info";
		sql = String.format(sql, deviceID);
		Cursor cursor = mSQLiteDatabase.rawQuery(sql, null);
		if(cursor != null){
			intvalList = new ArrayList<IntervalInfo>();
			while(cursor.moveToNext()){
				IntervalInfo info = new IntervalInfo();
				info.setId(cursor.getInt(cursor.getColumnIndexOrThrow("seekbar_type")));
				// Only the maximum is stored per row, so every loaded interval gets a minimum of
				// "0".
				info.setMin("0");
				info.setMaxHex(cursor.getString(cursor.getColumnIndexOrThrow("seekbar_data")));
				intvalList.add(info);
			}
			cursor.close();
		}
		return intvalList;
	}
	
	
	/**根据按钮类型查询数据是否存在*/
	public boolean isExitButtonInfoRecord(String deviceID, ButtonInfo info) {
		boolean ret = false;
		String sql = "select * from button_info where button_type = %d";
		sql = String.format(sql,info.getId());
		Cursor cursor = mSQLiteDatabase.rawQuery(sql, null);
		// The loop only sets the flag: one or several matching rows give true, none gives false.
		while (cursor != null && cursor.moveToNext()) {
			ret = true;
		}
		if (cursor != null) {
			cursor.close();
		}
		return ret;
	}
	/**根据滑动条的类型来查询数据**/
	public boolean isExitsIntervalInfoRecord(String deviceID, IntervalInfo info){
		boolean ret = false;
		String sql = "select * from seekbar_info where seekbar_type = %d";
		sql = String.format(sql, info.getId());
		Cursor cursor = mSQLiteDatabase.rawQuery(sql, null);
		while(cursor != null && cursor.moveToNext()){
			ret = true;
		}
		if (cursor != null) {
			cursor.close();
		}
		return ret;
	}

	public void insertButtonInfo(ButtonInfo info, String deviceID) {
		// The column order is: auto id, device, button_type, press_data, up_data, isSet fixed to
		// 1, isRocker. A null press or up data is stored as NULL.
		String sql = "insert into button_info values(null,?,?,?,?,1,?)";
		// Booleans are saved as 1 or 0 so that selectButtonInfo's == 1 test reads them back.
		int isRocker = info.isRocker() ? 1: 0; 
		mSQLiteDatabase.execSQL(sql, new Object[] {String.valueOf(deviceID), info.getId(),
				info.getmPressData(), info.getmUpData(), isRocker});
	}
	
	public void insertIntevalInfo(IntervalInfo info, String deviceID){
		String sql = "insert into seekbar_info values(null,?,?,?)";
		mSQLiteDatabase.execSQL(sql, new Object[] {String.valueOf(deviceID), info.getId(),
				String.valueOf(info.getMaxHex())});
	}

	public void updateButtonInfo(ButtonInfo info, String deviceID) {
		
		// Changes every row with this button_type and leaves isSet untouched, so an existing row
		// keeps its stored value.
		String sql = "update button_info set press_data = ?,up_data = ?,isRocker = ? where button_type = ?";
		int isRocker = info.isRocker() ? 1: 0; 
		mSQLiteDatabase.execSQL(sql, new Object[] {info.getmPressData(),
				info.getmUpData(), isRocker, info.getId()});
	}
	
	public void updateSeekBarInfo(IntervalInfo info, String deviceID){
		String sql ="update seekbar_info set seekbar_data = ? where seekbar_type = ? ";
		mSQLiteDatabase.execSQL(sql, new Object[] {String.valueOf(info.getMaxHex()), info.getId()});
	}
	
	public void deleteSeekBarInfo(IntervalInfo info, String deviceID){
		String sql = "delete from seekbar_info  where seekbar_type = %d ";
		sql = String.format(sql,info.getId());
		mSQLiteDatabase.execSQL(sql);
	}

	/**
	 * Each configured button is updated if a row of its type exists, otherwise inserted; each
	 * unconfigured one has its rows deleted. Example: for ids 3 (set) and 5 (not set), with a row
	 * for 3 present, row 3 is updated and rows of type 5 are deleted. An exception is printed and
	 * stops the loop before setTransactionSuccessful, so the whole batch rolls back.
	 */
	public void commitTransDatabase(List<ButtonInfo> buttonInfoList,String deviceAddress) {
		mSQLiteDatabase.beginTransaction();
		try {
			for (int i = 0; i < buttonInfoList.size(); i++) {
					ButtonInfo info = buttonInfoList.get(i);
				if (info.ismIsSet()) {
					if (isExitButtonInfoRecord(deviceAddress, info)) {
						updateButtonInfo(info, deviceAddress);
					} else {
						insertButtonInfo(info, deviceAddress);
					}
				} else {
					deleteButtonInfo(info, deviceAddress);
				}
			}
			mSQLiteDatabase.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// In finally so the transaction always ends; it commits only when it was marked
			// successful.
			mSQLiteDatabase.endTransaction();
		}
	}

	

	/**
	 * Removes all rows of this type; if none exist nothing changes.
	 */
	public void deleteButtonInfo(ButtonInfo info, String deviceID) {
		String sql = "delete  from button_info where button_type = %d ";
		sql = String.format(sql, info.getId());
		mSQLiteDatabase.execSQL(sql);
	}
}
