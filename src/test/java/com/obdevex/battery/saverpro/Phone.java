package com.obdevex.battery.saverpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's part in the tests: its battery (health good, 31.2℃, 4100 mV, Li-ion, on AC), and
 * the screens it opens.
 */
public class Phone {
	public static void battery(int level, int scale, int status) {
		// Sticky, so MainActivity's registerReceiver(null, ...) can read it later.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale)
				.putExtra(BatteryManager.EXTRA_STATUS, status)
				.putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, 312).putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
				.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
				.putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
		// Runs the queued main-looper work, so receivers see the broadcast before the test goes
		// on.
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static <T extends Activity> T open(Class<T> screen) {
		return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	public static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup() takes the screen through create, start, resume and visible.
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	/** Opens the screen that an intent names, as the phone does when it is started. */
	public static Activity open(Intent started) throws ClassNotFoundException {
		// The started intent names only a class, so it is loaded by name. An intent with no
		// component fails here.
		return open(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started);
	}

	/** Taps a view of the screen and gives the screen that the tap started, or null. */
	public static Activity tap(Activity from, int view) throws ClassNotFoundException {
		from.findViewById(view).performClick();
		// Takes the next started activity off the queue, so each tap sees only the screen it
		// started.
		Intent started = shadowOf(from).getNextStartedActivity();
		return started == null ? null : open(started);
	}

	public static String text(Activity screen, int view) {
		return ((TextView) screen.findViewById(view)).getText().toString();
	}

	/** The drawable resource that a view shows as its background. */
	public static int background(Activity screen, int view) {
		View shown = screen.findViewById(view);
		return shadowOf(shown.getBackground()).getCreatedFromResId();
	}
}
