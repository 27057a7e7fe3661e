/*
 * Checks DatabaseManager's key and channel storage against a database under Robolectric. Each test
 * starts from fresh(), so no rows leak from one test to another. key builds a ButtonInfo from an
 * id, a set flag and press data, and marks only id 1 as a rocker.
 */
package com.quavaria.bluetoothcommunication.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavaria.bluetoothcommunication.object.ButtonInfo;
import com.quavaria.bluetoothcommunication.object.IntervalInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

	static ButtonInfo key(int id, boolean set, String press) {
		ButtonInfo info = new ButtonInfo(id, false, "00", "OFF-" + (id + 1), set);
		info.setmPressData(press);
		info.setRocker(id == 1);
		return info;
	}

	/** A new manager over an empty database (the singleton would keep the last test's). */
	static DatabaseManager fresh() throws Exception {
		// Clears the private static singleton field by reflection, so getInstance below builds a
		// new manager.
		Field f = DatabaseManager.class.getDeclaredField("mInstance");
		f.setAccessible(true);
		f.set(null, null);
		return DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void commitUpsertsSetKeysAndDeletesUnsetOnes() throws Exception {
		DatabaseManager db = fresh();
		db.commitTransDatabase(Arrays.asList(key(0, true, "01"), key(1, true, "02")), "A");
		db.commitTransDatabase(Arrays.asList(key(0, true, "0F"), key(1, false, null)), "A");
		// key 0 is updated in place, key 1 (no longer set) is deleted.
		ArrayList<ButtonInfo> a = db.selectButtonInfo("A");
		assertEquals(1, a.size());
		assertEquals("0F", a.get(0).getmPressData());

		// A channel round trip under the same name "A": after insert the record exists, an update
		// makes the changed max read back, and after delete the record is gone.
		IntervalInfo ch = new IntervalInfo(null, "0", "FF", 2);
		db.insertIntevalInfo(ch, "A");
		assertTrue(db.isExitsIntervalInfoRecord("A", ch));
		ch.setMaxHex("10");
		db.updateSeekBarInfo(ch, "A");
		assertEquals("10", db.selectSeekbarInfo("A").get(0).getMaxHex());
		db.deleteSeekBarInfo(ch, "A");
		assertFalse(db.isExitsIntervalInfoRecord("A", ch));
	}

	@Test
	public void keyWithoutUpDataReadsBackNull() throws Exception {
		DatabaseManager db = fresh();
		db.commitTransDatabase(Arrays.asList(key(0, true, "01")), "A");
		// Up data is never set, so it must read back null both after the first commit, which
		// inserts, and after a second commit of the same key, which updates.
		assertNull(db.selectButtonInfo("A").get(0).getmUpData());
		db.commitTransDatabase(Arrays.asList(key(0, true, "02")), "A");
		assertNull(db.selectButtonInfo("A").get(0).getmUpData());
	}
}
