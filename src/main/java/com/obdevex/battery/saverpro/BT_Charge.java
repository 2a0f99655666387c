package com.obdevex.battery.saverpro;

import android.app.Activity;

/**
 * The Charge tab: a plain screen with its title.
 */
public class BT_Charge extends Activity {
}
