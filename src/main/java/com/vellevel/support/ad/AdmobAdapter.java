/*
 * Drives AdMob banner and interstitial ads for the native game code, which sets the ad unit ids,
 * asks for loads and shows, and gets results back through the three native callbacks. All state is
 * static: the activity from init, the banner view with its full-screen container, and the current
 * interstitial. View work is posted to the UI thread. The banner is built lazily on the first
 * refreshBanner, so refreshBanner must come before showBanner for anything to appear.
 */
package com.vellevel.support.ad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobAdapter{
	/**
	 * Device id added to every request so that this device receives test ads; emulators are added
	 * the same way.
	 */
	private static final String TestDevice = "B70458538A91887E71F2CDDBF7A1D0B7";
	
	public static Activity scontext;	
	protected static final String Tag = "AdmobAdManager";

	private static String bannerAdUnitId;
	private static String interstitialAdUnitId;
	
	/**
	 * Full-screen container created by initBanner; its gravity decides whether the banner sits at
	 * the top or the bottom.
	 */
	private static LinearLayout layout;
	
	private static InterstitialAd interstitial = null;
	
	public static void init(Activity context){
		scontext = context;
	}
	
	public static void setBannerAdUnitId(String id){
		bannerAdUnitId = id;
	}

	public static AdView adView;
	
	public static void setInterstitialAdUnitId(String id){
		interstitialAdUnitId = id;
	}
	
	/**
	 * loc 1 puts the banner at the top and any other value puts it at the bottom. Nothing happens
	 * while adView is null, that is, before the first refreshBanner has built the banner on the UI
	 * thread.
	 */
	public static void showBanner(int loc) {
		Log.d(Tag, "show banner");
		
		if (adView != null){
			scontext.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (adView == null)
						initBanner();

					if (loc == 1)
						layout.setGravity(Gravity.TOP);
					else
						layout.setGravity(Gravity.BOTTOM);

					Log.d(Tag, "actually show banner");
					adView.setVisibility(View.VISIBLE);
				}
			});

		}

	}

	public static void hideBanner() {
		Log.d(Tag, "hide banner");

		scontext.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Log.d(Tag, "actually hide banner");
				adView.setVisibility(View.INVISIBLE);
			}
		});

	}

	/**
	 * Builds the banner on first use, then requests a new ad. The result arrives later through
	 * bannerLoadComplete; the true return value means only that the request was posted.
	 */
	public static boolean refreshBanner() {
		Log.d(Tag, "Admob refresh banner.");
		scontext.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (adView == null)
					initBanner();
				
				AdRequest req = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice(TestDevice)
						.build(); 	
				
				adView.loadAd(req);
				
			}
		});
		return true;
	}
	
	/**
	 * Each call replaces the current interstitial with a new object bound to the interstitial unit
	 * id, so showInterstitial shows the one created most recently. The listener reports load
	 * success or failure, and the close, to native code.
	 */
	public static boolean refreshInterstitial(){
		Log.d(Tag, "Actively refresh Intersitial");
		interstitial = new InterstitialAd(scontext);
		interstitial.setAdUnitId(interstitialAdUnitId);
		
		interstitial.setAdListener(new AdListener() {
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				Log.d(Tag, "Load Interstitial failed " + errorCode);
				interstitialLoadComplete(false);
			}
			
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				Log.d(Tag, "Load Interstitial ok");
				interstitialLoadComplete(true);
			}
			
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				Log.d(Tag, "Interstitial closed");
				interstitialDismiss();
			}
		});
		
		scontext.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice(TestDevice)
						.build();
		
				// The load runs on the UI thread, while the object and its listener are set up on
				// the calling thread.
				interstitial.loadAd(adRequest);
				Log.d(Tag, "Start Load Interstitial");
				
			}
		});		
		
		return true;
	}
	
	public static void showInterstitial(){
		Log.d(Tag, "try show Interstitial");
		scontext.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				interstitial.show();
				Log.d(Tag, "Interstitial really showed");
			}
		});		
	}

	/**
	 * Lays a match-parent LinearLayout over the activity's content with the smart-size banner
	 * inside it, hidden until showBanner. Its listener reports each load to native code, passing
	 * error code 0 on success.
	 */
	private static void initBanner(){
		if (adView == null){
			LinearLayout l = new LinearLayout(scontext);
			l.setGravity(Gravity.BOTTOM);
			ViewGroup.LayoutParams adParams = new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.MATCH_PARENT);
			scontext.addContentView(l, adParams);	
			layout = l;
			
			adView = new AdView(scontext);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setVisibility(View.INVISIBLE);
			adView.setAdListener(new AdListener() {

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					Log.d(Tag, String.format("banner load failed %d", errorCode));
					
					bannerLoadComplete(false, errorCode);
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					Log.d(Tag, "banner load ok");
					
					bannerLoadComplete(true, 0);
				}
			});
							
			adView.setAdUnitId(bannerAdUnitId);
		
			l.addView(adView);

			Log.d(Tag, "init banner");
		}
		
	}
	
	/**
	 * Implemented in native code and called from the AdMob listeners to hand load results and
	 * dismissal back to the game.
	 */
	public static native void interstitialLoadComplete(boolean result);
	public static native void bannerLoadComplete(boolean result,int errorcode);
	public static native void interstitialDismiss();
		
}
