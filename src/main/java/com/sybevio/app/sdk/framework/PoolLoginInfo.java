/*
 * Login data passed from the channel to the game. createLoginInfo sets appId, and the channel
 * fills the signed-in fields. PoolLoginChecker sends all five to the server, and the same object
 * reaches onLoginSuccess. Every field is a string, timestamp included.
 */
package com.sybevio.app.sdk.framework;

public class PoolLoginInfo {
	private String appId;
	private String openId;
	private String token;
	private String timestamp;
	private String custom;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getCustom() {
		return custom;
	}

	public void setCustom(String custom) {
		this.custom = custom;
	}
}
