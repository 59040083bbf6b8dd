/*
 * Stand-in for the Youai channel SDK's manager. It keeps the polling listener; as the stand-in
 * takes no payment, only a test's own call confirms one.
 */
package com.zaltaro.sdk;

import android.app.Activity;

public class YouYuSdkManager {
	private static PayConfirmPolling.PayConfirmPollingListener pollingListener;

	public static void setPollingListener(
			PayConfirmPolling.PayConfirmPollingListener listener) {
		pollingListener = listener;
	}

	// The SDK polls for the payment here; the stand-in has none to poll for.
	public static void onResume(Activity activity) {
	}

	public static void confirmPayment(String msg) {
		pollingListener.paySuccess(msg);
	}
}
