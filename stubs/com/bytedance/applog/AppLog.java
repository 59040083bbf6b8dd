/*
 * Stand-in for the ByteDance AppLog SDK (ad attribution), which no registry serves: each event goes
 * to the log under the tag "AppLog" with its values.
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppLog {
	static final String TAG = "AppLog";

	// Switches the SDK's own console output; the stand-in's event log stays on.
	public static void setEnableLog(boolean enable) {
	}

	public static void init(Context context, InitConfig config) {
		Log.i(TAG, "init appId=" + config.appId + " channel=" + config.channel);
	}

	public static void setUserUniqueID(String id) {
		Log.i(TAG, "setUserUniqueID " + id);
	}

	public static void onEventV3(String event, JSONObject params) {
		Log.i(TAG, event + " " + params);
	}
}
