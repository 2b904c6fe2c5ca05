package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad listener: told when an ad loads, fails to load or is closed.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}

}
