/*
 * Connects the pool SDK framework to the YouaiSDK channel and to AppLog analytics, through one
 * shared instance from getInstance. onCreate has to run first: it keeps the activity, starts
 * AppLog, and builds the event listener that login and pay reuse. It also registers the payment
 * polling listener and passes sdkChannelParams to YouaiSDK.init, so getChannelParams must already
 * have filled them. Login goes from login() through the listener's LOGIN_ACTION_CODE branch into
 * loginCheck, which ends at loginListener. pay creates a server order, calls YouaiSDK.pay and
 * stores the pay and order info that the polling listener later reads for purchase events.
 */
package com.sybevio.app.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zaltaro.sdk.PayConfirmPolling;
import com.zaltaro.sdk.SentryReport;
import com.zaltaro.sdk.YouYuSdkManager;
import com.zaltaro.sdk.YouaiSDK;
import com.zaltaro.sdk.YouaiSDKEventsListener;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.sybevio.app.sdk.framework.PoolChannelParams;
import com.sybevio.app.sdk.framework.PoolLoginChecker;
import com.sybevio.app.sdk.framework.PoolLoginInfo;
import com.sybevio.app.sdk.framework.PoolLoginListener;
import com.sybevio.app.sdk.framework.PoolPayCreateOrder;
import com.sybevio.app.sdk.framework.PoolPayInfo;
import com.sybevio.app.sdk.framework.PoolPayOrderInfo;
import com.sybevio.app.sdk.framework.PoolPayOrderListener;
import com.sybevio.app.sdk.framework.PoolProxy;
import com.sybevio.app.sdk.framework.PoolRoleInfo;
import com.sybevio.app.sdk.framework.PoolSdkConfig;
import com.sybevio.app.sdk.framework.PoolSdkHelper;
import com.sybevio.app.sdk.framework.PoolSdkLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * payListenter, loginListener, logoutListener, callBackListener, sdkUserId and sdkChannelParams
 * are not declared here and are used as inherited state.
 */
public class PoolProxyChannel extends PoolProxy {
	private static PoolProxyChannel instance;

	/**
	 * Set when an order is handed to YouaiSDK.pay and cleared by the next onResume, which then
	 * reports success whatever result the channel gave.
	 */
	private boolean isPayPending = false;

	PoolProxyChannel() {

	}

	@Override
	public void onResume(Activity paramActivity) {
		YouYuSdkManager.onResume(paramActivity);
		if (isPayPending) {
			// Cleared before the callback so that a later resume does not report the same payment
			// again.
			isPayPending = false;
			if (payListenter != null) {
				payListenter.onPaySuccess("支付成功");
			}
		}
	}

	public static PoolProxyChannel getInstance() {
		if (instance == null) {
			synchronized (PoolProxyChannel.class) {
				if (instance == null) {
					instance = new PoolProxyChannel();
				}
			}
		}
		return instance;
	}

	private Activity mActivity;
	private YouaiSDKEventsListener sdkEventsListener;
	private String birthday;
	private String loginCustomString;

	private void initAppLog() {
		// 获取渠道名
		String channel = PoolSdkHelper.getChannelParameter1();
		// An empty channel parameter is replaced by the literal "channel" before AppLog is
		// configured.
		if (channel.equals("")) {
			channel = "channel";
		}
		InitConfig config = new InitConfig(
				PoolSdkConfig.getConfigByKey("jrtt_appid"), channel);
		config.setUriConfig(0);
		AppLog.setEnableLog(false);
		config.setEnablePlay(true);
		AppLog.init(mActivity, config);
	}

	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions,
				grantResults);
	}

	@Override
	public void getChannelParams() {
		// A new object is built on every call from the appId and appClientKey config entries, and
		// onCreate reads it for YouaiSDK.init.
		sdkChannelParams = new PoolChannelParams();
		sdkChannelParams.setAppId(PoolSdkConfig.getConfigByKey("appId"));
		sdkChannelParams.setAppKey(PoolSdkConfig.getConfigByKey("appClientKey"));
	}

	public void onCreate(final Activity paramActivity) {
		mActivity = paramActivity;
		initAppLog();

		// The flag is set before YouaiSDK.init runs, so it does not mean the channel has reported
		// INIT_SUCCESS_CODE.
		PoolSdkHelper.hasInit = true;
		sdkEventsListener = new YouaiSDKEventsListener() {

			@Override
			public void onEventDispatch(int code, Intent intent) {
				if (code == YouaiSDK.LOGIN_ACTION_CODE) {
					try {
						// A missing or non-numeric login_count throws here; the catch below
						// swallows it, which skips loginCheck, so no login callback fires.
						int loginCount = Integer.parseInt(intent
								.getStringExtra("login_count"));
						PoolSdkLog.logInfo("dog-loginCount=" + loginCount);

						// A count of exactly 1 is treated as a first login and sends the register
						// event.
						if (loginCount == 1) {
							// 用户首次注册
							GameReportHelper.onEventRegister("haibao", true);
						}

						birthday = intent.getStringExtra("birthday");
						// 未返回birthday时默认为"0"
						if (birthday == null) {
							birthday = "0";
						}
						PoolSdkLog.logError("birthday=" + birthday);

						loginCheck(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (code == YouaiSDK.EXIT_ACTION_CODE) {
				} else if (code == YouaiSDK.INIT_SUCCESS_CODE) {
					// The framework callback is posted to the UI thread with code 11.
					paramActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							callBackListener.poolSdkCallBack(11, "初始化成功");
						}
					});
				}
			}
		};

		// isAutoLogin is true unless the value is exactly "NO", and isAlipayChange is true only
		// for exactly "1".
		boolean isAutoLogin = !PoolSdkConfig.getConfigByKey("isAutoLogin")
				.equals("NO");
		boolean isAlipayChange = PoolSdkConfig.getConfigByKey(
				"isAlipayChange").equals("1");
		YouYuSdkManager
				.setPollingListener(new PayConfirmPolling.PayConfirmPollingListener() {
					@Override
					public void paySuccess(String msg) {
						PoolSdkLog.logInfo("收到支付成功回调=" + msg);
						JSONObject json;
						try {
							json = new JSONObject(msg);

							// Each model_list entry sends one purchase event, and game_amount is
							// divided by 10 with integer division, so 65 gives 6. Product fields
							// come from mPoolPayInfo and mPoolOrderInfo, which only pay() sets.
							JSONArray array = json.getJSONArray("model_list");
							if (array.length() > 0) {
								for (int i = 0; i < array.length(); i++) {
									JSONObject jsonItem = array
											.getJSONObject(i);
									int gameAmt = Integer.parseInt(jsonItem
											.getString("game_amount"));
									int payGameMoney = gameAmt / 10;
									GameReportHelper.onEventPurchase("pay",
											mPoolPayInfo.getProductName(),
											mPoolOrderInfo.getProductId(), 1,
											null, mPoolOrderInfo.getCurrency(),
											true, payGameMoney);
								}
							}
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}
				});

		YouaiSDK.init(sdkChannelParams.getAppId(),
				sdkChannelParams.getAppKey(), "", paramActivity, "sdk",
				sdkEventsListener);

		// The "hb_jrtt" preferences hold one boolean per role ID for jrttPay, so they must be
		// opened before submitRoleData can reach it.
		preferences = paramActivity.getSharedPreferences("hb_jrtt",
				Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	/**
	 * Returns the birthday from the last login: "0" when the channel sent none, or null before any
	 * login.
	 */
	public String verifyRealName(Activity paramActivity) {
		PoolSdkLog.logError("cp调verifyRealName=" + birthday);
		return birthday;
	}

	public boolean hasRealNameVerifyView() {
		PoolSdkLog.logError("hasRealNameVerifyView=false");
		return false;
	}

	public void login(Activity paramActivity, String paramCustom) {
		// Kept so that loginCheck can attach it to the login info once the channel answers.
		loginCustomString = paramCustom;
		YouaiSDK.login(1111, sdkEventsListener, paramActivity);
	}

	public void pay(final Activity paramActivity, final PoolPayInfo poolPayInfo) {
		mPoolPayInfo = poolPayInfo;

		// The order uses sdkUserId, so a successful login has to come before pay.
		PoolPayCreateOrder createOrder = new PoolPayCreateOrder(poolPayInfo,
				sdkUserId, createPayCreateOrderUrl());
		createOrder.createOrder(paramActivity,
				new PoolPayOrderListener() {
					@Override
					public void onCreateOrderSuccess(
							PoolPayOrderInfo poolOrderInfo) {
						// Stored for the polling listener, which reports purchases against this
						// order.
						mPoolOrderInfo = poolOrderInfo;

						isPayPending = true;

						String serverId = poolPayInfo.getServerID();
						String cpRole = poolPayInfo.getRoleName();
						// The amount string doubles as the product value and is multiplied by the
						// exchange rate; for example amount "6" with exchange "10" passes 60 to
						// YouaiSDK.pay. Non-numeric values throw NumberFormatException inside this
						// callback.
						String cpProductId = poolPayInfo.getAmount();

						String cpTradeNo = poolOrderInfo.getQueryId();
						Integer exchange = Integer.valueOf(poolPayInfo
								.getExchange());

						YouaiSDK.pay(1111, serverId,
								poolPayInfo.getServerName(), cpRole,
								Integer.valueOf(cpProductId) * exchange, cpTradeNo,
								sdkEventsListener, paramActivity);

						// 今日头条充值提交

						boolean hasPay = isPay; // isPay：vip大于0时为true

						// The submit_payment event carries the amount and the order query ID, and
						// any failure is only printed.
						try {
							JSONObject json = new JSONObject();
							json.put("amount",
									Integer.valueOf(poolPayInfo.getAmount()));
							json.put("orderId", poolOrderInfo.getQueryId());
							AppLog.onEventV3("submit_payment", json);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onCreateOrderFailed(String msg) {
						// A failed order is reported through SentryReport first, then passed to
						// payListenter together with the caller's custom value.
						SentryReport.reportErrorRequestToSentry(
								"toutiao",
								PoolSdkConfig.getConfigByKey("gamesimplename"),
								PoolSdkConfig.getConfigByKey("sdksimplename"),
								"Create_Order", msg);
						if (payListenter != null) {
							payListenter.onPayFailed(poolPayInfo.getCustom(),
									msg);
						}
					}
				});
	}

	private void loginCheck(Intent data) throws Exception {
		String token = data.getStringExtra("token");
		String timeStamp = data.getStringExtra("timestamp");
		// sdkUserId is set before the check, so later pay calls use this open_id even if the check
		// fails.
		sdkUserId = data.getStringExtra("open_id");
		PoolSdkLog.logInfo("token = " + token + "  timestamp = " + timeStamp
				+ " openid = " + sdkUserId);

		// 今日头条 用户唯一id，设置
		AppLog.setUserUniqueID(sdkUserId);

		PoolLoginInfo info = createLoginInfo();
		info.setToken(token);
		info.setTimestamp(timeStamp);
		info.setOpenId(sdkUserId);
		info.setCustom(loginCustomString);

		// The checker's result goes to loginListener; failures are also reported through
		// SentryReport.
		PoolLoginChecker loginCheck = new PoolLoginChecker(info,
				new PoolLoginListener() {
					@Override
					public void onLoginSuccess(PoolLoginInfo poolLoginInfo) {

						loginListener.onLoginSuccess(poolLoginInfo);
					}

					@Override
					public void onLoginFailed(String msg) {
						SentryReport.reportErrorRequestToSentry(
								"toutiao",
								PoolSdkConfig.getConfigByKey("gamesimplename"),
								PoolSdkConfig.getConfigByKey("sdksimplename"),
								"Login_Check", msg);
						loginListener.onLoginFailed(msg);
					}
				});
		loginCheck.startCheck();
	}

	/**
	 * Set only by jrttPay, once a role's VIP level is above 0.
	 */
	boolean isPay = false;

	@Override
	public void submitRoleData(Activity paramActivity,
			PoolRoleInfo poolRoleInfo) {
		String type = poolRoleInfo.getCallType();
		PoolSdkLog.logError("submitRoleData:" + type);
		// Only call type "1" (EnterGame) and "3" (RoleUpgrade) send events; any other type builds
		// the JSON and sends nothing.
		boolean isRecharge = type.equals("2");

		try {
			JSONObject uploadParam = new JSONObject();
			uploadParam.put("RoleChangeTime", poolRoleInfo.getRoleChangeTime());
			uploadParam.put("RoleCTime", poolRoleInfo.getRoleCTime());
			uploadParam.put("Custom", poolRoleInfo.getCustom());
			// Diamond, RoleLevel, ServerID and VipLevel must be integer strings;
			// NumberFormatException is not caught by the JSONException handler and reaches the
			// caller.
			uploadParam.put("Diamond",
					Integer.valueOf(poolRoleInfo.getDiamond()));
			uploadParam.put("PartyName", poolRoleInfo.getPartyName());
			uploadParam.put("RoleID", poolRoleInfo.getRoleID());
			uploadParam.put("RoleLevel",
					Integer.valueOf(poolRoleInfo.getRoleLevel()));
			uploadParam.put("RoleName", poolRoleInfo.getRoleName());
			uploadParam.put("RoleSex", poolRoleInfo.getRoleSex());
			uploadParam.put("RoleType", poolRoleInfo.getRoleType());
			uploadParam.put("ServerID",
					Integer.valueOf(poolRoleInfo.getServerID()));
			uploadParam.put("ServerName", poolRoleInfo.getServerName());
			uploadParam.put("VipLevel",
					Integer.valueOf(poolRoleInfo.getVipLevel()));
			PoolSdkLog.logError("uploadParam:" + uploadParam.toString());
			if (type.equals("1")) {
				AppLog.onEventV3("EnterGame", uploadParam);
			}

			if (type.equals("3")) {
				AppLog.onEventV3("RoleUpgrade", uploadParam);
				// 角色等级达到配置的roleLevel时额外上报
				try {
					// Parse errors are caught here, so the RoleUpgrade event already sent stands,
					// and the extra event fires only when the level equals the configured
					// roleLevel.
					int level = Integer.parseInt(poolRoleInfo.getRoleLevel());
					int targetLevel = Integer.parseInt(PoolSdkConfig
							.getConfigByKey("roleLevel"));
					if (level == targetLevel) {
						AppLog.onEventV3("RoleUpToTargetLevel", uploadParam);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void jrttPay(PoolRoleInfo poolRoleInfo) {
		int vip = Integer.valueOf(poolRoleInfo.getVipLevel());
		// Only a VIP level above 0 sets isPay, and the role ID is written to preferences the first
		// time, with commit saving it synchronously.
		if (vip > 0) {
			PoolSdkLog.logError("VIP等级 大于等于 0");
			isPay = true;

			// 按角色ID记录是否已上报
			boolean hasReported = preferences.getBoolean(
					poolRoleInfo.getRoleID(), false);
			if (!hasReported) {
				isPay = true;
				editor.putBoolean(poolRoleInfo.getRoleID(), true);
				editor.commit();
				PoolSdkLog.logError("无记录，传头条统计");
			}

		}
	}

	public void logout(Activity paramActivity) {
		// Reports success at once without calling the channel.
		logoutListener.onLogoutSuccess();
	}

	public boolean hasChannelCenter(Activity paramActivity) {
		return false;
	}

	public void openChannelCenter(Activity paramActivity) {

	}

	public boolean hasLogout() {
		return true;
	}

	@Override
	public void onPause(Activity paramActivity) {

	}

	/**
	 * Written by pay and its order callback, and read by the polling listener.
	 */
	private PoolPayInfo mPoolPayInfo; // 支付信息
	private PoolPayOrderInfo mPoolOrderInfo; // 定单信息

	// 头条
	SharedPreferences preferences;
	SharedPreferences.Editor editor;

}
