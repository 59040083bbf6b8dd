/*
 * getOaid both returns the device id and stores it in oaid. PoolLoginChecker sends whatever was
 * stored last, or an empty field before the first call.
 */
package com.sybevio.app.sdk.framework;

import android.content.Context;
import android.provider.Settings;

public class PoolUtils {
	static String oaid;

	// Android's ANDROID_ID stands in for the vendor OAID service. The id is kept for the login
	// check.
	public static String getOaid(Context context) {
		oaid = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		return oaid;
	}
}
