package com.vellevel.support;

import android.content.Context;

/**
 * Holds the context that the analytics calls of the native side run in. AppActivity sets it.
 */
public class AnalyticXBridge {

	public static Context sessionContext;

}
