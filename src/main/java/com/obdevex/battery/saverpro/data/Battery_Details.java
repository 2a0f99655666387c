package com.obdevex.battery.saverpro.data;

/**
 * The "battery_details" preference as Gson reads it: the hours and capacity of a full charge.
 */
public class Battery_Details {
	/**
	 * Stored as strings, e.g. standbytime "300" hours and batterymAH "3000" at a full charge. At
	 * 45 % these show as 135 h and 1350 mAH.
	 */
	private String standbytime, talktime, internet, music, video, batterymAH;

	public String getStandbytime() {
		return standbytime;
	}

	public String getTalktime() {
		return talktime;
	}

	public String getInternet() {
		return internet;
	}

	public String getMusic() {
		return music;
	}

	public String getVideo() {
		return video;
	}

	public String getBatterymAH() {
		return batterymAH;
	}
}
