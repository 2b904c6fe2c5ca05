package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost SDK. No ad server is asked: a requested interstitial is cached at
 * once, and a shown one stays until the back press dismisses it.
 */
public class Chartboost {

	public static String appId;
	public static String appSignature;
	public static ChartboostDelegate delegate;
	/** The last lifecycle call that the app made. */
	public static String lifecycle;

	private static final Set<String> cached = new HashSet<String>();
	private static String shown;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Chartboost.appId = appId;
		Chartboost.appSignature = appSignature;
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		Chartboost.delegate = delegate;
	}

	public static void onCreate(Activity activity) {
		lifecycle = "onCreate";
	}

	public static void onStart(Activity activity) {
		lifecycle = "onStart";
	}

	public static void onStop(Activity activity) {
		lifecycle = "onStop";
	}

	public static void onDestroy(Activity activity) {
		lifecycle = "onDestroy";
	}

	public static void cacheInterstitial(String location) {
		if (delegate.shouldRequestInterstitial(location)) {
			cached.add(location);
			delegate.didCacheInterstitial(location);
		}
	}

	public static boolean hasInterstitial(String location) {
		return cached.contains(location);
	}

	public static void showInterstitial(String location) {
		if (!cached.contains(location))
			delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
		else if (delegate.shouldDisplayInterstitial(location)) {
			cached.remove(location);
			shown = location;
		}
	}

	/**
	 * Dismisses the shown interstitial and returns true, or returns false when none is shown.
	 */
	public static boolean onBackPressed() {
		if (shown == null)
			return false;
		String location = shown;
		shown = null;
		delegate.didDismissInterstitial(location);
		delegate.didCloseInterstitial(location);
		return true;
	}

}
