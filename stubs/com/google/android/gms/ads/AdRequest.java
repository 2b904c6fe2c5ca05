package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request. No ad server is asked: a request for an ad unit id loads,
 * and one without an id fails as an invalid request.
 */
public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";
	public static final int ERROR_CODE_INVALID_REQUEST = 1;

	/**
	 * Reports the load to the listener and returns whether an ad was loaded.
	 */
	boolean load(String adUnitId, AdListener listener) {
		if (adUnitId == null || adUnitId.isEmpty()) {
			listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
			return false;
		}
		listener.onAdLoaded();
		return true;
	}

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}

}
