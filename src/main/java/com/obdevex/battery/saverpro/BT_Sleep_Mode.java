/*
 * Reuses the parent mode screen unchanged, Apply returning its "Mode" extra.
 */
package com.obdevex.battery.saverpro;

public class BT_Sleep_Mode extends BT_Super_Power_Saving_Mode {
}
