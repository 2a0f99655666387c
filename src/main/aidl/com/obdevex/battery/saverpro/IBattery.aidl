package com.obdevex.battery.saverpro;

interface IBattery {
	int getPercent();
	void stopNotification();
}
