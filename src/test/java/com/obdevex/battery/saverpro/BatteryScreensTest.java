/*
 * Runs MainActivity and BT_Details on Robolectric with a posted battery reading and, in some
 * tests, a stored "battery_details" preference. It checks the pager texts, the status icon, the
 * tab backgrounds and where each tab leads. Phone.battery posts the sticky broadcast that
 * MainActivity reads in onCreate, so each test calls it before building the screen.
 */
package com.obdevex.battery.saverpro;

import static com.obdevex.battery.saverpro.Phone.background;
import static com.obdevex.battery.saverpro.Phone.battery;
import static com.obdevex.battery.saverpro.Phone.open;
import static com.obdevex.battery.saverpro.Phone.tap;
import static com.obdevex.battery.saverpro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.dornevel.batterysaverfree.R;

@RunWith(RobolectricTestRunner.class)
public class BatteryScreensTest {
	/**
	 * Stores a full charge's figures as the JSON that the battery details page reads: hours for
	 * standby, talk, internet, music and video, and capacity in mAH.
	 */
	private void storeDetails() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("battery_details", "{\"standbytime\":\"300\",\"talktime\":\"20\",\"internet\":\"10\","
						+ "\"music\":\"40\",\"video\":\"8\",\"batterymAH\":\"3000\"}").commit();
	}

	private int statusIcon(Activity screen) {
		// getCreatedFromResId gives the resource id the drawable was loaded from, so icons are
		// compared by resource id.
		return shadowOf(((ImageView) screen.findViewById(R.id.imgstatus)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void mainActivityShowsTheHoursLeftAndTheBatteryStatus() {
		storeDetails();
		battery(45, 100, BatteryManager.BATTERY_STATUS_CHARGING);
		ActivityController<MainActivity> phone = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = phone.get();

		// The expected hours are 45 % of the stored figures with the fraction dropped: 300 × 0.45
		// = 135, 10 × 0.45 = 4.5 shows "4 h", and 8 × 0.45 = 3.6 shows "3 h".
		assertEquals("135 h", text(main, R.id.txtstandby));
		assertEquals("9 h", text(main, R.id.txtphone));
		assertEquals("4 h", text(main, R.id.txtNetwork));
		assertEquals("18 h", text(main, R.id.txtMusic));
		assertEquals("3 h", text(main, R.id.txtVideo));

		// 3000 mAH × 45 % = 1350.
		assertEquals("1350mAH", text(main, R.id.txtcrntbattery));
		assertEquals("Good", text(main, R.id.txthealth));
		// Phone posts 312 tenths of a degree, shown as 31.2 ℃.
		assertEquals("31.2\u2103", text(main, R.id.txttemperature));
		assertEquals("4100mV", text(main, R.id.txtvoltage));
		assertEquals("Li-ion", text(main, R.id.txttechonlogy));
		assertEquals("Charging", text(main, R.id.txtstatus));
		// A charging status gives switcher_layout; the second test expects task_killer when
		// discharging.
		assertEquals(R.drawable.switcher_layout, statusIcon(main));
		assertEquals("AC", text(main, R.id.txtplugged));
		// turned on its side, the phone builds the screen and its pages again
		assertEquals("135 h", text(phone.recreate().get(), R.id.txtstandby));
	}

	@Test
	public void withNothingStoredThePagesKeepTheirLabelsAndTheLevelIsAShareOfTheScale() {
		battery(90, 200, BatteryManager.BATTERY_STATUS_DISCHARGING);
		MainActivity main = open(MainActivity.class);

		assertEquals("Standby", text(main, R.id.lblstandby));
		// With no preference stored, the value texts are empty and the labels stay.
		assertEquals("", text(main, R.id.txtstandby));
		assertEquals("Unknown mAH", text(main, R.id.txtcrntbattery));
		assertEquals("Discharging", text(main, R.id.txtstatus));
		assertEquals(R.drawable.task_killer, statusIcon(main));
		// Level 90 on scale 200 becomes 9000 / 200 = 45.
		assertEquals(45, com.obdevex.battery.saverpro.data.ConstantData.btInfo_Data.getLevel());
	}

	@Test
	public void btDetailsShowsTheSamePagesUnderItsOwnTabAndGivesWayToAnother() throws Exception {
		storeDetails();
		battery(45, 100, BatteryManager.BATTERY_STATUS_FULL);
		BT_Details details = open(BT_Details.class);

		assertEquals("135 h", text(details, R.id.txtstandby));
		assertEquals("1350mAH", text(details, R.id.txtcrntbattery));
		assertEquals("Full", text(details, R.id.txtstatus));
		assertEquals(R.drawable.switcher_layout, statusIcon(details));
		// BT_Details marks its own tab and leaves the battery tab plain.
		assertEquals(R.drawable.gradient_header_tab_click, background(details, R.id.llbatttery_Details));
		assertEquals(R.drawable.gradient_header_tab, background(details, R.id.llBattery));

		assertTrue(tap(details, R.id.llBattery) instanceof MainActivity);
		// Leaving by another tab finishes BT_Details.
		assertTrue(details.isFinishing());
	}

	@Test
	public void mainActivityTabsAndSettingsIconOpenTheirScreensAndMainStaysBeneath() throws Exception {
		battery(45, 100, BatteryManager.BATTERY_STATUS_CHARGING);
		MainActivity main = open(MainActivity.class);
		assertEquals(R.drawable.gradient_header_tab_click, background(main, R.id.llBattery));

		assertEquals(BT_Charge.class, tap(main, R.id.llCharge).getClass());
		assertEquals(BT_Mode_Setting_List.class, tap(main, R.id.llMode).getClass());
		assertEquals(BT_Details.class, tap(main, R.id.llbatttery_Details).getClass());
		assertEquals(BT_Task_Killer.class, tap(main, R.id.llTask_Killer).getClass());
		assertEquals(BT_Setting.class, tap(main, R.id.imgsettingicon).getClass());
		// Unlike BT_Details, MainActivity is not finished by any of these taps.
		assertFalse(main.isFinishing());
	}
}
