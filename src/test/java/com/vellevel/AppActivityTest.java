/*
 * Robolectric tests that start AppActivity through create, start and resume and check what it
 * wires up: the game view, Chartboost's credentials and delegate, and the context fields of the
 * static bridges. Other tests drive the lifecycle and the back press, and the static PlatformUtils
 * helpers that act through that context: opening a URL, screen density, ids, copying an image to
 * the gallery and sharing text.
 */
package com.vellevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.chartboost.sdk.Chartboost;
import com.vellevel.stayline.AppActivity;
import com.vellevel.support.AnalyticXBridge;
import com.vellevel.support.KeyedGLSurfaceView;
import com.vellevel.support.PlatformUtils;
import com.vellevel.support.ad.AdmobAdapter;
import com.vellevel.support.ad.CBAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

/**
 * The start, the lifecycle and back press, and PlatformUtils.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private ActivityController<AppActivity> controller;
	private AppActivity activity;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
	}

	@Test
	public void startsTheGame() {
		assertSame(activity, AppActivity.activity);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof KeyedGLSurfaceView);
		// The activity passes these exact strings to Chartboost.startWithAppId, and the stub only
		// records them.
		assertEquals("YOUR_CHARTBOOST_APP_ID", Chartboost.appId);
		assertEquals("YOUR_CHARTBOOST_APP_SIGNATURE", Chartboost.appSignature);
		// The delegate is a nested class of CBAdapter, so it is compared by class name rather than
		// by type.
		assertEquals(CBAdapter.class.getName() + "$CBAdDelegate", Chartboost.delegate.getClass().getName());
		assertSame(activity, AdmobAdapter.scontext);
		assertSame(activity, AnalyticXBridge.sessionContext);
		assertSame(activity, PlatformUtils.context);
		assertNotNull(activity.getGameHelper().getApiClient());
	}

	@Test
	public void lifecycleReachesChartboost() {
		// setup has already started the activity, so onStart is the last lifecycle call that
		// Chartboost saw.
		assertEquals("onStart", Chartboost.lifecycle);
		controller.pause().stop();
		assertEquals("onStop", Chartboost.lifecycle);
		controller.destroy();
		assertEquals("onDestroy", Chartboost.lifecycle);
	}

	@Test
	public void backWithNoInterstitialShownFinishes() {
		activity.onBackPressed();
		// With no interstitial shown, nothing takes the back press and the activity finishes as
		// usual.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void opensURL() {
		PlatformUtils.openURL("https://example.com/game");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/game", intent.getDataString());
	}

	@Test
	public void pixelsPerCentimetre() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		dm.xdpi = 320;
		dm.ydpi = 330;
		// The expected 128 fits the mean of the two densities, 325 dpi, divided by 2.54
		// centimetres per inch (about 127.95) and rounded. Either density alone would give about
		// 126 or 130.
		assertEquals(128, PlatformUtils.devicePPCM());
	}

	@Test
	public void newIdEachCall() {
		String id = PlatformUtils.uuid();
		// Parsing and printing again returns the same string only if it was already in the
		// canonical lower-case, hyphenated form.
		assertEquals(id, UUID.fromString(id).toString());
		// Two calls must differ, so no id is cached between calls.
		assertNotEquals(id, PlatformUtils.uuid());
	}

	@Test
	public void addsImageToGalleryOrLogsMissingFile() throws Exception {
		// Runs AsyncTasks inline, so the copy and the scan broadcast are done by the time
		// addImageToGallery returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		File image = new File(activity.getCacheDir(), "shot.png");
		Files.write(image.toPath(), new byte[] { 1, 2, 3 });
		PlatformUtils.addImageToGallery(image.getPath());
		// The copy keeps the file name and goes to the shared Pictures folder, checked here by its
		// size of three bytes.
		File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shot.png");
		assertEquals(3, copy.length());
		Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		// The media scanner is pointed at the copy, not at the original in the cache folder.
		assertEquals(copy.getPath(), scan.getData().getPath());

		PlatformUtils.addImageToGallery(new File(activity.getCacheDir(), "none.png").getPath());
		// Index 2 means the successful copy before it logged exactly two messages under this tag,
		// so this failure is the third.
		assertEquals("copy image to external dir failed", ShadowLog.getLogsForTag("platformutils").get(2).msg);
	}

	@Test
	public void sharesText() {
		// With null as the third argument the shared intent carries text only, typed text/plain.
		PlatformUtils.share("Pixel", "I raced 42 m", null);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Pixel", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The subject also serves as the title.
		assertEquals("Pixel", send.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("I raced 42 m", send.getStringExtra(Intent.EXTRA_TEXT));
	}

}
