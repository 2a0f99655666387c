/*
 * Reads the battery state once in onCreate into ConstantData.btInfo_Data and records the screen
 * size class, both before the pager is filled from createAdapter. Then it wires the settings icon
 * and the five-tab bar. The tab for the current screen is drawn selected and gets no listener: the
 * details tab for BT_Details, the battery tab for anything else. Each other tab starts its screen
 * through tabListener.
 */
package com.obdevex.battery.saverpro;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdevex.battery.saverpro.data.BT_Info_Data;
import com.obdevex.battery.saverpro.data.ConstantData;
import com.obdevex.battery.saverpro.viewpagerdemo.MyFragmentPagerAdapter;
import com.obdevex.battery.saverpro.widget.MainWidget;

/**
 * The launcher: the battery pager under the tab bar. BT_Details is the same screen with its own
 * tab marked.
 */
public class MainActivity extends FragmentActivity {
	private LinearLayout llBattery,llCharge,llMode,llbatttery_Details,llTask_Killer;
	private ImageView imgsettingicon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// With a null receiver, registerReceiver registers nothing and just returns the current
		// sticky battery intent, so this reading is not refreshed while the screen stays open.
		Intent batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// The level is scaled to a whole percentage by integer division, for example level 90 on
		// scale 200 gives 9000 / 200 = 45; a missing scale counts as 100 and other missing codes
		// as 0.
		ConstantData.btInfo_Data = new BT_Info_Data(
				batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
						/ batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 100),
				batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0),
				batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0),
				batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0),
				batteryIntent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY),
				batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, 0),
				batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0));
		ConstantData.devicesize_flag = new MainWidget().isTablet(this);

		ViewPager pager = (ViewPager) findViewById(com.dornevel.batterysaverfree.R.id.pager);
		pager.setAdapter(createAdapter());

		imgsettingicon=(ImageView)findViewById(com.dornevel.batterysaverfree.R.id.imgsettingicon);
		imgsettingicon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, BT_Setting.class));
			}
		});

		llBattery=(LinearLayout)findViewById(com.dornevel.batterysaverfree.R.id.llBattery);
		llCharge=(LinearLayout)findViewById(com.dornevel.batterysaverfree.R.id.llCharge);
		llMode=(LinearLayout)findViewById(com.dornevel.batterysaverfree.R.id.llMode);
		llbatttery_Details=(LinearLayout)findViewById(com.dornevel.batterysaverfree.R.id.llbatttery_Details);
		llTask_Killer=(LinearLayout)findViewById(com.dornevel.batterysaverfree.R.id.llTask_Killer);
		LinearLayout[] tabs = {llBattery, llCharge, llMode, llbatttery_Details, llTask_Killer};
		// BT_Details is a MainActivity, so this test decides which tab shows as current on the
		// shared layout.
		LinearLayout current = this instanceof BT_Details ? llbatttery_Details : llBattery;
		for (LinearLayout tab : tabs) {
			// The current tab keeps no listener, so tapping it does nothing.
			tab.setBackgroundResource(tab == current ? R.drawable.gradient_header_tab_click : R.drawable.gradient_header_tab);
			if (tab != current) {
				tab.setOnClickListener(tabListener);
			}
		}
	}

	/**
	 * Hook for the pager's adapter, overridden by BT_Details.
	 */
	protected MyFragmentPagerAdapter createAdapter() {
		return new MyFragmentPagerAdapter(getSupportFragmentManager(), this);
	}

	/**
	 * A field initializer runs at construction, before onCreate, so the listener already exists
	 * when onCreate attaches it even though it is declared further down.
	 */
	private final OnClickListener tabListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Any view not matched, which is llBattery, opens MainActivity.
			Class<?> screen = v == llCharge ? BT_Charge.class : v == llMode ? BT_Mode_Setting_List.class
					: v == llbatttery_Details ? BT_Details.class : v == llTask_Killer ? BT_Task_Killer.class
					: MainActivity.class;
			startActivity(new Intent(MainActivity.this, screen));
			// MainActivity is the root and stays beneath the tab screens; BT_Details gives way
			// as the mode list's tabs do.
			if (MainActivity.this instanceof BT_Details) {
				finish();
				// Zero resources turn off the closing animation of the finish just called.
				overridePendingTransition(0, 0);
			}
		}
	};
}
