package com.chartboost.sdk.Model;

/**
 * Stand-in for Chartboost's errors: why an impression failed.
 */
public class CBError {

	public enum CBImpressionError {
		NO_AD_FOUND
	}

}
