/*
 * Connects Chartboost interstitials to the native game. init stores the activity and starts the
 * SDK with the app id, the signature and a delegate; the activity forwards its lifecycle and back
 * key here. Interstitials use the "Default" location: refreshInterstitial caches one and
 * showInterstitial displays it, both on the UI thread. The delegate reports caching, load failure
 * and dismissal through the native callbacks.
 */
package com.vellevel.support.ad;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class CBAdapter{
	private static final String Tag = "CBAdManager";
	
	private static Chartboost cb;
	private static Activity scontext;
	private static final String appId = "YOUR_CHARTBOOST_APP_ID";
	private static final String signature = "YOUR_CHARTBOOST_APP_SIGNATURE";
	
	public static void init(Activity context){
		scontext = context;
		onCreate();
	}
	
	/**
	 * Only logs; its arguments are not used, because onCreate starts the session from the fixed
	 * fields.
	 */
	public static void startSession(String appId, String signature){
		Log.d(Tag, "startSession");
	}
	
	/**
	 * Runs onCreate on the UI thread when an activity has been stored.
	 */
	protected static void tryOnCreate() {
		if (scontext != null && appId != null && signature != null)
			scontext.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					onCreate();
				}
			});
	}
	
	public static void onStart(){
		Chartboost.onStart(scontext);
	}
	
	public static void onStop(){
		Chartboost.onStop(scontext);
	}
	
	public static void onDestroy(){
		Chartboost.onDestroy(scontext);
	}
	
	/**
	 * AppActivity skips its default back handling when this returns true.
	 */
	public static boolean onBackPressed(){		
		return Chartboost.onBackPressed();
	}
	
	public static void showInterstitial(){
		// The log shows whether an interstitial is already cached at the location, but the show is
		// requested either way.
		Log.d(Tag, "show interstitial: " + Chartboost.hasInterstitial("Default"));
		
		scontext.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Chartboost.showInterstitial("Default");				
			}
		});
		
	}
	
	public static boolean refreshInterstitial(){
		Log.d(Tag, "refresh interstitial");
		
		scontext.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Chartboost.cacheInterstitial("Default");				
			}
		});

		return true;
	}
	
	/**
	 * The delegate is set after the app id is registered and before Chartboost's own onCreate
	 * lifecycle call.
	 */
	public static void onCreate(){		 
		Chartboost.startWithAppId(scontext, appId, signature);
		Chartboost.setDelegate(new CBAdDelegate());
		Chartboost.onCreate(scontext);
	}	
	
	// Forwards Chartboost interstitial events to the native side
	static class CBAdDelegate extends ChartboostDelegate {

	    /**
	     * Returning true from this and the next two callbacks lets the SDK request ads, display
	     * them and request more-apps content at every location without extra checks.
	     */
	    @Override
	    public boolean shouldRequestInterstitial(String location) {
	    	return true;
	    }

	    @Override
	    public boolean shouldDisplayInterstitial(String location) {
	        return true;
	    }

	    @Override
	    public boolean shouldRequestMoreApps(String location) {
	    	return true;
	    }

	    @Override
	    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
	    	Log.d(Tag, "load intersitial failed: " + error.toString());
	    	interstitialLoadComplete(false);
	    }

	    @Override
	    public void didDismissInterstitial(String location) {
	    	Log.d(Tag, "dismisss intersitial: " + location);
	    	interstitialDismiss();
	    }

	    @Override
	    public void didCloseInterstitial(String location) {

	    }

	    @Override
	    public void didClickInterstitial(String location) {

	    }

	    @Override
	    public void didCacheInterstitial(String location) {
	    	Log.d(Tag, "load interstitial ok: " + location);
	    	interstitialLoadComplete(true);
	    }
		
	}
	
	protected static native void interstitialLoadComplete(boolean result);
	protected static native void interstitialDismiss();
}
