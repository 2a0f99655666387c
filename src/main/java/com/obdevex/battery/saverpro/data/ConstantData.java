package com.obdevex.battery.saverpro.data;

import android.os.BatteryManager;

import java.util.Hashtable;

/**
 * State shared by the screens. The figures for a full charge (standbytime to batterymAH) are
 * known to nothing in the app, so they stay null and page 1 takes its figures from the stored
 * "battery_details" preference.
 */
public class ConstantData {
	public static int infocounter = 0;
	public static String Admob_INTERSTITIAL_UNIT_ID = "YOUR_AD_UNIT_ID";
	// screen size class from MainWidget.isTablet, set by MainActivity
	public static int devicesize_flag;
	public static String standbytime, talktime, internet, music, video, batterymAH;
	// the last battery state read by MainActivity
	public static BT_Info_Data btInfo_Data;

	// BatteryManager's codes, as strings, to words
	public static Hashtable<String, String> bat_health_hashTable = new Hashtable<String, String>();
	/**
	 * Hashtable takes no null key, so looking up a null string throws instead of returning null.
	 */
	public static Hashtable<String, String> bat_status_hashTable = new Hashtable<String, String>();
	public static Hashtable<String, String> bat_plugged_hashTable = new Hashtable<String, String>();

	static {
		// Keys are the int code joined to "", e.g. BATTERY_HEALTH_GOOD + "". A lookup must build
		// its key the same way; an Integer key finds nothing.
		bat_health_hashTable.put(BatteryManager.BATTERY_HEALTH_UNKNOWN + "", "Unknown");
		bat_health_hashTable.put(BatteryManager.BATTERY_HEALTH_GOOD + "", "Good");
		bat_health_hashTable.put(BatteryManager.BATTERY_HEALTH_OVERHEAT + "", "Overheat");
		bat_health_hashTable.put(BatteryManager.BATTERY_HEALTH_DEAD + "", "Dead");
		bat_health_hashTable.put(BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE + "", "Over voltage");
		bat_health_hashTable.put(BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE + "", "Failure");
		bat_health_hashTable.put(BatteryManager.BATTERY_HEALTH_COLD + "", "Cold");

		bat_status_hashTable.put(BatteryManager.BATTERY_STATUS_UNKNOWN + "", "Unknown");
		bat_status_hashTable.put(BatteryManager.BATTERY_STATUS_CHARGING + "", "Charging");
		bat_status_hashTable.put(BatteryManager.BATTERY_STATUS_DISCHARGING + "", "Discharging");
		bat_status_hashTable.put(BatteryManager.BATTERY_STATUS_NOT_CHARGING + "", "Not charging");
		bat_status_hashTable.put(BatteryManager.BATTERY_STATUS_FULL + "", "Full");

		// Unplugged (0) has no entry, so its lookup returns null.
		bat_plugged_hashTable.put(BatteryManager.BATTERY_PLUGGED_AC + "", "AC");
		bat_plugged_hashTable.put(BatteryManager.BATTERY_PLUGGED_USB + "", "USB");
		bat_plugged_hashTable.put(BatteryManager.BATTERY_PLUGGED_WIRELESS + "", "Wireless");
		bat_plugged_hashTable.put(BatteryManager.BATTERY_PLUGGED_DOCK + "", "Dock");
	}
}
