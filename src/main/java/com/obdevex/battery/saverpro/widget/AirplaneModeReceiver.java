/*
 * Handles the actions of MainWidget's buttons. Wifi, Bluetooth and mobile data flip their current
 * state, sound steps through the ringer modes, and brightness steps up through fixed bands. GPS,
 * airplane and battery status open a screen. Whatever the action, including one it does not know,
 * it ends by redrawing every placed MainWidget through onUpdate.
 */
package com.obdevex.battery.saverpro.widget;

import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.obdevex.battery.saverpro.MainActivity;

import java.lang.reflect.Method;

/**
 * Receives MainWidget's buttons: does what the action names, then redraws the widget.
 */
public class AirplaneModeReceiver extends BroadcastReceiver {

	// MainWidget's brightness bands, lowest first
	private static final int[] BRIGHTNESS_BANDS = {25, 63, 127, 191, 255};

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (MainWidget.ACTION_WIDGET_WIFI.equals(action)) {
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			wifi.setWifiEnabled(!wifi.isWifiEnabled());
		} else if (MainWidget.ACTION_WIDGET_BLUETOOTH.equals(action)) {
			BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			// getDefaultAdapter gives null on a device without Bluetooth, and then the tap changes
			// nothing.
			if (mBluetoothAdapter != null) {
				if (mBluetoothAdapter.isEnabled()) {
					mBluetoothAdapter.disable();
				} else {
					mBluetoothAdapter.enable();
				}
			}
		} else if (MainWidget.ACTION_WIDGET_DATA.equals(action)) {
			// read as MainWidget reads it; a phone that refuses leaves it as it is
			try {
				ConnectivityManager conman = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				// getMobileDataEnabled is looked up by name on the runtime class and forced
				// accessible. If the lookup, the call or the write fails, the catch below logs it,
				// data stays as it was, and the widget is still redrawn.
				Method getMobileDataEnabledMethod = conman.getClass().getDeclaredMethod("getMobileDataEnabled");
				getMobileDataEnabledMethod.setAccessible(true);
				boolean mobileDataEnabled = (Boolean) getMobileDataEnabledMethod.invoke(conman);
				((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
						.setDataEnabled(!mobileDataEnabled);
			} catch (Exception e) {
				Log.e("AirplaneModeReceiver", "mobile data: " + e);
			}
		} else if (MainWidget.ACTION_WIDGET_GPS.equals(action)) {
			openScreen(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		} else if (MainWidget.ACTION_WIDGET_AIRPLANE.equals(action)) {
			openScreen(context, new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
		} else if (MainWidget.ACTION_WIDGET_SOUND.equals(action)) {
			AudioManager audio_mngr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			int sound_mode = audio_mngr.getRingerMode();
			// Cycles normal to vibrate to silent and back to normal; any other ringer value goes
			// to normal.
			audio_mngr.setRingerMode(sound_mode == AudioManager.RINGER_MODE_NORMAL ? AudioManager.RINGER_MODE_VIBRATE
					: sound_mode == AudioManager.RINGER_MODE_VIBRATE ? AudioManager.RINGER_MODE_SILENT
					: AudioManager.RINGER_MODE_NORMAL);
		} else if (MainWidget.ACTION_WIDGET_BRIGHTNESS.equals(action)) {
			// A missing setting reads as the lowest band.
			int curBrightnessValue = Settings.System.getInt(context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS, BRIGHTNESS_BANDS[0]);
			int next = BRIGHTNESS_BANDS[0];
			// The first band at or above the current value chooses the band after it. For example,
			// 100 fits under 127 and becomes 191, and 10 becomes 63. Anything above 191, including
			// 255, matches no band in the loop and wraps to 25.
			for (int i = 0; i < BRIGHTNESS_BANDS.length - 1; i++) {
				if (curBrightnessValue <= BRIGHTNESS_BANDS[i]) {
					next = BRIGHTNESS_BANDS[i + 1];
					break;
				}
			}
			Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, next);
		} else if (MainWidget.ACTION_WIDGET_BATTERYSTATUS.equals(action)) {
			openScreen(context, new Intent(context, MainActivity.class));
		}

		// Redraws after every branch, so the widget shows the state just set.
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		new MainWidget().onUpdate(context, appWidgetManager,
				appWidgetManager.getAppWidgetIds(new ComponentName(context, MainWidget.class)));
	}

	private void openScreen(Context context, Intent intent) {
		// The context of a receiver is not an activity, so starting an activity from it needs
		// FLAG_ACTIVITY_NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
