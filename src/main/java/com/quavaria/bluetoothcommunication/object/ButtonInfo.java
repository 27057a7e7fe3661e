/*
 * Holds the state of one on-screen button: a numeric type id, the data sent on press and on
 * release, whether the button is configured, and whether it is a rocker. It also carries display
 * and touch state such as text, message strings, down and touch flags, and a colour value.
 * DatabaseManager stores and loads only the id, press data, up data, isSet and isRocker fields.
 * The remaining fields live only in memory. Every field is read and written through plain getters
 * and setters with no checks.
 */
package com.quavaria.bluetoothcommunication.object;

import com.king.zxing.R;

/**
 * button info
 * 
 */
public class ButtonInfo {

	private int id;
	private boolean isTouch;
	private String message;
	private String textContent;
	private boolean isDown;
	private int mColor = R.bool.abc_allow_stacked_button_bar;
	private String mPressMessage;
	private String mUpMessage;
	/**
	 * Stays null until set. When persisted, null is stored as NULL.
	 */
	private String mPressData = null;
	private String mUpData = null;
	/**
	 * commitTransDatabase uses this flag to decide whether the button's row is written or deleted.
	 */
	private boolean mIsSet;//config is  true

	private boolean mIsSan = false;
	private boolean isRocker;//if is rocker ,the values is true

	public ButtonInfo() {
	}
	/**
	 * Press and up data stay null, and isRocker and isDown stay false, until their setters are
	 * called.
	 */
	public ButtonInfo(int id, boolean isTouch, String message,
			String textContent, boolean isSet) {
		this.id = id;
		this.isTouch = isTouch;
		this.message = message;
		this.textContent = textContent;
		this.mIsSet = isSet;
	}
	public boolean isDown() {
		return isDown;
	}

	public void setDown(boolean isDown) {
		this.isDown = isDown;
	}

	public boolean ismIsSan() {
		return mIsSan;
	}

	public void setmIsSan(boolean mIsSan) {
		this.mIsSan = mIsSan;
	}

	public int getmColor() {
		return mColor;
	}

	public void setmColor(int mColor) {
		this.mColor = mColor;
	}

	public String getmPressData() {
		return mPressData;
	}

	public void setmPressData(String mPressData) {
		this.mPressData = mPressData;
	}

	public String getmUpData() {
		return mUpData;
	}

	public void setmUpData(String mUpData) {
		this.mUpData = mUpData;
	}

	public boolean ismIsSet() {
		return mIsSet;
	}

	public void setmIsSet(boolean mIsSet) {
		this.mIsSet = mIsSet;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isTouch() {
		return isTouch;
	}

	public void setTouch(boolean isTouch) {
		this.isTouch = isTouch;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getTextContent() {
		return textContent;
	}

	public void setTextContent(String textContent) {
		this.textContent = textContent;
	}

	public String getmPressMessage() {
		return mPressMessage;
	}

	public void setmPressMessage(String mPressMessage) {
		this.mPressMessage = mPressMessage;
	}

	public String getmUpMessage() {
		return mUpMessage;
	}

	public void setmUpMessage(String mUpMessage) {
		this.mUpMessage = mUpMessage;
	}

	public boolean isRocker() {
		return isRocker;
	}

	public void setRocker(boolean isRocker) {
		this.isRocker = isRocker;
	}
	
}
