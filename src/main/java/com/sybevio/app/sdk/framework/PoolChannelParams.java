/*
 * Mutable holder for a channel's appId and appKey; PoolProxy keeps one, and createLoginInfo copies
 * its appId.
 */
package com.sybevio.app.sdk.framework;

public class PoolChannelParams {
	private String appId;
	private String appKey;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
}
