package com.obdevex.battery.saverpro.wifihotspotutils;

// an enumeration of Wifi Access Point States
public enum WIFI_AP_STATE {
            /**
             * Declaration order sets each constant's ordinal, so reordering changes ordinal
             * values.
             */
            WIFI_AP_STATE_DISABLING, WIFI_AP_STATE_DISABLED, WIFI_AP_STATE_ENABLING,
            WIFI_AP_STATE_ENABLED, WIFI_AP_STATE_FAILED
}
