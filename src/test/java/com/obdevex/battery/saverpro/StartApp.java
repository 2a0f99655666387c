package com.obdevex.battery.saverpro;

import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (mvn test -Dtest=StartApp): Robolectric is the phone. It posts the battery state
 * (45 %, charging), starts MainActivity and prints the texts on its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		// Same battery as the tests: 45 of 100, charging.
		Phone.battery(45, 100, BatteryManager.BATTERY_STATUS_CHARGING);
		MainActivity activity = Phone.open(MainActivity.class);
		System.out.println("== " + activity.getTitle() + " ==");
		print(activity.getWindow().getDecorView());
	}

	private void print(View view) {
		// Empty texts are skipped. The walk covers the whole view tree, depth first.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
