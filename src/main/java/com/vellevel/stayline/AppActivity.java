/*
 * Android entry activity for the game. It publishes itself through the static activity field, then
 * hands itself to the ad adapters, the analytics bridge and the platform utilities, which each
 * keep it as their context. It forwards its lifecycle and back-key events to CBAdapter and
 * supplies the GL surface that the engine renders into.
 */
package com.vellevel.stayline;

import android.os.Bundle;

import com.vellevel.support.AnalyticXBridge;
import com.vellevel.support.KeyedGLSurfaceView;
import com.vellevel.support.PlatformUtils;
import com.vellevel.support.PlayActivity;
import com.vellevel.support.ad.AdmobAdapter;
import com.vellevel.support.ad.CBAdapter;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends PlayActivity {

	/**
	 * Read by other classes, such as GPGameCenter, to reach the game helper and start activities;
	 * it is null until onCreate runs.
	 */
	public static AppActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so that code reached from the parent's setup can already find
		// this activity.
		activity = this;
		super.onCreate(savedInstanceState);

		CBAdapter.init(this);
		AdmobAdapter.init(this);

		AnalyticXBridge.sessionContext = this;
		PlatformUtils.init(this);
	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glview = new KeyedGLSurfaceView(this);
		// Asks for an RGB 5-6-5 colour buffer with no alpha, a 16-bit depth buffer and an 8-bit
		// stencil buffer.
		glview.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glview;
	}

	@Override
	protected void onStart() {
		super.onStart();
		CBAdapter.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		CBAdapter.onStop();
	}

	@Override
	protected void onDestroy() {
		CBAdapter.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (!CBAdapter.onBackPressed())
			super.onBackPressed();
	}

}
