/*
 * Maps the game's own leaderboard keys to Play Games ids held in string resources. getId resolves
 * a known key through the given activity and returns any unmapped key unchanged, so callers may
 * also pass real ids directly.
 */
package com.vellevel.support;

import android.app.Activity;

import com.vellevel.pixelracer.R;

import java.util.HashMap;

public class GPGIds {
	
	private static final HashMap<String, Integer> LdIds = new HashMap<String, Integer>(){{
		//leaderboards
		put("pixelracer_one_run_distance",R.string.leaderboard_single_race_distance);
		put("pixelracer_single_run_dots",R.string.leaderboard_single_race_score);
		put("pixelracer_accum_distance",R.string.leaderboard_accumulated_distance);
	}};
	
	public static String getId(String myId, Activity activity){
		if (LdIds.containsKey(myId))
			return activity.getString(LdIds.get(myId));
		else return myId;
	}
	
}
