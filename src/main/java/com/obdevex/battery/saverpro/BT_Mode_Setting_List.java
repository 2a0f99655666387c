/*
 * Shows the battery-mode list screen, highlights whichever of three modes is saved under the
 * "mode" preference, and lets the user pick another mode through a sub-activity whose result is
 * saved back. Each mode row starts its activity for a result with a "Mode" extra. onActivityResult
 * matches that extra, plus intent flags equal to 1, to move the highlight and commit the new mode
 * number. The four tab rows replace this screen with another one. Interstitial ads are loaded on
 * every creation, and a second one only on the first online visit, tracked by the static
 * ConstantData.infocounter.
 */
package com.obdevex.battery.saverpro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obdevex.battery.saverpro.data.ConstantData;

public class BT_Mode_Setting_List extends Activity {
	/**
	 * The ll* tab rows (Battery, Charge, Mode, Details, Task Killer) switch screens, while the
	 * three mode rows open mode activities.
	 */
	private LinearLayout llSuper_Power_Saving_Mode,llSleep_Mode,llAdvanced_Customized_Mode,llMode,llBattery,llCharge,llbatttery_Details,llTask_Killer;
	
	private SharedPreferences preferences;
	private Editor editor;
	private ImageView imgpowersave,imgadvance,imgsleepmode,imgbtnBattery,imgbtnCharge,imgbtnbatttery_Details,imgbtnTask_Killer;
	private TextView txtsavingmode,txtsavingmodedata,txtcustomizedmode,txtsleepmode,txtcustomizedmodedata,txtsleepmodedata;
	/**
	 * Loaded by showinterstitial on every onCreate and shown as soon as it loads.
	 */
	InterstitialAd interstitial;
	private ConnectivityManager connMgr_mode_list;
	 /**
	  * Created only inside the online, first-visit branch of onCreate, so loadInterstitial and
	  * showInterstitial require that branch to have run first.
	  */
	 private InterstitialAd interstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.btry_mode_list);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		// Called after setAdUnitId because the ad SDK needs the unit id set before loadAd.
		showinterstitial();
		AdView mAdView = (AdView) findViewById(com.dornevel.batterysaverfree.R.id.adView);
		 AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		       .addTestDevice("YOUR_TEST_DEVICE_ID")
		       .build();
		mAdView.loadAd(adRequest);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();
		
		imgbtnBattery=(ImageView)findViewById(com.dornevel.batterysaverfree.R.id.imgbtnBattery);
		imgbtnCharge=(ImageView)findViewById(com.dornevel.batterysaverfree.R.id.imgbtnCharge);
		imgbtnbatttery_Details=(ImageView)findViewById(com.dornevel.batterysaverfree.R.id.imgbtnbatttery_Details);
		imgbtnTask_Killer=(ImageView)findViewById(com.dornevel.batterysaverfree.R.id.imgbtnTask_Killer);
		
		llBattery=(LinearLayout)findViewById(com.dornevel.batterysaverfree.R.id.llBattery);
		llCharge=(LinearLayout)findViewById(com.dornevel.batterysaverfree.R.id.llCharge);
		llMode=(LinearLayout)findViewById(com.dornevel.batterysaverfree.R.id.llMode);
		llbatttery_Details=(LinearLayout)findViewById(com.dornevel.batterysaverfree.R.id.llbatttery_Details);
		llTask_Killer=(LinearLayout)findViewById(com.dornevel.batterysaverfree.R.id.llTask_Killer);
		// Only the Mode tab gets the clicked background, marking it as the current screen among
		// the five tabs.
		llMode.setBackgroundResource(R.drawable.gradient_header_tab_click);
		llbatttery_Details.setBackgroundResource(R.drawable.gradient_header_tab);
		llCharge.setBackgroundResource(R.drawable.gradient_header_tab);
		llBattery.setBackgroundResource(R.drawable.gradient_header_tab);
		llTask_Killer.setBackgroundResource(R.drawable.gradient_header_tab);
		
		llSuper_Power_Saving_Mode=(LinearLayout)findViewById(com.dornevel.batterysaverfree.R.id.llSuper_Power_Saving_Mode);
		llSleep_Mode=(LinearLayout)findViewById(com.dornevel.batterysaverfree.R.id.llSleep_Mode);
		llAdvanced_Customized_Mode=(LinearLayout)findViewById(com.dornevel.batterysaverfree.R.id.llAdvanced_Customized_Mode);
		
		imgpowersave=(ImageView)findViewById(com.dornevel.batterysaverfree.R.id.imgpowersave);
		imgadvance=(ImageView)findViewById(com.dornevel.batterysaverfree.R.id.imgadvance);
		imgsleepmode=(ImageView)findViewById(com.dornevel.batterysaverfree.R.id.imgsleepmode);
		
		txtsavingmode=(TextView)findViewById(com.dornevel.batterysaverfree.R.id.txtsavingmode);
		txtsavingmodedata=(TextView)findViewById(com.dornevel.batterysaverfree.R.id.txtsavingmodedata);
		txtsleepmode=(TextView)findViewById(com.dornevel.batterysaverfree.R.id.txtsleepmode);
		txtsleepmodedata=(TextView)findViewById(com.dornevel.batterysaverfree.R.id.txtsleepmodedata);
		txtcustomizedmodedata=(TextView)findViewById(com.dornevel.batterysaverfree.R.id.txtcustomizedmodedata);
		txtcustomizedmode=(TextView)findViewById(com.dornevel.batterysaverfree.R.id.txtcustomizedmode);
		txtsavingmode.setTypeface(null, Typeface.BOLD);
		txtsleepmode.setTypeface(null, Typeface.BOLD);
		txtcustomizedmode.setTypeface(null, Typeface.BOLD);
		connMgr_mode_list = (ConnectivityManager)
	            getSystemService(Context.CONNECTIVITY_SERVICE);
		// The null check must come first because getActiveNetworkInfo returns null with no active
		// network. When offline, infocounter is not touched, so the next online visit still counts
		// as the first.
		if (connMgr_mode_list.getActiveNetworkInfo()!=null &&connMgr_mode_list.getActiveNetworkInfo().isAvailable() &&connMgr_mode_list.getActiveNetworkInfo().isConnected()) {
		Log.e("Constant_Data.infocounter", String.valueOf(ConstantData.infocounter));
		// the interstitial is only shown on the first visit while online
		if(ConstantData.infocounter == 0)
		{
			// Any exception while building or loading the ad is caught and dropped, so the counter
			// below still increments.
			try {
			 interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(ConstantData.Admob_INTERSTITIAL_UNIT_ID);
			AdRequest adRequest_int = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("YOUR_TEST_DEVICE_ID").build();
			interstitialAd.loadAd(adRequest_int);
			interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			Log.d(LOG_TAG, "onAdLoaded");
			if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			} else {
			Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
			}
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				String.format("onAdFailedToLoad (%s)",getErrorReason(errorCode));
			        }
						});
			}catch(Exception e)
			{
			
			}
			// Both branches increment, so any online visit after the first one skips this
			// interstitial for the rest of the process's life.
			ConstantData.infocounter++;
		}else
		{
			ConstantData.infocounter++;
		
		}
		}
		// Only values above 3 enlarge the text; for 3 or less the sizes from the layout are kept.
		// getDimension returns pixels, so setTextSize is told they are pixels.
		if(ConstantData.devicesize_flag>3)
		{
			txtsavingmode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textextralargesize));
			txtsleepmode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textextralargesize));
			txtcustomizedmode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textextralargesize));
	
			txtsavingmodedata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textlargesize));
			txtsleepmodedata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textlargesize));
			txtcustomizedmodedata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textlargesize));
		}
		// Defaults to 1 when nothing is saved yet, so a first run highlights the super power
		// saving row. Any value outside 1 to 3 leaves all three images as the layout sets them.
		int modeprefdata=preferences.getInt("mode", 1);
		
		if(modeprefdata==1)
		{
			imgpowersave.setBackgroundResource(R.drawable.timeout_10m_36);
			imgadvance.setBackgroundResource(R.drawable.timeout);
			imgsleepmode.setBackgroundResource(R.drawable.timeout);
		}
		if(modeprefdata==2)
		{
			imgpowersave.setBackgroundResource(R.drawable.timeout);
			imgadvance.setBackgroundResource(R.drawable.timeout);
			imgsleepmode.setBackgroundResource(R.drawable.timeout_10m_36);
		}
		if(modeprefdata==3)
		{
			imgpowersave.setBackgroundResource(R.drawable.timeout);
			imgadvance.setBackgroundResource(R.drawable.timeout_10m_36);
			imgsleepmode.setBackgroundResource(R.drawable.timeout);
		}
		
		llSuper_Power_Saving_Mode.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				Intent intntpowersaving = new Intent(BT_Mode_Setting_List.this, BT_Super_Power_Saving_Mode.class);
				intntpowersaving.putExtra("Mode","Super_Power_Saving_Mode");
				// All three mode rows use request code 0. onActivityResult tells the results apart
				// by the returned "Mode" extra, not by the request code.
				startActivityForResult(intntpowersaving, 0);
		}
	});
		llSleep_Mode.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intntsleppmode = new Intent(BT_Mode_Setting_List.this, BT_Sleep_Mode.class);
				intntsleppmode.putExtra("Mode","Sleep_Mode");
				startActivityForResult(intntsleppmode, 0);
		}
	});
		llAdvanced_Customized_Mode.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intntBT_Advance_Customized_Mode = new Intent(BT_Mode_Setting_List.this, BT_Advance_Customized_Mode.class);
				intntBT_Advance_Customized_Mode.putExtra("Mode","Advance_Customized_Mode");
				startActivityForResult(intntBT_Advance_Customized_Mode, 0);
		}
	});
		
		llBattery.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
		 	 // Each tab finishes this activity after starting its target.
		 	 // overridePendingTransition(0, 0) suppresses the transition animation so the tab
		 	 // switch appears instant.
		 	 Intent int_charge=new Intent(BT_Mode_Setting_List.this,MainActivity.class);
		 	 startActivity(int_charge);
		 	BT_Mode_Setting_List.this.finish();
		 	BT_Mode_Setting_List.this.overridePendingTransition(0, 0);
			}

			});
		
		llbatttery_Details.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
		 	 Intent int_charge=new Intent(BT_Mode_Setting_List.this,BT_Details.class);
		 	 startActivity(int_charge);
			 BT_Mode_Setting_List.this.finish();
		 	BT_Mode_Setting_List.this.overridePendingTransition(0, 0);
			}

			});
		
		llTask_Killer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
		 	 Intent int_charge=new Intent(BT_Mode_Setting_List.this,BT_Task_Killer.class);
		 	 startActivity(int_charge);
		 	BT_Mode_Setting_List.this.finish();
		 	BT_Mode_Setting_List.this.overridePendingTransition(0, 0);
			}

			});
		
		llCharge.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
		 	 Intent int_charge=new Intent(BT_Mode_Setting_List.this,BT_Charge.class);
		 	 startActivity(int_charge);
		 	BT_Mode_Setting_List.this.finish();
		 	 BT_Mode_Setting_List.this.overridePendingTransition(0, 0);
			}

			});
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	   super.onActivityResult(requestCode, resultCode, data);
	    // Expects the child to return an intent carrying the same "Mode" string it was started
	    // with. Intent flags of exactly 1 mean the mode was chosen.
	    if (resultCode == Activity.RESULT_OK) {
	    		String Mode=data.getStringExtra("Mode");
	    		Log.e("Mode",Mode+"");
	    		int flag=data.getFlags();
	    		Log.e("flag",flag+"");
	    		// Example: Mode "Sleep_Mode" with flags 1 moves the highlight to the sleep image
	    		// and stores mode 2, matching how onCreate maps 2 to that image. Flags other than
	    		// 1 change nothing.
	    		if(Mode.equalsIgnoreCase("Super_Power_Saving_Mode") && flag==1){
	    			imgpowersave.setBackgroundResource(R.drawable.timeout_10m_36);
	    			imgadvance.setBackgroundResource(R.drawable.timeout);
	    			imgsleepmode.setBackgroundResource(R.drawable.timeout);
	    			editor.putInt("mode",1);
	    			editor.putBoolean("modeflag", true);
					// commit writes synchronously, so the next onCreate reads the new mode.
					editor.commit();
	    		}
	    		if(Mode.equalsIgnoreCase("Sleep_Mode") && flag==1){
	    			imgsleepmode.setBackgroundResource(R.drawable.timeout_10m_36);
	    			imgpowersave.setBackgroundResource(R.drawable.timeout);
	    			imgadvance.setBackgroundResource(R.drawable.timeout);
	    			editor.putInt("mode",2);
	    			editor.putBoolean("modeflag", true);
					editor.commit();
	    		}
	    		if(Mode.equalsIgnoreCase("Advance_Customized_Mode") && flag==1){
	    			imgadvance.setBackgroundResource(R.drawable.timeout_10m_36);
	    			imgpowersave.setBackgroundResource(R.drawable.timeout);
	    			imgsleepmode.setBackgroundResource(R.drawable.timeout);
	    			editor.putInt("mode",3);
					editor.putBoolean("modeflag", true);
					editor.commit();
	    		}
	    }
	}


	@Override
	       protected void onDestroy()
		   {
		            // Garbage collection is requested before tearing down the view tree.
		            System.gc();
		            Runtime.getRuntime().gc();
		     
		      
		         super.onDestroy();
		       
		         try{
		            // Failures while unbinding the root layout are only logged, so teardown never
		            // throws out of onDestroy.
		            unbindDrawables(findViewById(com.dornevel.batterysaverfree.R.id.ll_bat_mode_list));
		           
		         }catch(Exception ex)
		         {
		        	 Log.e("ll_bat_mode_list scren Error in onDestroy",ex.toString());
		         }
		    }
	
	/**
	 * Walks the view tree depth first, clearing each background's callback so the drawable no
	 * longer refers back to its view. Children are visited before removeAllViews because the loop
	 * reads them with getChildAt.
	 */
	private void unbindDrawables(View view)
	    {
	        if (view.getBackground() != null)
	        {
	            view.getBackground().setCallback(null);
	        }
	        if (view instanceof ViewGroup)
	        {
	            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
	            {
	                unbindDrawables(((ViewGroup) view).getChildAt(i));
	            }
	            ((ViewGroup) view).removeAllViews();
	        }
	    }
	private static final String LOG_TAG = "InterstitialSample";

	/**
	 * Takes a View only to fit a click-handler signature; the view is not read.
	 */
	public void loadInterstitial(View unusedView) {
	 AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		       .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
		       .build();

	interstitialAd.loadAd(adRequest);
	}

	public void showInterstitial(View unusedView) {
	if (interstitialAd.isLoaded()) {
	interstitialAd.show();
	} else {
	Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
	}
	}
	/**
	 * Maps the four AdRequest error codes to short text; any other code yields an empty string.
	 */
	private String getErrorReason(int errorCode) {
	String errorReason = "";
	switch(errorCode) {
	case AdRequest.ERROR_CODE_INTERNAL_ERROR:
	errorReason = "Internal error";
	break;
	case AdRequest.ERROR_CODE_INVALID_REQUEST:
	errorReason = "Invalid request";
	break;
	case AdRequest.ERROR_CODE_NETWORK_ERROR:
	errorReason = "Network Error";
	break;
	case AdRequest.ERROR_CODE_NO_FILL:
	errorReason = "No fill";
	break;
	}
	return errorReason;
	}
	/**
	 * The listener is set before loadAd so the ad is shown as soon as it finishes loading. This
	 * request adds no test devices, unlike the banner request.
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
