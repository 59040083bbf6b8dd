/*
 * Static init flag shared across the SDK, plus a config shortcut that gives "" when the key is
 * unset.
 */
package com.sybevio.app.sdk.framework;

public class PoolSdkHelper {
	public static boolean hasInit = false;

	public static String getChannelParameter1() {
		return PoolSdkConfig.getConfigByKey("channelParameter1");
	}
}
