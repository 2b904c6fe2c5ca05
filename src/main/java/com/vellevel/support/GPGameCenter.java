/*
 * Wraps Google Play Games leaderboards and achievements for the game, using the game helper of the
 * static AppActivity.activity, so that field must be set before any call. Each method checks
 * sign-in first and does nothing when signed out. Keys are translated through GPGIds. On any
 * exception the method logs it and asks the helper to reconnect its client instead of rethrowing.
 */
package com.vellevel.support;

import android.util.Log;

import com.google.android.gms.games.Games;
import com.vellevel.stayline.AppActivity;

public class GPGameCenter {

	/**
	 * Request code passed with both leaderboard intents; the single-board and all-boards screens
	 * share this value.
	 */
	private static final int REQUEST_LEADERBOARD = 839572;

	private static final String TAG = "gamecenter";

	public static void signInPlay() {
		GameHelper gameHelper = AppActivity.activity.getGameHelper();
		// Sign-in starts only when the user is not already signed in, so repeated calls while
		// signed in do nothing.
		if (!gameHelper.isSignedIn())
			gameHelper.beginUserInitiatedSignIn();
	}

	public static void submitScore(String leaderboard, int score) {
		GameHelper gameHelper = AppActivity.activity.getGameHelper();
		try {

			if (gameHelper.isSignedIn()) {

				// The key goes through GPGIds first; for example "pixelracer_accum_distance"
				// becomes the accumulated-distance leaderboard id from resources.
				Games.Leaderboards.submitScore(gameHelper.getApiClient(),
						GPGIds.getId(leaderboard, AppActivity.activity),
						score);

			}
		} catch (Exception e) {
			Log.e(TAG, "error while submit score", e);
			gameHelper.reconnectClient();
		}
	}

	public static void unlockAchievement(String achievement) {

		GameHelper gameHelper = AppActivity.activity.getGameHelper();
		try {
			if (gameHelper.isSignedIn()) {

				Games.Achievements.unlock(gameHelper.getApiClient(),
						GPGIds.getId(achievement, AppActivity.activity));
			}
		} catch (Exception e) {
			Log.e(TAG, "error while unlock achievement", e);
			gameHelper.reconnectClient();
		}

	}

	public static void showLeaderboard(String leaderboard) {
		GameHelper gameHelper = AppActivity.activity.getGameHelper();
		try {
			if (gameHelper.isSignedIn()) {

				AppActivity.activity
						.startActivityForResult(
								Games.Leaderboards.getLeaderboardIntent(
										gameHelper.getApiClient(),
										GPGIds.getId(leaderboard,
												AppActivity.activity)),
								REQUEST_LEADERBOARD);
			}
		} catch (Exception e) {
			Log.e(TAG, "error while open leader board", e);
			gameHelper.reconnectClient();
		}
	}

	public static void showAllLeaderBoard() {
		GameHelper gameHelper = AppActivity.activity.getGameHelper();
		try {
			if (gameHelper.isSignedIn()) {

				AppActivity.activity
						.startActivityForResult(
								Games.Leaderboards
										.getAllLeaderboardsIntent(gameHelper
												.getApiClient()),
								REQUEST_LEADERBOARD);
			}
		} catch (Exception e) {
			Log.e(TAG, "error while open leader board", e);
			gameHelper.reconnectClient();
		}
	}

}
