/*
 * Keeps one Play Games client for a PlayActivity. Sign-in starts with beginUserInitiatedSignIn,
 * and the client answers through onConnected or onConnectionFailed, which hand the outcome to the
 * activity's onSignInSucceeded or onSignInFailed. The first success sets connectOnStart, so later
 * activity starts connect again, while every activity stop disconnects.
 */
package com.vellevel.support;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Owns the Play Games client of a PlayActivity and tells the activity how sign-in went. Once the
 * user has signed in, the client connects again each time the activity starts.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	private static final String TAG = "GameHelper";

	private final PlayActivity activity;
	private final GoogleApiClient client;
	/**
	 * Nothing resets this to false, so after one success each later start reconnects, and a failed
	 * attempt leaves it as it was.
	 */
	private boolean connectOnStart = false;

	public GameHelper(PlayActivity activity) {
		this.activity = activity;
		client = new GoogleApiClient.Builder(activity).addApi(Games.API)
				.addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
	}

	public GoogleApiClient getApiClient() {
		return client;
	}

	public boolean isSignedIn() {
		return client.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		Log.d(TAG, "begin sign in");
		client.connect();
	}

	public void reconnectClient() {
		Log.d(TAG, "reconnect client");
		client.reconnect();
	}

	/**
	 * PlayActivity calls this after its own onStart, and onStop after its own onStop.
	 */
	void onStart() {
		if (connectOnStart)
			client.connect();
	}

	void onStop() {
		client.disconnect();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		Log.d(TAG, "signed in");
		connectOnStart = true;
		activity.onSignInSucceeded();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		Log.w(TAG, "sign in failed: " + result.getErrorCode());
		activity.onSignInFailed();
	}

}
