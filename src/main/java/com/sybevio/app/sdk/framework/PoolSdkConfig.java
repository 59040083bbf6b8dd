/*
 * Looks up keys in the poolsdk.properties asset through YouaiSdkUtil, using the Context that init
 * last stored. Lookups rely on init having run, as PoolBaseApplication's onCreate does.
 */
package com.sybevio.app.sdk.framework;

import android.content.Context;

import com.zaltaro.util.YouaiSdkUtil;

public class PoolSdkConfig {
	private static final String CONFIG_FILE_NAME = "poolsdk.properties";
	private static Context context;

	public static void init(Context paramContext) {
		context = paramContext;
	}

	// A key missing from the file gives "".
	public static String getConfigByKey(String key) {
		String value = YouaiSdkUtil.getConfigValueByName(context, key,
				CONFIG_FILE_NAME);
		return value == null ? "" : value;
	}
}
