/*
 * Places the battery widget and the toggles widget on Robolectric's home screen. Each must show
 * the level as text, a fill bar whose width follows the level, and a bolt visible only while
 * charging or full, and must keep up with new battery broadcasts. A tap on the percent of either
 * widget must open MainActivity.
 */
package com.obdevex.battery.saverpro;

import static com.obdevex.battery.saverpro.Phone.battery;
import static com.obdevex.battery.saverpro.Phone.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import com.dornevel.batterysaverfree.R;
import com.obdevex.battery.saverpro.widget.MainWidget;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

	private void assertShows(int id, String percent, int barWidth, int bolt) {
		View view = widgets.getViewFor(id);
		assertEquals(percent, ((TextView) view.findViewById(R.id.txtbattery_text)).getText().toString());
		Bitmap bar = ((BitmapDrawable) ((ImageView) view.findViewById(R.id.imgfill)).getDrawable()).getBitmap();
		assertEquals(barWidth, bar.getWidth());
		// The bar's first pixel is the lblvideo color and fully opaque.
		assertEquals(app.getResources().getColor(R.color.lblvideo), bar.getPixel(0, 0));
		assertEquals(255, Color.alpha(bar.getPixel(0, 0)));
		assertEquals(bolt, view.findViewById(R.id.imgcharge_zigzag).getVisibility());
	}

	// the home screen tells a provider that its first widget is placed
	private void enable(int id) {
		// Sends ACTION_APPWIDGET_ENABLED straight to the widget's provider.
		widgets.getAppWidgetProviderFor(id).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
	}

	@Test
	public void batteryWidgetFollowsTheBatteryThroughItsService() {
		battery(45, 100, BatteryManager.BATTERY_STATUS_CHARGING);
		int id = widgets.createWidget(WidgetBatteryProvider.class, R.layout.widget_battery_layout);
		enable(id);
		// Builds widget_Battery_Service from the intent the enabled provider started and runs one
		// start command. After that, a new battery broadcast alone updates the widget.
		Robolectric.buildService(widget_Battery_Service.class, shadowOf(app).getNextStartedService()).create()
				.startCommand(0, 1);
		idle();
		// The expected bar widths are 43 at 45 % and 77 at 80 %.
		assertShows(id, "45%", 43, View.VISIBLE);

		battery(80, 100, BatteryManager.BATTERY_STATUS_DISCHARGING);
		assertShows(id, "80%", 77, View.INVISIBLE);
	}

	@Test
	public void togglesWidgetFollowsTheBattery() {
		battery(45, 100, BatteryManager.BATTERY_STATUS_FULL);
		int id = widgets.createWidget(MainWidget.class, R.layout.widget_wifi_options);
		// The toggles widget shows the level as soon as it is created, before it is enabled.
		assertShows(id, "45%", 43, View.VISIBLE);
		enable(id);

		battery(80, 100, BatteryManager.BATTERY_STATUS_DISCHARGING);
		assertShows(id, "80%", 77, View.INVISIBLE);
		// a home screen builds the widget again from all that it was sent
		widgets.reconstructWidgetViewAsIfPhoneWasRotated(id);
		assertShows(id, "80%", 77, View.INVISIBLE);
		assertTrue(widgets.getViewFor(id).findViewById(R.id.imgbtnwifi).hasOnClickListeners());
	}

	@Test
	public void aTapOnThePercentOpensMainActivity() {
		battery(45, 100, BatteryManager.BATTERY_STATUS_CHARGING);
		int[] ids = {widgets.createWidget(WidgetBatteryProvider.class, R.layout.widget_battery_layout),
				widgets.createWidget(MainWidget.class, R.layout.widget_wifi_options)};
		for (int id : ids) {
			widgets.getViewFor(id).findViewById(R.id.txtbattery_text).performClick();
			// Runs the queued work so the start that the click caused is recorded.
			idle();
			assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
