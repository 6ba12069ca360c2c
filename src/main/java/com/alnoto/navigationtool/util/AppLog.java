/*
 * Sends debug-level messages to Logcat under the caller's tag.
 */
package com.alnoto.navigationtool.util;

import android.util.Log;

public class AppLog {

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}
}
