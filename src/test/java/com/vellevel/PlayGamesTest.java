/*
 * Robolectric tests of GPGameCenter's static Play Games calls against the stubbed client and Games
 * classes. The stubbed client signs in only when AccountManager holds a Google account, and the
 * stubbed Games keeps scores and unlocked achievements in static collections. The tests read
 * sign-in steps from the GameHelper log tag and results from those collections.
 */
package com.vellevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import com.google.android.gms.games.Games;
import com.vellevel.stayline.AppActivity;
import com.vellevel.support.GPGameCenter;
import com.vellevel.support.GameHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Play Games sign-in, scores, achievements and leaderboard screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

	private AppActivity activity;
	private GameHelper helper;

	@Before
	public void start() {
		// Best scores are kept in a static map that outlives each test, so it is emptied first.
		Games.Leaderboards.bestScores.clear();
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		helper = activity.getGameHelper();
	}

	private void signIn() {
		// The stub client signs in the first account of type com.google, so adding one is what
		// lets connect succeed.
		shadowOf(AccountManager.get(activity)).addAccount(new Account("player@example.com", "com.google"));
		GPGameCenter.signInPlay();
	}

	@Test
	public void signsInOnce() {
		signIn();
		assertTrue(helper.isSignedIn());
		// Entry 0 is begin sign in and entry 1 is the success.
		assertEquals("signed in", ShadowLog.getLogsForTag("GameHelper").get(1).msg);
		GPGameCenter.signInPlay();
		// A second signInPlay while connected adds no log entry, so no new sign-in is started.
		assertEquals(2, ShadowLog.getLogsForTag("GameHelper").size());
	}

	@Test
	public void noAccountFailsSignIn() {
		GPGameCenter.signInPlay();
		assertFalse(helper.isSignedIn());
		// Error code 4 is SIGN_IN_REQUIRED, which the stub client reports when the device has no
		// Google account.
		assertEquals("sign in failed: 4", ShadowLog.getLogsForTag("GameHelper").get(1).msg);
	}

	@Test
	public void submitsScoreToMappedOrRawId() {
		signIn();
		GPGameCenter.submitScore("pixelracer_one_run_distance", 120);
		GPGameCenter.submitScore("pixelracer_single_run_dots", 7);
		GPGameCenter.submitScore("pixelracer_accum_distance", 3000);
		GPGameCenter.submitScore("CgkIrawId", 5);
		// The three known names map to fixed leaderboard ids, and any other name is passed through
		// unchanged as the id.
		assertEquals(120L, (long) Games.Leaderboards.bestScores.get("CgkI0000000001EAIQAQ"));
		assertEquals(7L, (long) Games.Leaderboards.bestScores.get("CgkI0000000001EAIQAg"));
		assertEquals(3000L, (long) Games.Leaderboards.bestScores.get("CgkI0000000001EAIQAw"));
		assertEquals(5L, (long) Games.Leaderboards.bestScores.get("CgkIrawId"));
	}

	@Test
	public void scoreNotSentWhenSignedOutAndFailureReconnects() {
		GPGameCenter.submitScore("pixelracer_one_run_distance", 120);
		// While signed out, no score reaches the leaderboards.
		assertTrue(Games.Leaderboards.bestScores.isEmpty());

		signIn();
		GPGameCenter.submitScore("", 1);
		// The empty id makes the stubbed Games throw. GPGameCenter logs the failure and
		// reconnects, and log entries 0 and 1 come from the earlier sign-in.
		assertEquals("error while submit score", ShadowLog.getLogsForTag("gamecenter").get(0).msg);
		assertEquals("reconnect client", ShadowLog.getLogsForTag("GameHelper").get(2).msg);
		// The reconnect succeeds again because the account is still on the device.
		assertTrue(helper.isSignedIn());
	}

	@Test
	public void unlocksAchievement() {
		signIn();
		GPGameCenter.unlockAchievement("CgkIachievement");
		assertTrue(Games.Achievements.unlocked.contains("CgkIachievement"));
	}

	@Test
	public void showsLeaderboards() {
		signIn();
		GPGameCenter.showLeaderboard("pixelracer_accum_distance");
		IntentForResult one = shadowOf(activity).getNextStartedActivityForResult();
		// Both leaderboard screens are started for result with this same request code.
		assertEquals(839572, one.requestCode);
		assertEquals("CgkI0000000001EAIQAw", one.intent.getStringExtra("leaderboardId"));

		GPGameCenter.showAllLeaderBoard();
		IntentForResult all = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(839572, all.requestCode);
		// The all-leaderboards intent carries no leaderboard id.
		assertNull(all.intent.getStringExtra("leaderboardId"));
	}

}
