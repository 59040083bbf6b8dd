/*
 * Stand-in for the Youai channel SDK (sign-in and billing), which no registry serves. It signs in
 * the account that its caller sets and takes no payment.
 */
package com.zaltaro.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.UUID;

public class YouaiSDK {
	public static final int LOGIN_ACTION_CODE = 1;
	public static final int EXIT_ACTION_CODE = 2;
	public static final int INIT_SUCCESS_CODE = 3;
	private static final String TAG = "YouaiSDK";

	private static YouaiSDKEventsListener eventsListener;
	private static String accountOpenId = "";
	private static String accountBirthday;
	private static final HashMap<String, Integer> loginCounts = new HashMap<String, Integer>();

	// The account that login signs in; an empty open id signs in nobody.
	public static void setAccount(String openId, String birthday) {
		accountOpenId = openId;
		accountBirthday = birthday;
	}

	public static void init(String appId, String appKey, String extra,
			Activity activity, String sdkType, YouaiSDKEventsListener listener) {
		Log.i(TAG, "init appId=" + appId + " appKey=" + appKey);
		eventsListener = listener;
		dispatch(INIT_SUCCESS_CODE, new Intent());
	}

	public static void login(int requestCode, YouaiSDKEventsListener listener,
			Activity activity) {
		eventsListener = listener;
		Intent intent = new Intent();
		intent.putExtra("open_id", accountOpenId);
		intent.putExtra("timestamp",
				String.valueOf(System.currentTimeMillis() / 1000));
		if (accountOpenId.isEmpty()) {
			intent.putExtra("login_count", "0");
		} else {
			Integer count = loginCounts.get(accountOpenId);
			count = count == null ? 1 : count + 1;
			loginCounts.put(accountOpenId, count);
			intent.putExtra("login_count", String.valueOf(count));
			intent.putExtra("token", UUID.randomUUID().toString());
			if (accountBirthday != null) {
				intent.putExtra("birthday", accountBirthday);
			}
		}
		dispatch(LOGIN_ACTION_CODE, intent);
	}

	// Answers unpaid: the call is only logged, and no payment is confirmed.
	public static void pay(int requestCode, String serverId, String serverName,
			String roleName, int amount, String tradeNo,
			YouaiSDKEventsListener listener, Activity activity) {
		Log.i(TAG, "pay serverId=" + serverId + " serverName=" + serverName
				+ " role=" + roleName + " amount=" + amount + " tradeNo="
				+ tradeNo);
	}

	// Hands an event to the listener of the last init or login, as the SDK does.
	public static void dispatch(int code, Intent intent) {
		eventsListener.onEventDispatch(code, intent);
	}
}
