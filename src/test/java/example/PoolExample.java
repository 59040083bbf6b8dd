/*
 * Runs a game's use of the channel end to end. It starts the pool server, registers itself as
 * every listener, then runs init, login, pay, resume, two role reports and logout in order. Each
 * callback is printed to stdout alongside all log lines. It asserts nothing, so a run passes
 * unless something throws, and its worth is the printed sequence. Asynchronous steps are waited
 * for by polling, each round sleeping and then idling the main looper.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sybevio.app.sdk.PoolProxyChannel;
import com.sybevio.app.sdk.framework.PoolLoginInfo;
import com.sybevio.app.sdk.framework.PoolLoginListener;
import com.sybevio.app.sdk.framework.PoolLogoutListener;
import com.sybevio.app.sdk.framework.PoolPayInfo;
import com.sybevio.app.sdk.framework.PoolPayListener;
import com.sybevio.app.sdk.framework.PoolRoleInfo;
import com.sybevio.app.sdk.framework.PoolSDKCallBackListener;
import com.sybevio.app.sdk.framework.PoolSdkConfig;
import com.zaltaro.sdk.YouaiSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import poolserver.PoolServer;

// Plays the game's part under Robolectric: mvn -B test -Dtest=PoolExample
@RunWith(RobolectricTestRunner.class)
public class PoolExample implements PoolSDKCallBackListener, PoolLoginListener,
		PoolPayListener, PoolLogoutListener {
	/**
	 * Counts login answers of either kind, so waitForAnswer can see the login check finish.
	 */
	private int answers;

	@Test
	public void play() throws Exception {
		// Sends all Android log lines to stdout, so SDK logs appear between the game's own prints.
		ShadowLog.stream = System.out;
		// Started first so the login check and order requests have a server at the configured
		// serverUrl.
		PoolServer.start(PoolSdkConfig.getConfigByKey("serverUrl"));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The shared instance, as a game uses it; the tests build fresh channels instead.
		PoolProxyChannel channel = PoolProxyChannel.getInstance();
		channel.setCallBackListener(this);
		channel.setLoginListener(this);
		channel.setPayListener(this);
		channel.setLogoutListener(this);
		// Params before onCreate, which passes them to YouaiSDK.init.
		channel.getChannelParams();
		channel.onCreate(activity);

		// The account the YouaiSDK login signs in, with its birthday sent in the login intent.
		YouaiSDK.setAccount("player1001", "19950512");
		channel.login(activity, "game-custom");
		// Returns once onLoginSuccess or onLoginFailed has run, or after about 5 s.
		waitForAnswer();

		PoolPayInfo payInfo = new PoolPayInfo();
		payInfo.setAmount("6");
		payInfo.setExchange("10");
		payInfo.setProductName("60 diamonds");
		payInfo.setServerID("1");
		payInfo.setServerName("server 1");
		payInfo.setRoleName("hero");
		payInfo.setCustom("order-custom");
		channel.pay(activity, payInfo);
		// The order's answer leads to YouaiSDK.pay, which the stand-in logs.
		for (int i = 0; i < 200
				&& ShadowLog.getLogsForTag("YouaiSDK").size() < 2; i++) {
			idle();
		}
		// In the tests the first resume after a pay reports paySuccess to the game.
		channel.onResume(activity);

		PoolRoleInfo role = new PoolRoleInfo();
		role.setRoleID("r1");
		role.setRoleName("hero");
		role.setRoleLevel("30");
		role.setDiamond("60");
		role.setServerID("1");
		role.setVipLevel("0");
		role.setCallType("1");
		channel.submitRoleData(activity, role);
		// Same role object with only callType changed, 1 then 3.
		role.setCallType("3");
		channel.submitRoleData(activity, role);
		// Logout answers at once in the tests, so nothing waits after it.
		channel.logout(activity);
	}

	private void waitForAnswer() throws InterruptedException {
		int before = answers;
		// 200 rounds of 25 ms, about 5 s, then it returns without failing.
		for (int i = 0; i < 200 && answers == before; i++) {
			idle();
		}
	}

	/**
	 * Sleeps 25 ms so worker threads can progress, then runs what they posted to the main looper.
	 */
	private static void idle() throws InterruptedException {
		Thread.sleep(25);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Override
	public void poolSdkCallBack(int code, String msg) {
		// The "game:" prefix tells callback prints apart from SDK log lines on stdout.
		System.out.println("game: poolSdkCallBack " + code + " " + msg);
	}

	@Override
	public void onLoginSuccess(PoolLoginInfo info) {
		answers++;
		System.out.println("game: onLoginSuccess openId=" + info.getOpenId()
				+ " token=" + info.getToken() + " custom=" + info.getCustom());
	}

	@Override
	public void onLoginFailed(String msg) {
		answers++;
		System.out.println("game: onLoginFailed " + msg);
	}

	@Override
	public void onPaySuccess(String msg) {
		System.out.println("game: onPaySuccess " + msg);
	}

	@Override
	public void onPayFailed(String custom, String msg) {
		System.out.println("game: onPayFailed " + custom + " " + msg);
	}

	@Override
	public void onLogoutSuccess() {
		System.out.println("game: onLogoutSuccess");
	}
}
