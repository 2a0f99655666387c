/*
 * Feeds a ViewPager exactly two MyFragment pages, giving each one the page number position + 1 as
 * its "current_page" argument. Position 0 therefore builds the usage estimates and position 1
 * builds the status page.
 */
package com.obdevex.battery.saverpro.viewpagerdemo;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obdevex.battery.saverpro.BT_Details;
import com.obdevex.battery.saverpro.MainActivity;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    Activity mainActivity;
	final int PAGE_COUNT = 2;
 
	
 
	/**
	 * Both constructors only store the activity that every fragment built by getItem reads
	 * preferences and resources from.
	 */
	public MyFragmentPagerAdapter(FragmentManager fm, BT_Details betterySaverActivity) {
		super(fm);
		mainActivity=betterySaverActivity;
	}
    public MyFragmentPagerAdapter(FragmentManager fm, MainActivity betterySaverActivity) {
		super(fm);
		mainActivity=betterySaverActivity;
	}
	@Override
	public Fragment getItem(int position) {
		// Builds a fresh fragment on each call, bound to the stored activity, with its page number
		// set before the fragment is returned.
		MyFragment myFragment = new MyFragment(mainActivity);
		Bundle data = new Bundle();
		data.putInt("current_page", position + 1);
		myFragment.setArguments(data);
		return myFragment;
	}
 
	@Override
	public int getCount() {
		return PAGE_COUNT;
	}
    
}
