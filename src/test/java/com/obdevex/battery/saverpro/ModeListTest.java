/*
 * Checks BT_Mode_Setting_List, reached from MainActivity's mode tab. A row starts its mode screen
 * for a result, Apply selects that mode and stores it under "mode", back leaves both unchanged,
 * and a result with the wrong flags is ignored. The tests hand each result back to the list
 * themselves through choose.
 */
package com.obdevex.battery.saverpro;

import static com.obdevex.battery.saverpro.Phone.background;
import static com.obdevex.battery.saverpro.Phone.battery;
import static com.obdevex.battery.saverpro.Phone.open;
import static com.obdevex.battery.saverpro.Phone.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.dornevel.batterysaverfree.R;

@RunWith(RobolectricTestRunner.class)
public class ModeListTest {
	private final SharedPreferences preferences =
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@Before
	public void charging() {
		battery(45, 100, BatteryManager.BATTERY_STATUS_CHARGING);
	}

	private void assertSelected(Activity list, int selected) {
		for (int icon : new int[] {R.id.imgpowersave, R.id.imgsleepmode, R.id.imgadvance}) {
			// The selected mode's icon has the timeout_10m_36 background and the other two have
			// timeout.
			assertEquals(icon == selected ? R.drawable.timeout_10m_36 : R.drawable.timeout, background(list, icon));
		}
	}

	/** Opens a mode screen from its row, then leaves it by Apply or by back. */
	private Activity choose(Activity list, int row, boolean apply) throws Exception {
		list.findViewById(row).performClick();
		// Gives the intent the row started for a result, which is then opened as the mode screen.
		ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
		Activity mode = open(request.intent);
		if (apply) {
			mode.findViewById(R.id.btnApply).performClick();
		} else {
			mode.onBackPressed();
		}
		assertTrue(mode.isFinishing());
		// Passes the mode screen's result code and intent back to the list. After back, no result
		// was set.
		shadowOf(list).receiveResult(request.intent, shadowOf(mode).getResultCode(), shadowOf(mode).getResultIntent());
		return mode;
	}

	@Test
	public void applyOnAModeScreenSelectsAndStoresItsMode() throws Exception {
		Activity list = tap(open(MainActivity.class), R.id.llMode);
		assertSelected(list, R.id.imgpowersave);

		assertEquals("Sleep Mode", choose(list, R.id.llSleep_Mode, true).getTitle());
		assertSelected(list, R.id.imgsleepmode);
		// Sleep Mode is stored as 2 and Advance Customized Mode as 3.
		assertEquals(2, preferences.getInt("mode", 0));
		list = open(BT_Mode_Setting_List.class);
		assertSelected(list, R.id.imgsleepmode);

		assertEquals("Advance Customized Mode", choose(list, R.id.llAdvanced_Customized_Mode, true).getTitle());
		assertSelected(list, R.id.imgadvance);
		assertEquals(3, preferences.getInt("mode", 0));

		// Back from Super Power Saving leaves the earlier choice selected and stored.
		choose(list, R.id.llSuper_Power_Saving_Mode, false);
		assertSelected(list, R.id.imgadvance);
		assertEquals(3, preferences.getInt("mode", 0));
	}

	@Test
	public void aResultIsStoredOnlyWithFlagsExactlyOne() {
		BT_Mode_Setting_List list = open(BT_Mode_Setting_List.class);
		list.findViewById(R.id.llSleep_Mode).performClick();
		Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
		// RESULT_OK with "Mode" set but flags 3 instead of the 1 that Apply sets, so nothing is
		// selected or stored.
		shadowOf(list).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("Mode", "Sleep_Mode").setFlags(3));
		assertSelected(list, R.id.imgpowersave);
		assertFalse(preferences.contains("mode"));
	}

	@Test
	public void tabsOpenTheirScreensAndTheListGivesWay() throws Exception {
		BT_Mode_Setting_List list = open(BT_Mode_Setting_List.class);
		assertEquals(R.drawable.gradient_header_tab_click, background(list, R.id.llMode));
		assertEquals(MainActivity.class, tap(list, R.id.llBattery).getClass());
		assertEquals("Charge", tap(list, R.id.llCharge).getTitle());
		assertEquals(BT_Details.class, tap(list, R.id.llbatttery_Details).getClass());
		assertEquals("Task Killer", tap(list, R.id.llTask_Killer).getTitle());
		// Each tab starts its screen and the list finishes.
		assertTrue(list.isFinishing());
	}
}
