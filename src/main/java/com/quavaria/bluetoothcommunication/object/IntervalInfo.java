/*
 * Holds the limits of one channel seek bar as strings, with the hex maximum that the setting
 * screen edits and an int id.
 */
package com.quavaria.bluetoothcommunication.object;

/**
 * interval info of one channel seek bar
 * 
 */
public class IntervalInfo {

	private String max;
	private String min;
	private String maxHex;// the channel's maximum, in hex
	private int id;

	public IntervalInfo() {
	}

	/**
	 * Sets every field at once. With the no-argument constructor the strings stay null and id
	 * stays 0 until set.
	 */
	public IntervalInfo(String max, String min, String maxHex, int id) {
		this.max = max;
		this.min = min;
		this.maxHex = maxHex;
		this.id = id;
	}

	public String getMax() {
		return max;
	}

	public void setMax(String max) {
		this.max = max;
	}

	public void setMin(String min) {
		this.min = min;
	}

	public String getMaxHex() {
		return maxHex;
	}

	public void setMaxHex(String maxHex) {
		this.maxHex = maxHex;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
