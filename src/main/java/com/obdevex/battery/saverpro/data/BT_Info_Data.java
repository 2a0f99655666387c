package com.obdevex.battery.saverpro.data;

/**
 * One reading of the battery: level as a percentage, BatteryManager's health, status and plugged
 * codes, temperature in tenths of a degree, voltage in mV.
 */
public class BT_Info_Data {
	private int level, health, temperature, voltage, status, plugged;
	private String technology;

	/**
	 * Values are kept as read, with no range checks. Technology is null when the intent has no
	 * such extra.
	 */
	public BT_Info_Data(int level, int health, int temperature, int voltage, String technology,
			int status, int plugged) {
		this.level = level;
		this.health = health;
		this.temperature = temperature;
		this.voltage = voltage;
		this.technology = technology;
		this.status = status;
		this.plugged = plugged;
	}

	public int getLevel() {
		return level;
	}

	public int getHealth() {
		return health;
	}

	public int getTemperature() {
		return temperature;
	}

	public int getVoltage() {
		return voltage;
	}

	public String getTechnology() {
		return technology;
	}

	public int getStatus() {
		return status;
	}

	public int getPlugged() {
		return plugged;
	}
}
