/*
 * Robolectric tests that drive a PoolProxyChannel the way a game does and check it by its side
 * effects. Those effects are the listener calls it makes back into this class, recorded in order
 * in calls, and the log lines read through ShadowLog under tags such as AppLog, YouaiSDK,
 * SentryReport and PoolServer. setUp starts the server at the configured serverUrl and runs the
 * channel's init. Login and pay answer from worker threads, so loginAs and pay poll with
 * waitUntil, idling the main looper between checks.
 */
package com.sybevio.app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.sybevio.app.sdk.application.PoolSDKApplication;
import com.sybevio.app.sdk.framework.PoolLoginInfo;
import com.sybevio.app.sdk.framework.PoolLoginListener;
import com.sybevio.app.sdk.framework.PoolLogoutListener;
import com.sybevio.app.sdk.framework.PoolPayInfo;
import com.sybevio.app.sdk.framework.PoolPayListener;
import com.sybevio.app.sdk.framework.PoolRoleInfo;
import com.sybevio.app.sdk.framework.PoolSDKCallBackListener;
import com.sybevio.app.sdk.framework.PoolSdkConfig;
import com.sybevio.app.sdk.framework.PoolSdkHelper;
import com.zaltaro.sdk.YouYuSdkManager;
import com.zaltaro.sdk.YouaiSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import poolserver.PoolServer;

/**
 * Implements every listener itself, so each callback appends one line to calls, e.g. "loginFailed
 * " plus the message.
 */
@RunWith(RobolectricTestRunner.class)
public class PoolProxyChannelTest implements PoolSDKCallBackListener,
		PoolLoginListener, PoolPayListener, PoolLogoutListener {
	/**
	 * Callbacks in arrival order; index 0 is the init callback from setUp, so the first answer to
	 * a test's own action is at index 1.
	 */
	private final List<String> calls = new ArrayList<String>();
	private PoolLoginInfo loginInfo;
	private Activity activity;
	private PoolProxyChannel channel;

	@Before
	public void setUp() throws Exception {
		// Started before the channel so the login check and order posts have a server at the same
		// serverUrl the SDK reads from config.
		PoolServer.start(PoolSdkConfig.getConfigByKey("serverUrl"));
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A new channel each test, as the game sets it up through getInstance.
		channel = new PoolProxyChannel();
		channel.setCallBackListener(this);
		channel.setLoginListener(this);
		channel.setPayListener(this);
		channel.setLogoutListener(this);
		// Called before onCreate on purpose: onCreate passes these params to YouaiSDK.init, whose
		// log channelParamsFromConfigReachYouaiInit checks.
		channel.getChannelParams();
		// hasInit is static and would otherwise keep an earlier test's true, hiding whether this
		// onCreate sets it.
		PoolSdkHelper.hasInit = false;
		channel.onCreate(activity);
	}

	@Test
	public void startKeepsContextForConfigAndOaidForLoginCheck() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof PoolSDKApplication);
		Settings.Secure.putString(activity.getContentResolver(),
				Settings.Secure.ANDROID_ID, "a1b2c3d4");
		// The test expects this second onCreate to pick up the new ANDROID_ID, since the following
		// login check must carry oaid=a1b2c3d4.
		RuntimeEnvironment.getApplication().onCreate();
		loginAs("start1", null);
		assertTrue(last("PoolServer").contains("oaid=a1b2c3d4"));
		assertTrue(last("PoolServer").contains("appId=10086"));
	}

	@Test
	public void configReadsAssetAndGivesEmptyForMissingKey() {
		assertEquals("164520", PoolSdkConfig.getConfigByKey("jrtt_appid"));
		// PoolSdkConfig turns a null from YouaiSdkUtil into "", so callers never see null.
		assertEquals("", PoolSdkConfig.getConfigByKey("noSuchKey"));
		// channelParameter1= is empty in the shipped config.
		assertEquals("", PoolSdkHelper.getChannelParameter1());
	}

	@Test
	public void channelParamsFromConfigReachYouaiInit() {
		// setUp's onCreate makes the only YouaiSDK call so far, so its init line is the last one
		// under that tag.
		assertEquals("init appId=10086 appKey=a7c3e9f1b2d4", last("YouaiSDK"));
	}

	@Test
	public void initStartsAppLogWithDefaultChannelAndCallsBack() {
		// The test expects AppLog to get the jrtt_appid value checked above and the channel name
		// "channel", while channelParameter1 is empty.
		assertEquals("init appId=164520 channel=channel", last("AppLog"));
		assertTrue(PoolSdkHelper.hasInit);
		// Init must yield exactly one callback and nothing more before a login.
		assertEquals("[callback 11 初始化成功]", calls.toString());
	}

	@Test
	public void firstLoginRegistersAndChecksAtServer() {
		loginAs("first1", null);
		assertEquals("loginSuccess", calls.get(1));
		assertEquals("first1", loginInfo.getOpenId());
		assertEquals("custom1", loginInfo.getCustom());
		// Both come from the YouaiSDK login intent: a random UUID token and the current time in
		// epoch seconds.
		assertFalse(loginInfo.getToken().isEmpty());
		assertFalse(loginInfo.getTimestamp().isEmpty());
		// YouaiSDK gives login_count 1 on an open id's first login and 2 on its next, and the next
		// test expects no second register event.
		assertEquals(1, count("AppLog", "register method=haibao success=true"));
		// With no birthday in the intent the test expects "0". A given birthday comes back as is,
		// and a login that never got checked gives null.
		assertEquals("0", channel.verifyRealName(activity));
		assertFalse(channel.hasRealNameVerifyView());
	}

	@Test
	public void secondLoginDoesNotRegisterAndKeepsBirthday() {
		// Same open id twice, so YouaiSDK's per-id count goes 1 then 2. Each test uses its own id
		// because those counts live in a static map.
		loginAs("second1", "19900101");
		loginAs("second1", "19900101");
		assertEquals("[callback 11 初始化成功, loginSuccess, loginSuccess]",
				calls.toString());
		assertEquals(1, count("AppLog", "register"));
		assertEquals("19900101", channel.verifyRealName(activity));
	}

	@Test
	public void refusedLoginFailsAndReportsToSentry() {
		// An empty open id gets login_count 0 and no token. The test expects this refusal message
		// in onLoginFailed and a SentryReport line naming Login_Check.
		loginAs("", null);
		assertEquals("loginFailed login refused: empty open id or token",
				calls.get(1));
		assertTrue(last("SentryReport").contains("Login_Check"));
	}

	@Test
	public void nonNumericLoginCountStartsNoCheck() {
		Intent intent = new Intent();
		intent.putExtra("open_id", "bad1");
		intent.putExtra("login_count", "x");
		// dispatch goes straight to the listener from the last init, here the channel set up
		// above; no wait follows, as the test expects the channel to stop before setUserUniqueID.
		YouaiSDK.dispatch(YouaiSDK.LOGIN_ACTION_CODE, intent);
		assertEquals(0, count("AppLog", "setUserUniqueID"));
		assertNull(channel.verifyRealName(activity));
	}

	@Test
	public void payAfterLoginPaysAmountTimesExchangeAndSucceedsOnResume() {
		loginAs("pay1", null);
		// Waits until a callback arrives or YouaiSDK logs a new pay call.
		pay("6");
		String youaiPay = last("YouaiSDK");
		// Amount 6 times exchange 10 gives 60 for the SDK pay; the order id is expected to start
		// with PO.
		assertTrue(youaiPay, youaiPay.contains("amount=60 tradeNo=PO"));
		// tradeNo ends the pay log line, so everything after "tradeNo=" is the whole order id.
		String tradeNo = youaiPay.substring(youaiPay.indexOf("tradeNo=") + 8);
		// submit_payment reports the unmultiplied amount 6 with that same order id.
		assertEquals("submit_payment {\"amount\":6,\"orderId\":\"" + tradeNo
				+ "\"}", last("AppLog"));
		// The test expects the first resume after a pay to report paySuccess and the second to add
		// nothing.
		channel.onResume(activity);
		channel.onResume(activity);
		assertEquals("[callback 11 初始化成功, loginSuccess, paySuccess 支付成功]",
				calls.toString());
	}

	@Test
	public void payBeforeLoginFailsAndReportsToSentry() {
		pay("6");
		// No login, so no user id. The failure carries the payment's custom "c9" first, and a
		// SentryReport line names Create_Order.
		assertEquals("payFailed c9 order refused: no user id", calls.get(1));
		assertTrue(last("SentryReport").contains("Create_Order"));
	}

	@Test
	public void payConfirmationGivesOnePurchaseEachEntry() {
		loginAs("confirm1", null);
		pay("99");
		// Calls the polling listener the channel registered, as if the SDK confirmed a payment
		// with two entries.
		YouYuSdkManager.confirmPayment(
				"{\"model_list\":[{\"game_amount\":\"995\"},{\"game_amount\":\"60\"}]}");
		// One purchase per entry, both with the last pay's name and id. The expected amounts 99
		// and 6 match game_amount 995 and 60 divided by 10 with the fraction dropped.
		String purchase = "purchase type=pay name=月卡 id=pool.7.99 num=1 channel=null"
				+ " currency=CNY success=true amount=";
		assertEquals(1, count("AppLog", purchase + "99"));
		assertEquals(purchase + "6", last("AppLog"));
	}

	@Test
	public void roleDataSendsEventsByCallType() {
		channel.submitRoleData(activity, role("1", "29"));
		channel.submitRoleData(activity, role("2", "29"));
		channel.submitRoleData(activity, role("3", "29"));
		channel.submitRoleData(activity, role("3", "30"));
		assertEquals(1, count("AppLog", "EnterGame"));
		assertEquals(2, count("AppLog", "RoleUpgrade"));
		// AppLog logs an event as its name, a space and the JSON, so " {" counts only events named
		// RoleUpToTargetLevel, not lines merely containing it.
		assertEquals(1, count("AppLog", "RoleUpToTargetLevel {"));
		// The level goes out as the JSON number 30, not the string "30".
		assertTrue(last("AppLog").contains("\"RoleLevel\":30"));
	}

	@Test
	public void logoutNotifiesGame() {
		// No wait follows, so logout is expected to answer the game synchronously.
		channel.logout(activity);
		assertEquals("logout", calls.get(1));
		assertTrue(channel.hasLogout());
		assertFalse(channel.hasChannelCenter(activity));
	}

	/**
	 * Sets the account the YouaiSDK login signs in, then waits for one more callback; a null
	 * birthday leaves it out of the login intent.
	 */
	private void loginAs(String openId, String birthday) {
		int before = calls.size();
		YouaiSDK.setAccount(openId, birthday);
		channel.login(activity, "custom1");
		waitUntil(() -> calls.size() > before);
	}

	private void pay(String amount) {
		PoolPayInfo info = new PoolPayInfo();
		info.setAmount(amount);
		info.setExchange("10");
		info.setProductName("月卡");
		info.setServerID("7");
		info.setServerName("s7");
		info.setRoleName("hero");
		info.setCustom("c9");
		int before = calls.size();
		int paysBefore = count("YouaiSDK", "pay ");
		channel.pay(activity, info);
		// Either outcome ends the wait: a failure callback, or the SDK pay call that follows a
		// created order, which gives no callback of its own.
		waitUntil(() -> calls.size() > before
				|| count("YouaiSDK", "pay ") > paysBefore);
	}

	/**
	 * Polls up to 200 times at 25 ms, about 5 s, and returns quietly on timeout, so a missing
	 * callback shows up in the next assertion.
	 */
	private static void waitUntil(BooleanSupplier done) {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			// Runs callbacks that worker threads posted to the main looper; Robolectric's paused
			// looper runs them only when idled.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Fixed ids and counts, so only call type and level differ between submissions.
	 */
	private static PoolRoleInfo role(String callType, String level) {
		PoolRoleInfo role = new PoolRoleInfo();
		role.setCallType(callType);
		role.setRoleLevel(level);
		role.setDiamond("100");
		role.setServerID("7");
		role.setVipLevel("0");
		role.setRoleID("r1");
		return role;
	}

	private static String last(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Throws when nothing has been logged under the tag yet.
		return logs.get(logs.size() - 1).msg;
	}

	/**
	 * Counts messages containing the text anywhere, so "register" also matches longer register
	 * lines.
	 */
	private static int count(String tag, String part) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			n += item.msg.contains(part) ? 1 : 0;
		}
		return n;
	}

	@Override
	public void poolSdkCallBack(int code, String msg) {
		calls.add("callback " + code + " " + msg);
	}

	@Override
	public void onLoginSuccess(PoolLoginInfo info) {
		loginInfo = info;
		calls.add("loginSuccess");
	}

	@Override
	public void onLoginFailed(String msg) {
		calls.add("loginFailed " + msg);
	}

	@Override
	public void onPaySuccess(String msg) {
		calls.add("paySuccess " + msg);
	}

	@Override
	public void onPayFailed(String custom, String msg) {
		calls.add("payFailed " + custom + " " + msg);
	}

	@Override
	public void onLogoutSuccess() {
		calls.add("logout");
	}
}
