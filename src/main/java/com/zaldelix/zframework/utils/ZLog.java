/*
 * Passes info messages straight to Android's Log.i, unchanged.
 */
package com.zaldelix.zframework.utils;

import android.util.Log;

public class ZLog {
	public static void i(String tag, String message) {
		Log.i(tag, message);
	}
}
