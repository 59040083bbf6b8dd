/*
 * Checks a finished channel login with the pool server and reports to a PoolLoginListener.
 * startCheck reads every request field on the calling thread, including the oaid last stored by
 * PoolUtils.getOaid. It posts them through PoolHttp on a new thread, then posts the outcome to the
 * main looper, so the listener always runs on the main thread. On success the listener gets back
 * the same PoolLoginInfo that was passed in.
 */
package com.sybevio.app.sdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class PoolLoginChecker {
	private PoolLoginInfo loginInfo;
	private PoolLoginListener listener;

	public PoolLoginChecker(PoolLoginInfo info, PoolLoginListener listener) {
		this.loginInfo = info;
		this.listener = listener;
	}

	// 到服务器校验登录，结果在主线程回调
	public void startCheck() {
		// An unset serverUrl gives "" here, so the URL is just "/loginCheck" and the post fails
		// into onLoginFailed.
		final String url = PoolSdkConfig.getConfigByKey("serverUrl")
				+ "/loginCheck";
		final Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("appId", loginInfo.getAppId());
		params.put("openId", loginInfo.getOpenId());
		params.put("token", loginInfo.getToken());
		params.put("timestamp", loginInfo.getTimestamp());
		params.put("custom", loginInfo.getCustom());
		params.put("oaid", PoolUtils.oaid);
		new Thread(new Runnable() {
			@Override
			public void run() {
				String error = null;
				try {
					// Only whether the post throws matters; the returned JSON is ignored.
					PoolHttp.post(url, params);
				} catch (Exception e) {
					error = e.getMessage();
				}
				final String failMsg = error;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (failMsg == null) {
							listener.onLoginSuccess(loginInfo);
						} else {
							listener.onLoginFailed(failMsg);
						}
					}
				});
			}
		}).start();
	}
}
