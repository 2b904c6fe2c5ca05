/*
 * Robolectric tests that drive AdmobAdapter and CBAdapter against the stubbed ad SDKs and check,
 * through the NativeCalls shadows, which native callbacks arrive and in what order. Each test
 * starts a fresh AppActivity, makes a bridge call, then idles the main looper so that anything
 * posted there has run before it asserts on the recorded calls or on the banner views.
 */
package com.vellevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.vellevel.stayline.AppActivity;
import com.vellevel.support.ad.AdmobAdapter;
import com.vellevel.support.ad.CBAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * AdMob banners and interstitials, Chartboost interstitials, and back dismissing a shown one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.vellevel.support.ad",
		shadows = { NativeCalls.ShadowAdmobAdapter.class, NativeCalls.ShadowCBAdapter.class })
public class AdsTest {

	private AppActivity activity;

	@Before
	public void start() {
		// The recorded calls are static, so without this they would carry over from earlier tests.
		NativeCalls.calls.clear();
		// A new app process starts without a banner.
		AdmobAdapter.adView = null;
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bannerLoadsShowsAndHides() {
		AdmobAdapter.setBannerAdUnitId("ca-app-pub-banner");
		AdmobAdapter.refreshBanner();
		idle();
		// A successful banner load reports error code 0, while the empty unit id below reports 1.
		assertEquals(Arrays.asList("admob bannerLoadComplete true 0"), NativeCalls.calls);
		// The banner sits in its own LinearLayout, which is added directly to the activity's
		// content view.
		LinearLayout layout = (LinearLayout) AdmobAdapter.adView.getParent();
		assertSame(activity.findViewById(android.R.id.content), layout.getParent());

		AdmobAdapter.showBanner(1);
		idle();
		assertEquals(View.VISIBLE, AdmobAdapter.adView.getVisibility());
		// The mask keeps only the vertical part of the gravity, so any horizontal gravity does not
		// affect the check: position 1 gives top and 2 gives bottom.
		assertEquals(Gravity.TOP, layout.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
		AdmobAdapter.showBanner(2);
		idle();
		assertEquals(Gravity.BOTTOM, layout.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
		AdmobAdapter.hideBanner();
		idle();
		// Hiding keeps the banner in its layout as INVISIBLE rather than GONE.
		assertEquals(View.INVISIBLE, AdmobAdapter.adView.getVisibility());
	}

	@Test
	public void bannerWithoutUnitIdFails() {
		AdmobAdapter.setBannerAdUnitId("");
		AdmobAdapter.refreshBanner();
		idle();
		// The stub AdRequest fails an empty unit id with error code 1, its invalid-request code.
		assertEquals(Arrays.asList("admob bannerLoadComplete false 1"), NativeCalls.calls);
	}

	@Test
	public void admobInterstitialLoadsShowsAndCloses() {
		AdmobAdapter.setInterstitialAdUnitId("ca-app-pub-interstitial");
		AdmobAdapter.refreshInterstitial();
		idle();
		AdmobAdapter.showInterstitial();
		idle();
		// The stub interstitial closes as soon as it is shown, so the dismiss callback comes
		// straight after the load.
		assertEquals(Arrays.asList("admob interstitialLoadComplete true", "admob interstitialDismiss"),
				NativeCalls.calls);
	}

	@Test
	public void chartboostInterstitialCachesShowsAndIsDismissed() {
		CBAdapter.refreshInterstitial();
		idle();
		CBAdapter.showInterstitial();
		idle();
		activity.onBackPressed();
		// The shown Chartboost ad takes the back press and is dismissed, so the activity does not
		// finish.
		assertFalse(activity.isFinishing());
		assertEquals(Arrays.asList("cb interstitialLoadComplete true", "cb interstitialDismiss"),
				NativeCalls.calls);
	}

	@Test
	public void chartboostWithNothingCachedFails() {
		CBAdapter.showInterstitial();
		idle();
		// Showing with nothing cached reports a failed load, not a dismiss.
		assertEquals(Arrays.asList("cb interstitialLoadComplete false"), NativeCalls.calls);
	}

}
