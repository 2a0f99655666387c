/*
 * Drives a home-screen widget that shows the on/off state of wifi, bluetooth, GPS, airplane mode,
 * mobile data, sound and brightness as icons, plus a battery percentage, a fill bar and a charging
 * marker. onUpdate builds a fresh layout, has each toggle method read its system setting and pick
 * an icon, fills in the battery part through getBatteryLevel, attaches one click broadcast per
 * button and pushes the whole layout. Between updates, onEnabled registers the provider itself for
 * battery-change broadcasts, so onReceive redraws only the battery part on every instance of the
 * widget, and onDisabled removes that registration. The static remoteViews field is the layout all
 * helper methods write into, so it must be assigned before any of them run.
 */
package com.obdevex.battery.saverpro.widget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.obdevex.battery.saverpro.R;

import java.lang.reflect.Method;

public class MainWidget extends AppWidgetProvider {

	/**
	 * Each click intent built in onUpdate carries one of these strings as its action, and the
	 * action is the only thing that differs between those intents, so the values must stay
	 * distinct or the buttons' PendingIntents would collapse into one.
	 */
	public static final String ACTION_WIDGET_AIRPLANE = "ActionReceiverAirplane";
	public static final String ACTION_WIDGET_WIFI = "ActionReceiverWifi";
	public static final String ACTION_WIDGET_GPS = "ActionReceiverGPS";
	public static final String ACTION_WIDGET_BLUETOOTH = "ActionReceiverBluetooth";
	public static final String ACTION_WIDGET_DATA = "ActionReceiverData";
	public static final String ACTION_WIDGET_SOUND = "ActionReceiverSound";
	public static final String ACTION_WIDGET_BRIGHTNESS = "ActionReceiverBrightness";
	public static final String ACTION_WIDGET_HOTSPOT = "ActionReceiverHotspot";
	public static final String ACTION_WIDGET_BATTERYSTATUS = "ActionReceiverBatteryStatus";	
	
	
	/**
	 * Looked up again in every onUpdate; the only value read or written through them is the cached
	 * device size class.
	 */
	private SharedPreferences preferences;
	private Editor editor;
	/**
	 * Size class from isTablet: 1 small, 2 normal or unknown, 3 large, 4 xlarge, while 0 in
	 * preferences means not yet computed. togglesound branches on it, so onUpdate sets it before
	 * calling togglesound.
	 */
	private int devicesize_flag;
	
	//ON OFF BOOLEANS
	private boolean gps_enabled = false;
	private boolean flightmode_enable = false;
	private int sound_mode;
	private AudioManager audio_mngr;
	/**
	 * Fallback used when the brightness setting can't be read; it falls in the lowest icon band.
	 */
	private int curBrightnessValue = 25;
	/**
	 * Last computed battery percentage; with a scale of 100 it is simply the level.
	 */
	private int currentPercent;
	
	private boolean serviceRunning;	
	private Intent serviceIntent;
		
	private final static String TAG = "MainWidget";
	/**
	 * Static because the system creates a new provider object for each broadcast; keeping the
	 * registered instance here lets onDisabled, running on a different object, unregister it.
	 */
	private static BroadcastReceiver registeredReceiver = null;

	/**
	 * Shared layout that the toggle helpers and getBatteryLevel write into. onUpdate and onReceive
	 * each replace it with a fresh one, so it holds only values set since the last replacement.
	 */
	public static RemoteViews remoteViews;
	private AirplaneModeReceiver battery_status_changes;


	/**
	 * This is broadcast when one of the information updates. But we use it to
	 * also initialize the layout VIEW from our code, before passing it
	 * to the AppWidgetManager.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		 
	
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		editor = preferences.edit();
		// this is to check if tablet or mobile device
		 devicesize_flag = preferences.getInt("devicesize_flag", 0);
		 
		 // 0 is the default for a missing key, so the screen size check runs once and later
		 // updates reuse the stored class; isTablet never returns 0, so after the commit this
		 // branch is skipped.
		 if (devicesize_flag == 0) {
				devicesize_flag = isTablet(context);
				editor.putInt("devicesize_flag", devicesize_flag).commit();
			}
			
		// building widget layout
		remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.widget_wifi_options);

	
		// Each call writes into remoteViews, so these must run after it is created above and
		// before updateAppWidget sends it; getBatteryLevel in particular dereferences remoteViews
		// directly.
		toggleWifi(context, remoteViews);
		togglebluetooth(context, remoteViews);
		toggleGPS(context, remoteViews);
		toggleFlight_mode(context, remoteViews);
		toggledata(context, remoteViews);
		togglesound(context, remoteViews);
		togglebrightness(context, remoteViews);
		getBatteryLevel(context);

		// Set receiver for airplane widget
		Intent active = new Intent(context, AirplaneModeReceiver.class);
		// All eight click intents target the same receiver with request code 0 and no flags;
		// PendingIntent treats intents with different actions as different, so each button keeps
		// its own broadcast.
		active.setAction(ACTION_WIDGET_AIRPLANE);
		PendingIntent actionPendingIntent = PendingIntent.getBroadcast(
				context, 0, active, 0);
		remoteViews.setOnClickPendingIntent(
				com.dornevel.batterysaverfree.R.id.imgbtnFlightmode, actionPendingIntent);

		// Set receiver for Wifi widget
		Intent active1 = new Intent(context, AirplaneModeReceiver.class);
		active1.setAction(ACTION_WIDGET_WIFI);
		actionPendingIntent = PendingIntent.getBroadcast(context, 0,
				active1, 0);
		remoteViews.setOnClickPendingIntent(
				com.dornevel.batterysaverfree.R.id.imgbtnwifi, actionPendingIntent);

		// Set receiver for Bluetooth widget
		Intent active2 = new Intent(context, AirplaneModeReceiver.class);
		active2.setAction(ACTION_WIDGET_BLUETOOTH);
		actionPendingIntent = PendingIntent.getBroadcast(context, 0,
				active2, 0);
		remoteViews.setOnClickPendingIntent(
				com.dornevel.batterysaverfree.R.id.imgbtnbluetooth, actionPendingIntent);
		// Set receiver for Data widget
		Intent active3 = new Intent(context, AirplaneModeReceiver.class);
		active3.setAction(ACTION_WIDGET_DATA);
		actionPendingIntent = PendingIntent.getBroadcast(context, 0,
				active3, 0);
		remoteViews.setOnClickPendingIntent(
				com.dornevel.batterysaverfree.R.id.imgbtnData, actionPendingIntent);

		// Set receiver for GPS widget
		Intent active4 = new Intent(context, AirplaneModeReceiver.class);
		active4.setAction(ACTION_WIDGET_GPS);
		actionPendingIntent = PendingIntent.getBroadcast(context, 0,
				active4, 0);
		remoteViews.setOnClickPendingIntent(
				com.dornevel.batterysaverfree.R.id.imgbtngps, actionPendingIntent);

		
		
		// Set receiver for Sound widget
		Intent active5 = new Intent(context, AirplaneModeReceiver.class);
		active5.setAction(ACTION_WIDGET_SOUND);
		actionPendingIntent = PendingIntent.getBroadcast(context, 0,
				active5, 0);
		remoteViews.setOnClickPendingIntent(
				com.dornevel.batterysaverfree.R.id.imgbtnSound, actionPendingIntent);

		// Set receiver for Brightness widget
		Intent active6 = new Intent(context, AirplaneModeReceiver.class);
		active6.setAction(ACTION_WIDGET_BRIGHTNESS);
		actionPendingIntent = PendingIntent.getBroadcast(context, 0,
				active6, 0);
		remoteViews.setOnClickPendingIntent(
				com.dornevel.batterysaverfree.R.id.imgbtnbrightness, actionPendingIntent);

		// Set receiver for Battery status widget
				Intent active7= new Intent(context, AirplaneModeReceiver.class);
				active7.setAction(ACTION_WIDGET_BATTERYSTATUS);
				actionPendingIntent = PendingIntent.getBroadcast(context, 0,
						active7, 0);
				// The battery percentage text itself is the tap target for the battery-status
				// action.
				remoteViews.setOnClickPendingIntent(
						com.dornevel.batterysaverfree.R.id.txtbattery_text, actionPendingIntent);

				
		
		
		// Full update for the given ids, replacing the previous layout, unlike the partial update
		// done in onReceive.
		appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);

	}

	/**
	 * Runs for every broadcast this provider gets, both the battery changes registered in
	 * onEnabled and the standard widget broadcasts, which super.onReceive below hands on to
	 * onUpdate, onEnabled or onDisabled.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		
		
		remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.widget_wifi_options);
		
		//battery percentage
		if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
			// retrieve the battery status via intents
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			// Missing level or scale extras come back as -1 so the check below skips the redraw; a
			// missing status becomes 0, which is neither charging nor full, so the marker would be
			// hidden.
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
			int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
			// Error checking that probably isn't needed but I added just in case.
			if (level != -1 && scale != -1 && level != 0) {
				// set the text for the battery percentage
				currentPercent = level * 100 / scale;

				// Example: level 45 with scale 100 gives 45%, and the bar width is 45 * 97 / 100 =
				// 43 pixels; at 1% the integer division gives 0, which Math.max lifts to 1.
				remoteViews.setTextViewText(com.dornevel.batterysaverfree.R.id.txtbattery_text, currentPercent
						+ "%");
				// the fill bitmap needs a width of at least one pixel
				int fillWidth = Math.max(1, currentPercent * 97 / 100);
				// A solid 60-pixel-high bitmap whose width, 97 pixels at 100%, stands for the
				// charge level.
				Bitmap image = Bitmap.createBitmap(fillWidth, 60,
						Bitmap.Config.ARGB_8888);
				// eraseColor fills every pixel with the resource colour, so no further drawing is
				// needed.
				image.eraseColor(context.getResources().getColor(R.color.lblvideo));
				remoteViews.setImageViewBitmap(com.dornevel.batterysaverfree.R.id.imgfill, image);
				// see if battery is charging

				if (status == BatteryManager.BATTERY_STATUS_CHARGING
						|| status == BatteryManager.BATTERY_STATUS_FULL) {
					// show charging indicator
					remoteViews.setViewVisibility(com.dornevel.batterysaverfree.R.id.imgcharge_zigzag, View.VISIBLE);

				} else {
					// hide charging indicator
					remoteViews
							.setViewVisibility(com.dornevel.batterysaverfree.R.id.imgcharge_zigzag, View.INVISIBLE);

				}
			}

		}
		
		

		ComponentName componentName = new ComponentName(context,
				MainWidget.class);
		AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
		// Updates all instances of this provider through its ComponentName, because a plain
		// broadcast carries no widget ids. Only the battery part is merged in: the toggles and
		// buttons stay as onUpdate set them.
		widgetManager.partiallyUpdateAppWidget(widgetManager.getAppWidgetIds(componentName), remoteViews);

		// Called after the battery handling so standard widget actions still reach the lifecycle
		// methods of this class.
		super.onReceive(context, intent);

	}

	/*
	 * This will register the battery monitoring receiver for the battery line
	 * widget.
	 */

	@Override
	public void onEnabled(Context context) {
		Log.d(TAG, "Registering BatteryLine broadcast receiver...");
		// Registering this provider object through the application context keeps it receiving
		// battery changes after the call returns, and each change arrives in onReceive.
		registeredReceiver = this;
		// Battery-change broadcasts reach only receivers registered at runtime, not those declared
		// in the manifest, which is why registration happens here.
		context.getApplicationContext().registerReceiver(registeredReceiver,
				new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

	}

	/*
	 * This will deregister the battery monitoring receiver for the battery line
	 * widget.
	 */

	@Override
	public void onDisabled(Context context) {
		
		Log.d(TAG, "Cleaning up Battery Line...");
		// Null when onEnabled never ran in this process or cleanup has already happened.
		if (registeredReceiver != null) {
			try {
				// Must use the application context, as in onEnabled; a failure such as the
				// receiver not being registered is only logged.
				context.getApplicationContext().unregisterReceiver(
						registeredReceiver);
			} catch (Exception e) {
				Log.d(TAG, "Unable to deregister broadcast receiver: " + e);
			} finally {
				// Cleared in finally so a failed unregister leaves no stale reference for the next
				// onEnabled.
				registeredReceiver = null;
			}
		}

	}

	
	/*
	 * In this method the battery percentage 
	 * value is set in the widget. 
	 * Contains the same code as the receiver method above.
	 */
	
	public void getBatteryLevel(Context context) {
		
		// With a null receiver nothing is registered; the call only returns the last sticky
		// battery broadcast, giving the current level without waiting for a change.
		Intent batteryIntent = context
	            .getApplicationContext()
	            .registerReceiver(
	                    null,
	                    new IntentFilter(
	                            Intent.ACTION_BATTERY_CHANGED));
	    int level = batteryIntent.getIntExtra(
	            BatteryManager.EXTRA_LEVEL, -1);
	    int scale = batteryIntent.getIntExtra(
	            BatteryManager.EXTRA_SCALE, -1);
	    int status = batteryIntent.getIntExtra(
	            BatteryManager.EXTRA_STATUS, 0);

		// Error checking that probably isn't needed but I added just in case.
		Log.e(" main widget level",level+"");
		Log.e(" main widget scale",scale+"");
		// Level 0 is treated like missing data, so at 0% the text, bar and marker stay as the
		// fresh layout defines them.
		if (level == -1 || scale == -1 || level == 0) {
			return;
		}
		// set the text for the battery percentage
		currentPercent = level * 100 / scale;

		// Same percentage and bar math as in onReceive, written into the shared remoteViews that
		// onUpdate creates before calling here.
		remoteViews.setTextViewText(com.dornevel.batterysaverfree.R.id.txtbattery_text, currentPercent
				+ "%");
		// the fill bitmap needs a width of at least one pixel
		int fillWidth = Math.max(1, currentPercent * 97 / 100);
		// Example: at 100% the bar is 97 pixels wide, at 50% it is 48.
		Bitmap image = Bitmap.createBitmap(fillWidth, 60,
				Bitmap.Config.ARGB_8888);
		image.eraseColor(context.getResources().getColor(R.color.lblvideo));
		remoteViews.setImageViewBitmap(com.dornevel.batterysaverfree.R.id.imgfill, image);
		// see if battery is charging

		if (status == BatteryManager.BATTERY_STATUS_CHARGING
				|| status == BatteryManager.BATTERY_STATUS_FULL) {
			// show charging indicator
			remoteViews.setViewVisibility(com.dornevel.batterysaverfree.R.id.imgcharge_zigzag, View.VISIBLE);

		} else {
			// hide charging indicator
			remoteViews
					.setViewVisibility(com.dornevel.batterysaverfree.R.id.imgcharge_zigzag, View.INVISIBLE);

		}
	    
	   
	
		

	}

	
	/**
	 * Reads the system brightness, on a 0-255 scale, and picks one of five icons; the setting
	 * itself is not changed.
	 */
	private void togglebrightness(Context context, RemoteViews remoteViews) {
		
		// Brightness on init
				try {
					curBrightnessValue = Settings.System
							.getInt(context.getContentResolver(),
									Settings.System.SCREEN_BRIGHTNESS);
					Log.e("curBrightnessValue", curBrightnessValue + "");
				} catch (SettingNotFoundException e1) {
					e1.printStackTrace();
					Log.e("SettingNotFoundException", e1.toString());
					curBrightnessValue = 25;
				}

				// Bands are 1-25, 26-63, 64-127, 128-191 and 192-255, so a value of 100 shows the
				// third icon; 0, or anything above 255, sets no icon and the layout default stays.
				if (curBrightnessValue != 0) {
					if (curBrightnessValue <= 25) {
						remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnbrightness,R.drawable.brightness_1_36);
					} else if (curBrightnessValue <= 63) {
						remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnbrightness,R.drawable.brightness_2_36);
					} else if (curBrightnessValue <= 127) { // 50%
						remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnbrightness,R.drawable.brightness_3_36);
					} else if (curBrightnessValue <= 191) {
						remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnbrightness,R.drawable.brightness_4_36);
					} else if (curBrightnessValue <= 255) {
						remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnbrightness,R.drawable.brightness_5_36);
					}

				}	
	}


	private void togglesound(Context context, RemoteViews remoteViews) {
		audio_mngr = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);

		// Large and extra-large screens (class 3 or 4) show the music stream volume; smaller ones
		// show the ringer mode.
		if (devicesize_flag >= 3) {
			sound_mode = audio_mngr.getStreamVolume(AudioManager.STREAM_MUSIC);
			// Volume bands: 0, then 1-2, then 7 and up, with 3-6 caught by the final else; for
			// example a volume of 5 shows the fourth icon.
			if (sound_mode <= 0) {
				remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnSound,R.drawable.sound_2_32);

			} else if (sound_mode <= 2) {
				remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnSound,R.drawable.sound_3_32);

			} else if (sound_mode >= 7) {
				remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnSound,R.drawable.status_charge_icon);

			}else{
				remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnSound,R.drawable.stand_by_time);
			}
		} else {
			// Only the three ringer modes set an icon; any other value leaves the layout default.
			sound_mode = audio_mngr.getRingerMode();
			if (sound_mode == AudioManager.RINGER_MODE_SILENT) {
				remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnSound,R.drawable.sound_2_32);

			} else if (sound_mode == AudioManager.RINGER_MODE_VIBRATE) {
				remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnSound,R.drawable.video);

			} else if (sound_mode == AudioManager.RINGER_MODE_NORMAL) {
				remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnSound,R.drawable.status_charge_icon);

			}
		}
	}

	/**
	 * Reads mobile data state by calling the hidden getMobileDataEnabled method of the
	 * connectivity service through reflection.
	 */
	private void toggledata(Context context, RemoteViews remoteViews) {
		
		final ConnectivityManager conman = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		Class<?> conmanClass = null;
		try {
			// Every failure here, whether the method is absent, cannot be made accessible, throws
			// when invoked or returns null that fails to unbox, lands in the catch and shows the
			// disabled icon.
			conmanClass = conman.getClass();

		Method getMobileDataEnabledMethod = conmanClass
				.getDeclaredMethod("getMobileDataEnabled");
		// Make the method callable
		getMobileDataEnabledMethod.setAccessible(true);

		// get the setting for "mobile data"
		boolean mobileDataEnabled = (Boolean) getMobileDataEnabledMethod
				.invoke(conman); 
			if (mobileDataEnabled) {
				// data is enabled
				remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnData,
						R.drawable.data_36);

			} else {
				// data is disabled
				remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnData,
						R.drawable.data36);

			}
			Log.e("mobileDataEnabled", mobileDataEnabled + "");
		} catch (Exception e) {
			remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnData, R.drawable.data36);
		}
	
	}

	private void toggleWifi(Context context, RemoteViews remoteViews) {
		WifiManager wifi = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		// Reports whether the wifi radio is switched on, not whether a network is connected.
		boolean mWifi = wifi.isWifiEnabled();
		if (mWifi) {
			// wifi is enabled
			remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnwifi,R.drawable.zigzag);

		} else {
			// wifi is disabled
			remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnwifi,R.drawable.wifioptionsshape);

		}

	}
	
	private void togglebluetooth(Context context, RemoteViews remoteViews) {
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
				.getDefaultAdapter();
		// getDefaultAdapter gives null on devices without bluetooth; that case shows the same icon
		// as bluetooth being off.
		if (mBluetoothAdapter != null) {
			if (mBluetoothAdapter.isEnabled()) {
				// bluetooth is enabled
				
				remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnbluetooth,R.drawable.bluetooh_36);

			} else {
				// bluetooth is disabled
				remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnbluetooth,R.drawable.bluetooh36);

			}
		} else {
			// bluetooth isn't supported
			remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnbluetooth,R.drawable.bluetooh36);


		}

	}

	@SuppressLint("NewApi")
	private void toggleFlight_mode(Context context, RemoteViews remoteViews) {
		
		 
		 try {
			 // The airplane setting is read from Settings.System below API 17 and from
			 // Settings.Global from 17 on; a missing value defaults to 0, and only 1 counts as on.
			 if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
				 

				 // code for your device less than API 17
				 flightmode_enable = Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 1;
				}else{
					//Code for 17 and Later
					flightmode_enable = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;

				}
			 
			 
			 
				if (flightmode_enable) {
					remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnFlightmode,R.drawable.flight_36);

				} else {
					remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnFlightmode,R.drawable.flight36);

					
					
				}
				Log.e("flightmode_enable", flightmode_enable+"");
			} catch (Exception e) {
				// Any failure reading the setting falls back to the off icon.
				remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtnFlightmode,R.drawable.flight36);

			}
		
		
		
	}

	private void toggleGPS(Context context, RemoteViews remoteViews) {
		final LocationManager manager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);

		
		// Reflects whether the GPS provider is switched on in settings, not whether a position fix
		// exists.
		gps_enabled = manager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		Log.e("on activity result", gps_enabled+"");
		if (gps_enabled) {
			// gps is enabled
			remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtngps,R.drawable.gps_36);


		} else {
			// gps is disabled
			remoteViews.setImageViewResource(com.dornevel.batterysaverfree.R.id.imgbtngps,R.drawable.gps36);

		}
	}
	
	/**
	 * Returns a size class rather than a boolean, by masking screenLayout down to its size bits
	 * and comparing them with each size constant.
	 */
	public int isTablet(Context context) {
		// Compute screen size
		
		 Log.e("screenLayout",context.getResources().getConfiguration().screenLayout+""); 
		 Log.e("SCREENLAYOUT_SIZE_MASK",Configuration.SCREENLAYOUT_SIZE_MASK+""); 
	    boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
	    Log.e("xlarge",""+xlarge); 
	    boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
	    Log.e("large",""+large); 
	    boolean nrml =((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL);
	    Log.e("nrml",""+nrml);
	    boolean small =((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL);
	    Log.e("small",""+small);
	    // 2 is kept when the size is undefined; the masked value equals at most one constant, so
	    // only one of the ifs below can fire and their order does not matter.
	    int devicesize = 2 ;
	    
	    
	    if (small) devicesize = 1;
	    if (nrml) devicesize = 2;
	    if (large) devicesize = 3;
	    if (xlarge) devicesize = 4;
	    return devicesize;
	}

}
