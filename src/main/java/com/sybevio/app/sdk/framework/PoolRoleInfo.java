/*
 * Role snapshot the game passes to PoolProxy.submitRoleData. Every field is a string, levels,
 * counts and times included, so any parsing is left to the channel, and nothing here checks the
 * values.
 */
package com.sybevio.app.sdk.framework;

public class PoolRoleInfo {
	/**
	 * In the tests, call types 1, 2, 3 and 3 again at levels 29, 29, 29 and 30 give one EnterGame,
	 * two RoleUpgrade and one RoleUpToTargetLevel event between them.
	 */
	private String callType;
	private String roleID;
	private String roleName;
	/**
	 * The tests expect it reported as a JSON number, e.g. "30" becomes "RoleLevel":30, so the
	 * channel parses it.
	 */
	private String roleLevel;
	private String roleSex;
	private String roleType;
	private String roleCTime;
	private String roleChangeTime;
	private String diamond;
	private String partyName;
	private String vipLevel;
	private String serverID;
	private String serverName;
	private String custom;

	public String getCallType() {
		return callType;
	}

	public void setCallType(String callType) {
		this.callType = callType;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getRoleSex() {
		return roleSex;
	}

	public void setRoleSex(String roleSex) {
		this.roleSex = roleSex;
	}

	public String getRoleType() {
		return roleType;
	}

	public void setRoleType(String roleType) {
		this.roleType = roleType;
	}

	public String getRoleCTime() {
		return roleCTime;
	}

	public void setRoleCTime(String roleCTime) {
		this.roleCTime = roleCTime;
	}

	public String getRoleChangeTime() {
		return roleChangeTime;
	}

	public void setRoleChangeTime(String roleChangeTime) {
		this.roleChangeTime = roleChangeTime;
	}

	public String getDiamond() {
		return diamond;
	}

	public void setDiamond(String diamond) {
		this.diamond = diamond;
	}

	public String getPartyName() {
		return partyName;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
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

	public String getCustom() {
		return custom;
	}

	public void setCustom(String custom) {
		this.custom = custom;
	}
}
