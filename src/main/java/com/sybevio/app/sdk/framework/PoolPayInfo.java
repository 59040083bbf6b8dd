/*
 * Payment details the game fills in. PoolPayCreateOrder sends all of them except serverName,
 * together with the user id. All are strings, so amount and exchange are not checked as numbers
 * here. The tests expect the channel to pay their product, e.g. amount 6 with exchange 10 gives
 * 60.
 */
package com.sybevio.app.sdk.framework;

public class PoolPayInfo {
	private String amount;
	private String exchange;
	private String productName;
	private String serverID;
	private String serverName;
	private String roleName;
	/**
	 * The tests expect it back as onPayFailed's first argument, e.g. "c9".
	 */
	private String custom;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getServerID() {
		return serverID;
	}

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getCustom() {
		return custom;
	}

	public void setCustom(String custom) {
		this.custom = custom;
	}
}
