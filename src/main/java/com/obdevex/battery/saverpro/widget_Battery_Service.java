/*
 * Listens for battery-changed broadcasts and redraws the home-screen widget from them. onStart
 * loads the default shared preferences and then registers the receiver. Each broadcast stores the
 * status and percentage, may set plug_flag from the charging state, and calls the redraw method.
 * The redraw builds new RemoteViews and hands them to WidgetBatteryProvider.pushWidgetUpdate. The
 * static isRunning flag is true from onStart until onDestroy.
 */
package com.obdevex.battery.saverpro;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

@SuppressWarnings("unused")
public class widget_Battery_Service extends Service
{

	private int APP_ID = 10000;
	/**
	 * Public and static so other classes can read it. While the startflag preference is on, each
	 * broadcast sets it to false when the battery is charging or full, and to true otherwise.
	 */
	public static boolean plug_flag = false;
	/**
	 * Percentage from 0 to 100, written by the receiver and read by the redraw and by
	 * getPercentBatt.
	 */
	private int currentPercent = 0;
	private int status = 0;

	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver()
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			// If the extras are missing, level falls back to 0 and scale to 100, which gives 0
			// percent.
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
			Log.d("BATTERY_STAT", intent.getClass().getName());

			status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);

			Log.e("status", status + "");
			Log.e("level", level + "");
			Log.e("scale", scale + "");

			// Read again on each broadcast, so a change to startflag takes effect at the next
			// battery event.
			startbooleanflag = preferences.getBoolean("startflag", false);
			Log.e("startbooleanflag", startbooleanflag + "");

			// Both branches end the same way: plug_flag becomes false while charging or full and
			// true for any other status, whatever its earlier value.
			if (startbooleanflag)
			{
				if (plug_flag)
				{
					if (status == BatteryManager.BATTERY_STATUS_CHARGING
							|| status == BatteryManager.BATTERY_STATUS_FULL)
					{
						Log.e("call if plug_flag", plug_flag + "");
						plug_flag = false;
					} else
					{
						Log.e("call else plug_flag", plug_flag + "");
						plug_flag = true;
					}
				} else
				{
					if (status == BatteryManager.BATTERY_STATUS_CHARGING
							|| status == BatteryManager.BATTERY_STATUS_FULL)
					{
						Log.e("if plug_flag", plug_flag + "");
						plug_flag = false;
					} else
					{
						Log.e("else plug_flag", plug_flag + "");
						plug_flag = true;
					}
				}
			}

			// Integer division turns the level into a percentage. For example, level 45 on scale
			// 50 gives 4500 / 50 = 90.
			currentPercent = (level * 100) / scale;

			updateWidgetPictureAndButtonListener(context);

		}
	};

	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	private int modeprefdata;
	private String modeprefstr;
	private boolean modebooleanflag;
	private String modebooleanflagstr;
	private boolean startbooleanflag;

	private final IBattery.Stub binder = new IBattery.Stub()
	{
		@Override
		public int getPercent()
		{
			return getPercentBatt();
		}

		@Override
		public void stopNotification()
		{
			removeServiceNotification();
		}
	};

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (mBatInfoReceiver != null)
		{
			this.unregisterReceiver(mBatInfoReceiver);
		}
		// Set in onStart and cleared here, so it is true only while the receiver is registered.
		isRunning = false;
	}

	@Override
	public void onStart(Intent intent, int startId)
	{
		super.onStart(intent, startId);
		// Preferences must load before registerReceiver below. The receiver reads them, and
		// because ACTION_BATTERY_CHANGED is sticky, its first callback can arrive right after
		// registration.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();
		modeprefdata = preferences.getInt("mode", 1);
		modebooleanflag = preferences.getBoolean("modeflag", false);

		startbooleanflag = preferences.getBoolean("startflag", false);

		Log.d("BATTERY_STAT", "battery service onCreate");
		isRunning = true;
		this.registerReceiver(this.mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	private int getPercentBatt()
	{
		return currentPercent;
	}

	public void removeServiceNotification()
	{
	}

	/**
	 * Redraws the widget with the current battery level and charging state.
	 */
	private void updateWidgetPictureAndButtonListener(Context context)
	{
		RemoteViews widgetView = new RemoteViews(context.getPackageName(),
				R.layout.widget_battery_layout);

		widgetView
				.setTextViewText(com.dornevel.batterysaverfree.R.id.txtbattery_text, currentPercent + "%");

		// A bitmap needs a width of at least one pixel
		int img_widht = Math.max(1, (currentPercent * 97) / 100);

		Log.e("img_widht", img_widht + "");

		// With the width from above, 50% gives 4850 / 100 = 48 pixels and 100% gives 97. A 0%
		// level gives 0, which the max raises to 1.
		Bitmap img1 = Bitmap.createBitmap(img_widht, 60,
				Bitmap.Config.ARGB_8888);

		// The whole bitmap is one color, so its width alone sets the length of the fill bar.
		img1.eraseColor(getResources().getColor(R.color.lblvideo));

		widgetView.setImageViewBitmap(com.dornevel.batterysaverfree.R.id.imgfill, img1);

		// The zigzag shows while charging or full. Any other status, including the default 0,
		// hides it.
		if (status == BatteryManager.BATTERY_STATUS_CHARGING
				|| status == BatteryManager.BATTERY_STATUS_FULL)
		{
			widgetView.setViewVisibility(com.dornevel.batterysaverfree.R.id.imgcharge_zigzag,
					View.VISIBLE);
		} else
		{
			widgetView.setViewVisibility(com.dornevel.batterysaverfree.R.id.imgcharge_zigzag,
					View.INVISIBLE);
		}

		// The click handler is set again on every redraw because these RemoteViews replace the
		// widget's views as a whole.
		widgetView
				.setOnClickPendingIntent(com.dornevel.batterysaverfree.R.id.txtbattery_text,
						WidgetBatteryProvider.buildButtonPendingIntent_activity(context));

		WidgetBatteryProvider.pushWidgetUpdate(context.getApplicationContext(),
				widgetView);
	}

	public static boolean isRunning;

}
