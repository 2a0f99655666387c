// Stand-in for the ad service (Google Mobile Ads): it never serves an ad, so no event is ever sent.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
