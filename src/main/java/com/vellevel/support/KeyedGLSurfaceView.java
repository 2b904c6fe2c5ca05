package com.vellevel.support;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The game's GL view, which AppActivity puts in its content.
 */
public class KeyedGLSurfaceView extends Cocos2dxGLSurfaceView {

	public KeyedGLSurfaceView(Context context) {
		super(context);
	}

}
