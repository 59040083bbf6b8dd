/*
 * Robolectric tests of YouaiSdkUtil's helpers on the test application's context. They cover key
 * lookup in the rules.properties asset, installed-package lookup through the shadow package
 * manager, turning a stream into text, and the static log switch.
 */
package com.zaltaro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class YouaiSdkUtilTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void configKeepsOnlyLinesOfOneKeyAndOneValue() {
		// Results depend on the lines of rules.properties: null means no usable line for the key,
		// and the empty key "" is a valid name.
		assertEquals("v", value("kept"));
		assertNull(value("empty"));
		assertNull(value("a"));
		assertEquals("emptykey", value(""));
		assertEquals("2", value("dup"));
	}

	@Test
	public void installedPackageIsFound() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.installed";
		shadowOf(context.getPackageManager()).installPackage(info);
		// installPackage registers the package with Robolectric's shadow package manager only,
		// which is what the lookup sees here.
		assertTrue(YouaiSdkUtil.isInstalledPackage(context, "com.example.installed"));
		assertFalse(YouaiSdkUtil.isInstalledPackage(context, "com.example.absent"));
		// An empty name gives false rather than an exception.
		assertFalse(YouaiSdkUtil.isInstalledPackage(context, ""));
	}

	@Test
	public void streamBecomesTextAndNullBecomesEmpty() {
		assertEquals("order=42",
				YouaiSdkUtil.inputStreamtoStr(new ByteArrayInputStream("order=42".getBytes())));
		// A null stream gives "" rather than throwing.
		assertEquals("", YouaiSdkUtil.inputStreamtoStr(null));
	}

	@Test
	public void showLogFollowsSwitch() {
		YouaiSdkUtil.showLog("shown");
		// isShowLog is static, so it is set back to true for later tests.
		YouaiSdkUtil.isShowLog = false;
		YouaiSdkUtil.showLog("hidden");
		YouaiSdkUtil.isShowLog = true;
		assertEquals(1, ShadowLog.getLogsForTag("_youai").size());
		assertEquals("shown", ShadowLog.getLogsForTag("_youai").get(0).msg);
	}

	/**
	 * Uses rules.properties, not poolsdk.properties, so these cases don't depend on the shipped
	 * config.
	 */
	private String value(String name) {
		return YouaiSdkUtil.getConfigValueByName(context, name, "rules.properties");
	}
}
