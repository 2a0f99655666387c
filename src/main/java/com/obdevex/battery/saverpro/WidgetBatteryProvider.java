/*
 * Runs the battery home-screen widget. On update it fills the image view with a one-color bitmap,
 * makes the percentage text open MainActivity, and pushes the views to every instance of the
 * widget. Its broadcast handler starts or stops widget_Battery_Service, which redraws the widget
 * through the same static helpers. onEnabled and onDisabled start and stop that service when the
 * first widget instance is added and the last one removed.
 */
package com.obdevex.battery.saverpro;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

@SuppressWarnings("unused")
public class WidgetBatteryProvider extends AppWidgetProvider
{

	private static final String ACTION_CLICK = "ACTION_CLICK";
	RemoteViews remoteViews;

	/**
	 * Flipped on every broadcast this receiver handles, so it decides whether the next broadcast
	 * stops or starts the service.
	 */
	private boolean serviceRunning = false;
	private Intent serviceIntent = null;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds)
	{

		remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.widget_battery_layout);
		// A fixed 112 by 60 pixel bitmap, erased to one color, is the first fill image shown.
		Bitmap image = Bitmap.createBitmap(112, 60, Bitmap.Config.ARGB_8888);
		image.eraseColor(context.getResources().getColor(
				R.color.lblvideo));
		remoteViews.setImageViewBitmap(com.dornevel.batterysaverfree.R.id.imgfill, image);

		remoteViews
				.setOnClickPendingIntent(com.dornevel.batterysaverfree.R.id.txtbattery_text,
						buildButtonPendingIntent_activity(context));
		pushWidgetUpdate(context, remoteViews);
	}

	/**
	 * Opens the main activity.
	 */
	public static PendingIntent buildButtonPendingIntent_activity(Context context)
	{
		Intent intent = new Intent(context, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Request code 2 with FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent, so
		// each caller gets a new one.
		return PendingIntent.getActivity(context, 2,
				intent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	/**
	 * Sends a battery-changed broadcast.
	 */
	public static PendingIntent buildButtonPendingIntent(Context context)
	{
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_BATTERY_CHANGED);
		return PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Updates the remoteViews with the new data.
	 */
	public static void pushWidgetUpdate(Context context,
			RemoteViews remoteViews)
	{
		ComponentName myWidget = new ComponentName(context,
				WidgetBatteryProvider.class);
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		// Updating by ComponentName applies the same views to every instance of this widget, not
		// only to the ids passed to onUpdate.
		manager.updateAppWidget(myWidget, remoteViews);
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{

		serviceIntent = new Intent(context, widget_Battery_Service.class);
		if (serviceRunning)
		{
			context.stopService(serviceIntent);
		} else
		{
			context.startService(serviceIntent);
		}
		serviceRunning = !serviceRunning;
		// The superclass sends the broadcast on to onUpdate, onEnabled or onDisabled, so the
		// service toggle above runs before those callbacks.
		super.onReceive(context, intent);
	}

	@Override
	public void onEnabled(Context context)
	{
		if (serviceIntent == null)
		{
			serviceIntent = new Intent(context, widget_Battery_Service.class);
			context.startService(serviceIntent);
		}
		super.onEnabled(context);
	}

	@Override
	public void onDisabled(Context context)
	{
		if (serviceIntent != null)
		{
			context.stopService(serviceIntent);
			serviceIntent = null;
		}
		super.onDisabled(context);
	}

}
