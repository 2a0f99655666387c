/*
 * Settings screen with three on/off switches stored as booleans in the default SharedPreferences:
 * charging sound, battery status notification and start app on charging. On creation each key is
 * read, defaulting to true, and its image is set to the "on" or "off" drawable. Each row click
 * re-reads the stored value, writes its opposite with commit and swaps the image. The settings
 * icon closes the screen, and an interstitial ad is loaded and shown on every creation.
 */
package com.obdevex.battery.saverpro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BT_Setting extends Activity {
	private ImageView imgsettingicon,imgStart_App_on_Charging,imgBattery_Status_Notification,imgCharging_sound;
	private LinearLayout llBattery_Status_Notification,llStart_App_on_Charging,llCharging_sound;
	private SharedPreferences preferences;
	private Editor editor;
	/**
	 * Cached copies of the switch values. Click handlers refresh them from preferences before
	 * flipping.
	 */
	private boolean start_App_on_Chargingflag;
	private boolean battery_Status_Notificationflag,sound;
	
	   InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bt_setting);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		showinterstitial();
		AdView mAdView = (AdView) findViewById(com.dornevel.batterysaverfree.R.id.adView);
		 AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		       .addTestDevice("YOUR_TEST_DEVICE_ID")
		       .build();
		mAdView.loadAd(adRequest);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();
		// All three keys default to true, so before any change every switch shows the "on"
		// drawable.
		start_App_on_Chargingflag=preferences.getBoolean("Start_App_on_Charging", true);
		battery_Status_Notificationflag=preferences.getBoolean("Battery_Status_Notification", true);
		sound=preferences.getBoolean("sound", true);
		imgsettingicon=(ImageView)findViewById(com.dornevel.batterysaverfree.R.id.imgsettingicon);
		TextView txtinfoname=(TextView)findViewById(com.dornevel.batterysaverfree.R.id.txtinfoname);
		txtinfoname.setText(getString(com.dornevel.batterysaverfree.R.string.Setting));
		imgsettingicon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Finishing returns to whichever activity started this one.
				BT_Setting.this.finish();
			}
		});
		
		llBattery_Status_Notification=(LinearLayout)findViewById(com.dornevel.batterysaverfree.R.id.llBattery_Status_Notification);
		llStart_App_on_Charging=(LinearLayout)findViewById(com.dornevel.batterysaverfree.R.id.llStart_App_on_Charging);
		llCharging_sound=(LinearLayout)findViewById(com.dornevel.batterysaverfree.R.id.llCharging_sound);
		imgStart_App_on_Charging=(ImageView)findViewById(com.dornevel.batterysaverfree.R.id.imgStart_App_on_Charging);
		imgBattery_Status_Notification=(ImageView)findViewById(com.dornevel.batterysaverfree.R.id.imgBattery_Status_Notification);
		imgCharging_sound=(ImageView)findViewById(com.dornevel.batterysaverfree.R.id.imgCharging_sound);
		if(sound){
			imgCharging_sound.setImageResource(R.drawable.timeout_10m_36);
		}
		else{
			imgCharging_sound.setImageResource(R.drawable.timeout);
		
		}
		if(start_App_on_Chargingflag){
			imgStart_App_on_Charging.setImageResource(R.drawable.timeout_10m_36);
		}
		else{
			imgStart_App_on_Charging.setImageResource(R.drawable.timeout);
		
		}
		if(battery_Status_Notificationflag){
			imgBattery_Status_Notification.setImageResource(R.drawable.timeout_10m_36);
		}
		else{
			imgBattery_Status_Notification.setImageResource(R.drawable.timeout);
		
		}
		llCharging_sound.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reading the stored value instead of trusting the field makes each click flip
				// what is actually saved. Example: stored true becomes false, with the timeout
				// image; a second click restores true.
				sound=preferences.getBoolean("sound", true);
				if(sound)
				{
					imgCharging_sound.setImageResource(R.drawable.timeout);
					editor.putBoolean("sound", false);
					editor.commit();
				}else{
					editor.putBoolean("sound", true);
					editor.commit();
					imgCharging_sound.setImageResource(R.drawable.timeout_10m_36);
				}
			}
		});
		llBattery_Status_Notification.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			 // Same read-flip-commit pattern as the sound switch, for the notification key.
			 battery_Status_Notificationflag=preferences.getBoolean("Battery_Status_Notification", true);
				if(battery_Status_Notificationflag){
					imgBattery_Status_Notification.setImageResource(R.drawable.timeout);
					editor.putBoolean("Battery_Status_Notification", false);
					editor.commit();
				}
				else{
					editor.putBoolean("Battery_Status_Notification", true);
					editor.commit();
					imgBattery_Status_Notification.setImageResource(R.drawable.timeout_10m_36);
				}
		}
	});
		llStart_App_on_Charging.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			// Same pattern for the start-on-charging key; the image is changed before the write
			// when turning off and after it when turning on.
			start_App_on_Chargingflag=preferences.getBoolean("Start_App_on_Charging", true);
			if(start_App_on_Chargingflag)
			{
				imgStart_App_on_Charging.setImageResource(R.drawable.timeout);
				editor.putBoolean("Start_App_on_Charging", false);
				editor.commit();
			}else{
				editor.putBoolean("Start_App_on_Charging", true);
				editor.commit();
				imgStart_App_on_Charging.setImageResource(R.drawable.timeout_10m_36);
			}
		}
	});
	}
	/**
	 * Sets the listener before loadAd so the ad shows once loaded; onCreate calls this after
	 * setAdUnitId, which loading requires.
	 */
	public void showinterstitial()
	{
	// Prepare an Interstitial Ad Listener
	interstitial.setAdListener(new AdListener() {
	@Override
	public void onAdLoaded() {
	interstitial.show();
	}
	});

	// Call load Ad with the AdRequest
	AdRequest adRequestt = new AdRequest.Builder().build();



	interstitial.loadAd(adRequestt);

	}
}
