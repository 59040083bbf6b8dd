/*
 * Stand-in for the pool server, which can't be had here: it serves the login check and the order
 * creation on 127.0.0.1, at the port of the config's serverUrl, and logs each request under the
 * tag "PoolServer". The tests and the example start it.
 */
package poolserver;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PoolServer {
	private static HttpServer server;
	private static int orderCount;

	public static synchronized void start(String serverUrl) throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1",
				URI.create(serverUrl).getPort()), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				String body = new String(exchange.getRequestBody()
						.readAllBytes(), "UTF-8");
				Log.i("PoolServer", path + " " + body);
				byte[] answer;
				try {
					Map<String, String> params = parse(body);
					answer = (path.equals("/loginCheck") ? loginCheck(params)
							: createOrder(params)).toString().getBytes("UTF-8");
				} catch (JSONException e) {
					throw new IOException(e);
				}
				exchange.getResponseHeaders().set("Content-Type",
						"application/json");
				exchange.sendResponseHeaders(200, answer.length);
				OutputStream out = exchange.getResponseBody();
				out.write(answer);
				out.close();
			}
		});
		server.start();
	}

	private static JSONObject loginCheck(Map<String, String> params)
			throws JSONException {
		JSONObject answer = new JSONObject();
		if (isEmpty(params.get("openId")) || isEmpty(params.get("token"))) {
			return answer.put("code", 1).put("msg",
					"login refused: empty open id or token");
		}
		return answer.put("code", 0).put("msg", "ok");
	}

	private static synchronized JSONObject createOrder(
			Map<String, String> params) throws JSONException {
		JSONObject answer = new JSONObject();
		String amount = params.get("amount");
		if (isEmpty(params.get("userId"))) {
			return answer.put("code", 2).put("msg", "order refused: no user id");
		}
		if (amount == null || !amount.matches("[0-9]+")) {
			return answer.put("code", 3).put("msg",
					"order refused: amount is not a number");
		}
		orderCount++;
		return answer.put("code", 0)
				.put("queryId", "PO" + System.currentTimeMillis() + orderCount)
				.put("productId", "pool." + params.get("serverID") + "." + amount)
				.put("currency", "CNY");
	}

	private static Map<String, String> parse(String body) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(pair.substring(0, eq),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return params;
	}

	private static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
