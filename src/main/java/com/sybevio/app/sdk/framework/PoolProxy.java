/*
 * Base for a channel adapter. The game registers its listeners through the setters, then drives
 * the lifecycle and role hooks, and subclasses answer through the protected listener fields.
 * createLoginInfo starts a PoolLoginInfo with the channel's appId, so it throws a
 * NullPointerException while sdkChannelParams is unset. createPayCreateOrderUrl gives just
 * "/createOrder" when serverUrl is missing from the config. The three lifecycle hooks do nothing
 * unless overridden.
 */
package com.sybevio.app.sdk.framework;

import android.app.Activity;

public abstract class PoolProxy {
	protected PoolChannelParams sdkChannelParams;
	protected String sdkUserId;
	protected PoolSDKCallBackListener callBackListener;
	protected PoolLoginListener loginListener;
	protected PoolPayListener payListenter;
	protected PoolLogoutListener logoutListener;

	public void setCallBackListener(PoolSDKCallBackListener listener) {
		callBackListener = listener;
	}

	public void setLoginListener(PoolLoginListener listener) {
		loginListener = listener;
	}

	public void setPayListener(PoolPayListener listener) {
		payListenter = listener;
	}

	public void setLogoutListener(PoolLogoutListener listener) {
		logoutListener = listener;
	}

	// Fills sdkChannelParams; the game calls it before the channel's onCreate.
	public abstract void getChannelParams();

	public abstract void submitRoleData(Activity paramActivity,
			PoolRoleInfo poolRoleInfo);

	public void onResume(Activity paramActivity) {
	}

	public void onPause(Activity paramActivity) {
	}

	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
	}

	protected PoolLoginInfo createLoginInfo() {
		PoolLoginInfo info = new PoolLoginInfo();
		info.setAppId(sdkChannelParams.getAppId());
		return info;
	}

	protected String createPayCreateOrderUrl() {
		return PoolSdkConfig.getConfigByKey("serverUrl") + "/createOrder";
	}
}
