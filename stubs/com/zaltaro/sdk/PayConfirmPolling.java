/*
 * Stand-in for the Youai channel SDK's payment confirmation polling (see YouYuSdkManager).
 */
package com.zaltaro.sdk;

public class PayConfirmPolling {
	public interface PayConfirmPollingListener {
		void paySuccess(String msg);
	}
}
