package com.obdevex.battery.saverpro;

import com.obdevex.battery.saverpro.viewpagerdemo.MyFragmentPagerAdapter;

/**
 * The Battery details tab: MainActivity's screen with this tab marked.
 */
public class BT_Details extends MainActivity {
	/**
	 * Builds the same pager as MainActivity; the tab marking comes from the instanceof checks.
	 */
	@Override
	protected MyFragmentPagerAdapter createAdapter() {
		return new MyFragmentPagerAdapter(getSupportFragmentManager(), this);
	}
}
