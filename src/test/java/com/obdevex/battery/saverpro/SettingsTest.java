/*
 * Drives BT_Setting, opened from MainActivity's settings icon. Each of its three rows flips a
 * boolean preference and swaps its icon between timeout_10m_36 for on and timeout for off. A newly
 * opened screen shows what is stored, and the settings icon on the screen closes it.
 */
package com.obdevex.battery.saverpro;

import static com.obdevex.battery.saverpro.Phone.battery;
import static com.obdevex.battery.saverpro.Phone.open;
import static com.obdevex.battery.saverpro.Phone.tap;
import static com.obdevex.battery.saverpro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dornevel.batterysaverfree.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final SharedPreferences preferences =
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	private int icon(Activity setting, int view) {
		return shadowOf(((ImageView) setting.findViewById(view)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void rowsTurnTheirOptionsOffAndOnAndTheScreenShowsWhatIsStored() throws Exception {
		battery(45, 100, BatteryManager.BATTERY_STATUS_CHARGING);
		Activity setting = tap(open(MainActivity.class), R.id.imgsettingicon);
		assertEquals("Setting", text(setting, R.id.txtinfoname));
		// Each pair is a row and its icon, matched by index to keys.
		int[][] options = {{R.id.llStart_App_on_Charging, R.id.imgStart_App_on_Charging},
				{R.id.llBattery_Status_Notification, R.id.imgBattery_Status_Notification},
				{R.id.llCharging_sound, R.id.imgCharging_sound}};
		String[] keys = {"Start_App_on_Charging", "Battery_Status_Notification", "sound"};
		for (int i = 0; i < keys.length; i++) {
			// With nothing stored, each option starts shown as on.
			assertEquals(R.drawable.timeout_10m_36, icon(setting, options[i][1]));
			setting.findViewById(options[i][0]).performClick();
			assertEquals(R.drawable.timeout, icon(setting, options[i][1]));
			// The default passed here is the opposite of the expected value, so the assertion
			// holds only if the value was really written.
			assertEquals(false, preferences.getBoolean(keys[i], true));
			setting.findViewById(options[i][0]).performClick();
			assertEquals(R.drawable.timeout_10m_36, icon(setting, options[i][1]));
			assertEquals(true, preferences.getBoolean(keys[i], false));
		}

		setting.findViewById(R.id.llBattery_Status_Notification).performClick();
		// A fresh BT_Setting reads the stored false for the notification option.
		assertEquals(R.drawable.timeout, icon(open(BT_Setting.class), R.id.imgBattery_Status_Notification));

		setting.findViewById(R.id.imgsettingicon).performClick();
		assertTrue(setting.isFinishing());
	}

	@Test
	public void aTapFlipsTheStoredValueNotTheOneShown() {
		BT_Setting setting = open(BT_Setting.class);
		// Changes the preference behind the screen, whose icon still shows on.
		preferences.edit().putBoolean("sound", false).commit();
		setting.findViewById(R.id.llCharging_sound).performClick();
		// The tap flips the stored false to true rather than the on that was shown, and the icon
		// follows the stored value.
		assertEquals(true, preferences.getBoolean("sound", false));
		assertEquals(R.drawable.timeout_10m_36, icon(setting, R.id.imgCharging_sound));
	}
}
