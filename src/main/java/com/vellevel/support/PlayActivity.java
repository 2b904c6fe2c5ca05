package com.vellevel.support;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * A cocos2d-x activity signed in to Play Games through its GameHelper, which tells it how
 * sign-in went.
 */
public abstract class PlayActivity extends Cocos2dxActivity {

	private GameHelper gameHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameHelper = new GameHelper(this);
	}

	public GameHelper getGameHelper() {
		return gameHelper;
	}

	@Override
	protected void onStart() {
		super.onStart();
		gameHelper.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		gameHelper.onStop();
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();

}
