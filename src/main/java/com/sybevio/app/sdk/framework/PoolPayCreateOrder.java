/*
 * Creates a payment order on the pool server and hands its ids back. createOrder copies the user
 * id and payment fields into a form map on the calling thread. It then posts them to the given url
 * through PoolHttp on a new thread and reads queryId, productId and currency from the reply. The
 * listener runs on the activity's UI thread, with the order or the failure message.
 */
package com.sybevio.app.sdk.framework;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class PoolPayCreateOrder {
	private PoolPayInfo payInfo;
	private String userId;
	private String url;

	public PoolPayCreateOrder(PoolPayInfo payInfo, String userId, String url) {
		this.payInfo = payInfo;
		this.userId = userId;
		this.url = url;
	}

	// 到服务器下单，结果通过 activity 在UI线程回调
	public void createOrder(final Activity activity,
			final PoolPayOrderListener listener) {
		final Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("userId", userId);
		params.put("amount", payInfo.getAmount());
		params.put("exchange", payInfo.getExchange());
		params.put("productName", payInfo.getProductName());
		params.put("serverID", payInfo.getServerID());
		params.put("roleName", payInfo.getRoleName());
		params.put("custom", payInfo.getCustom());
		new Thread(new Runnable() {
			@Override
			public void run() {
				PoolPayOrderInfo orderInfo = new PoolPayOrderInfo();
				String error = null;
				try {
					JSONObject answer = PoolHttp.post(url, params);
					// getString throws on a missing field, so a code-0 reply lacking any of the
					// three still ends in onCreateOrderFailed.
					orderInfo.setQueryId(answer.getString("queryId"));
					orderInfo.setProductId(answer.getString("productId"));
					orderInfo.setCurrency(answer.getString("currency"));
				} catch (Exception e) {
					error = e.getMessage();
				}
				final String failMsg = error;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (failMsg == null) {
							listener.onCreateOrderSuccess(orderInfo);
						} else {
							listener.onCreateOrderFailed(failMsg);
						}
					}
				});
			}
		}).start();
	}
}
