/*
 * Stand-in for the Youai channel SDK's Sentry error report: the report goes to the log.
 */
package com.zaltaro.sdk;

import android.util.Log;

public class SentryReport {
	public static void reportErrorRequestToSentry(String sdkName, String game,
			String channel, String step, String msg) {
		Log.e("SentryReport", sdkName + " " + game + " " + channel + " "
				+ step + ": " + msg);
	}
}
