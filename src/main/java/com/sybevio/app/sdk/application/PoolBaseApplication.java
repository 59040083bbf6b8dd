/*
 * Application that hands its Context to PoolSdkConfig at start, so later config lookups can read
 * the properties asset.
 */
package com.sybevio.app.sdk.application;

import android.app.Application;

import com.sybevio.app.sdk.framework.PoolSdkConfig;

public class PoolBaseApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// 配置文件从 assets 读取，需要应用的 Context
		PoolSdkConfig.init(getApplicationContext());
	}
}
