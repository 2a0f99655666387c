package com.dornevel.batterysaverfree;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
