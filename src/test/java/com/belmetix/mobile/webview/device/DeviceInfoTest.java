/*
 * Robolectric test of DeviceInfo. It parses the JSON string that getConfigJson builds for the test
 * application and checks each key against the manifest values, the locale, the SDK level and the
 * user agent. It then checks that a null context is refused.
 */
package com.belmetix.mobile.webview.device;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Build;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

	@Test
	public void configJsonHoldsAppAndDeviceDetails() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		JSONObject config = new JSONObject(DeviceInfo.getConfigJson(app));
		assertEquals("Egg Catcher", config.getString("AppName"));
		// The version values come from the test build's manifest: code 1, name 1.0.
		assertEquals(1, config.getInt("AppVersionCode"));
		assertEquals("1.0", config.getString("AppVersionName"));
		assertEquals(app.getResources().getConfiguration().locale.toString(), config.getString("Locale"));
		assertEquals(String.valueOf(Build.VERSION.SDK_INT), config.getString("OsVersionCode"));
		// The JSON's UserAgent must equal what getUserAgent returns alone, so both share one
		// format. That format begins with the OS release and then a device field.
		assertEquals(DeviceInfo.getUserAgent(app), config.getString("UserAgent"));
		assertTrue(config.getString("UserAgent").startsWith("os=Android " + Build.VERSION.RELEASE + "; device="));
		// Without registration there is no postal code or age range, and the keys are left out.
		assertFalse(config.has("PostalCode"));
		assertFalse(config.has("AgeRange"));
		assertNull(DeviceInfo.getPostalCode(app));
	}

	@Test(expected = IllegalArgumentException.class)
	public void aNullContextIsRefused() {
		// Expects IllegalArgumentException rather than a NullPointerException, so getVersionCode
		// has to check its argument itself.
		DeviceInfo.getVersionCode(null);
	}
}
