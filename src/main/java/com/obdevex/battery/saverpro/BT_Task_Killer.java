package com.obdevex.battery.saverpro;

import android.app.Activity;

/**
 * The Task killer tab: a plain screen with its title.
 */
public class BT_Task_Killer extends Activity {
}
