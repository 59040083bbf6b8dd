/*
 * Blocking form POST to the pool server, shared by the login check and order creation. Both call
 * it from their own worker threads and turn any exception it throws into their listener's failure
 * call. The body follows the map's iteration order, so the callers' LinkedHashMaps keep their
 * field order on the wire.
 */
package com.sybevio.app.sdk.framework;

import com.zaltaro.util.YouaiSdkUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

class PoolHttp {
	/**
	 * POSTs the params form-encoded to the pool server and returns its JSON answer. An answer
	 * whose code is not 0 throws with the server's msg.
	 */
	static JSONObject post(String url, Map<String, String> params)
			throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			// A null value goes out as an empty field, e.g. an unset oaid becomes "oaid=".
			String value = param.getValue() == null ? "" : param.getValue();
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(param.getKey()).append('=')
					.append(URLEncoder.encode(value, "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url)
				.openConnection();
		try {
			conn.setRequestMethod("POST");
			// Ten seconds per phase, so a worker waits at most about that long to connect and
			// again to read.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			JSONObject answer = new JSONObject(
					YouaiSdkUtil.inputStreamtoStr(conn.getInputStream()));
			// A reply without code counts as -1 and fails; a missing msg gives an empty message,
			// not null.
			if (answer.optInt("code", -1) != 0) {
				throw new IOException(answer.optString("msg"));
			}
			return answer;
		} finally {
			conn.disconnect();
		}
	}
}
