package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Play Games. No server is asked: submitted scores and unlocked achievements are
 * kept here, and the leaderboard screens are named by their intents.
 */
public class Games {

	public static final Object API = new Object();

	static void check(GoogleApiClient client, String id) {
		if (!client.isConnected())
			throw new IllegalStateException("GoogleApiClient is not connected");
		if (id != null && id.isEmpty())
			throw new IllegalArgumentException("empty id");
	}

	public static class Leaderboards {
		/** The best score submitted to each leaderboard id. */
		public static final Map<String, Long> bestScores = new HashMap<String, Long>();

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			check(client, leaderboardId);
			bestScores.merge(leaderboardId, score, Math::max);
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			check(client, leaderboardId);
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
					.putExtra("leaderboardId", leaderboardId);
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			check(client, null);
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
		}
	}

	public static class Achievements {
		public static final Set<String> unlocked = new HashSet<String>();

		public static void unlock(GoogleApiClient client, String achievementId) {
			check(client, achievementId);
			unlocked.add(achievementId);
		}
	}

}
