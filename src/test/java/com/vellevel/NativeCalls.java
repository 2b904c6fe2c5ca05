/*
 * Robolectric shadows that replace the static callbacks of AdmobAdapter and CBAdapter. In any test
 * configured with them, each callback is recorded as one string in a single shared list, in the
 * order the calls arrive, instead of running the adapters' own versions.
 */
package com.vellevel;

import com.vellevel.support.ad.AdmobAdapter;
import com.vellevel.support.ad.CBAdapter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the native side's part: receives the ad bridges' native callbacks, in order.
 */
public class NativeCalls {

	/**
	 * All tests share this list, so each test has to clear it first, as AdsTest does.
	 */
	public static final List<String> calls = new ArrayList<String>();

	@Implements(AdmobAdapter.class)
	public static class ShadowAdmobAdapter {
		@Implementation
		protected static void interstitialLoadComplete(boolean result) {
			calls.add("admob interstitialLoadComplete " + result);
		}

		@Implementation
		protected static void bannerLoadComplete(boolean result, int errorcode) {
			// Result and error code are joined with spaces, as in admob bannerLoadComplete false
			// 1.
			calls.add("admob bannerLoadComplete " + result + " " + errorcode);
		}

		@Implementation
		protected static void interstitialDismiss() {
			calls.add("admob interstitialDismiss");
		}
	}

	@Implements(CBAdapter.class)
	public static class ShadowCBAdapter {
		@Implementation
		protected static void interstitialLoadComplete(boolean result) {
			calls.add("cb interstitialLoadComplete " + result);
		}

		@Implementation
		protected static void interstitialDismiss() {
			calls.add("cb interstitialDismiss");
		}
	}

}
