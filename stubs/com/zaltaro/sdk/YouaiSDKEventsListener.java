/*
 * Stand-in for the Youai channel SDK's event listener (see YouaiSDK).
 */
package com.zaltaro.sdk;

import android.content.Intent;

public interface YouaiSDKEventsListener {
	void onEventDispatch(int code, Intent intent);
}
