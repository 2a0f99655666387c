/*
 * Robolectric tests that place a MainWidget with the widget_wifi_options layout, click its buttons
 * and check two things: the icon the button shows afterwards, and the change in the emulated
 * Wi-Fi, Bluetooth, mobile data, brightness and ringer services, or the settings screen that gets
 * started. Each test starts from the @Before setup, which creates a new widget id. The tap helper
 * clicks a button, calls Phone.idle, then reads which resource the button's drawable was created
 * from.
 */
package com.obdevex.battery.saverpro.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import com.dornevel.batterysaverfree.R;
import com.obdevex.battery.saverpro.Phone;

@RunWith(RobolectricTestRunner.class)
public class AirplaneModeReceiverTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
	private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
	private ShadowAppWidgetManager widgets;
	private int id;

	@Before
	public void placeTheTogglesWidget() {
		Phone.battery(45, 100, BatteryManager.BATTERY_STATUS_CHARGING);
		widgets = shadowOf(AppWidgetManager.getInstance(app));
		id = widgets.createWidget(MainWidget.class, R.layout.widget_wifi_options);
	}

	/** Taps a button of the widget and gives the icon it shows then. */
	private int tap(int button) {
		widgets.getViewFor(id).findViewById(button).performClick();
		// The view is looked up again after Phone.idle instead of being reused, so the icon is
		// read from the widget's view as it stands after the click.
		Phone.idle();
		return shadowOf(((ImageView) widgets.getViewFor(id).findViewById(button)).getDrawable()).getCreatedFromResId();
	}

	private int brightness() {
		// Gives -1 when the setting is absent, so an unset brightness cannot be mistaken for a
		// real level.
		return Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
	}

	@Test
	public void wifiTapsTurnWifiOffThenOn() {
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		assertTrue(wifi.isWifiEnabled());
		assertEquals(R.drawable.wifioptionsshape, tap(R.id.imgbtnwifi));
		assertFalse(wifi.isWifiEnabled());
		assertEquals(R.drawable.zigzag, tap(R.id.imgbtnwifi));
		assertTrue(wifi.isWifiEnabled());
	}

	@Test
	public void bluetoothDataAndBrightnessTapsChangeThePhone() {
		assertEquals(R.drawable.bluetooh_36, tap(R.id.imgbtnbluetooth));
		assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());

		// the phone has a SIM for its default data subscription
		shadowOf(telephony).setTelephonyManagerForSubscriptionId(-1, telephony);
		// Without this mapping the same tap leaves data off and shows data36, as
		// dataStaysAsItIsWhenThePhoneRefuses checks.
		assertEquals(R.drawable.data_36, tap(R.id.imgbtnData));
		assertTrue(telephony.isDataEnabled());

		assertEquals(R.drawable.brightness_2_36, tap(R.id.imgbtnbrightness));
		// One tap from the starting brightness gives 63 and the brightness_2_36 icon.
		assertEquals(63, brightness());
	}

	@Test
	public void soundStepsNormalVibrateSilentNormal() {
		// Three taps form a full cycle. Normal goes to vibrate, then silent, then back to normal,
		// with a different icon at each step.
		assertEquals(R.drawable.video, tap(R.id.imgbtnSound));
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
		assertEquals(R.drawable.sound_2_32, tap(R.id.imgbtnSound));
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
		assertEquals(R.drawable.status_charge_icon, tap(R.id.imgbtnSound));
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
	}

	@Test
	public void brightnessGoesFromTheTopBandBackToTheLowest() {
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
		assertEquals(R.drawable.brightness_1_36, tap(R.id.imgbtnbrightness));
		// From 255 the tap wraps to the lowest level, 25, shown by brightness_1_36.
		assertEquals(25, brightness());
	}

	@Test
	public void bluetoothIsSwitchedOffWhenOnAndLeftAloneWithoutAnAdapter() {
		BluetoothAdapter.getDefaultAdapter().enable();
		assertEquals(R.drawable.bluetooh36, tap(R.id.imgbtnbluetooth));
		assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());

		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		// Once Bluetooth is reported unsupported, another tap still shows bluetooh36.
		assertEquals(R.drawable.bluetooh36, tap(R.id.imgbtnbluetooth));
	}

	@Test
	public void dataStaysAsItIsWhenThePhoneRefuses() {
		// no SIM: the phone cannot tell the data state
		assertEquals(R.drawable.data36, tap(R.id.imgbtnData));
		assertFalse(telephony.isDataEnabled());
	}

	@Test
	public void gpsAndAirplaneOpenTheirSettingsScreens() {
		tap(R.id.imgbtngps);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
		tap(R.id.imgbtnFlightmode);
		// getNextStartedActivity removes the intent it returns, so this check sees the airplane
		// intent and not the earlier location one.
		assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
	}
}
