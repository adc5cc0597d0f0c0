/*
 * Collects app, device and locale details and packs them into strings: a user-agent line, a
 * postal-code line, and a JSON config that getConfigJson builds from the other static getters.
 * Failed package lookups are logged and give null or -1 instead of throwing. getAppName,
 * getVersionCode, getVersionName and getLocale throw IllegalArgumentException on a null context.
 * Locale, postal code and age range fall back on values that SdkManager keeps for the application.
 */
package com.belmetix.mobile.webview.device;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.belmetix.mobile.webview.sdk.SdkManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {

	private static DeviceInfo instance = null;
	
	private Properties properties;
	
	private DeviceInfo(){
	}
	
	/**
	 * Creates the shared instance through initInstance on the first call and returns the same
	 * object afterwards.
	 */
	public static DeviceInfo getInstance() {
		if(instance == null)
			instance = initInstance(); 
		
		if(instance == null)
			throw new IllegalStateException();

		return instance;
	}

	public static String getAppName(Context context) {
		if (context == null) {
			throw new IllegalArgumentException();
		}

		CharSequence result = null;
		
		try {
			result = 
				context.getPackageManager().getApplicationLabel(
					context.getPackageManager().getApplicationInfo(
							context.getPackageName(), 0));
		} catch (PackageManager.NameNotFoundException ex) {
			Log.e("Belmetix SDK", "Not able to found application name", ex);
		}
		
		// Returns null when the package lookup failed.
		return result == null? null: result.toString();
	}
	
	/**
	 * Form-URL-encodes with UTF-8, so a space becomes + and ; becomes %3B and cannot break the ;
	 * separated formats below. Null passes through unchanged, and so does the input if the
	 * encoding is reported unsupported.
	 */
	private static String encodeUtf8(String s) {
		if (s != null) {
			try {
				s = URLEncoder.encode(s, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				Log.d("Belmetix SDK", "UTF-8 encoding not supported on device");
			}
		}
		
		return s;
	}
	
	public static int getVersionCode(Context context) {
		if (context == null) {
			throw new IllegalArgumentException();
		}

		// -1 marks a failed lookup.
		int result = -1;
		
		try {
			result = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException ex) {
			Log.e("Belmetix SDK", "Application Version Code not found", ex);
		}
		
		return result;
	}

	public static DeviceInfo initInstance() {
		if(instance == null)
			instance = new DeviceInfo();
		
		return instance;
	}
	
	public static String getOsVersionCode() {
		int code = -1;
		
		try {
			// Reads SDK_INT by reflection. If the field is missing or not accessible, code stays
			// -1 and the string from the older SDK field is returned instead.
			code = android.os.Build.VERSION.class.getField("SDK_INT").getInt(android.os.Build.VERSION.class);
		} catch (NoSuchFieldException ex) {
			Log.i("Belmetix SDK", "Current version of android doesn't support android.os.Build.VERSION.SDK_INT ", ex);
		} catch (IllegalAccessException ex) {
			Log.e("Belmetix SDK", "Current version of android doesn't support android.os.Build.VERSION.SDK_INT ", ex);
		}
		
		if (code != -1) {
			return Integer.toString(code);
		}
		
		@SuppressWarnings("deprecation")
		String codeString = android.os.Build.VERSION.SDK;
		return codeString;
	}
	
	public static String getVersionName(Context context) {
		if (context == null) {
			throw new IllegalArgumentException();
		}

		String result = null;
		
		try {
			result = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException ex) {
			Log.e("Belmetix SDK", "Application Version Name not found", ex);
		}
		
		// The result is URL-encoded, so a version name of 1.2 beta comes back as 1.2+beta.
		return encodeUtf8(result);
	}
	
	public static String getUserAgent(Context context) {
		String template = "os=Android %s; device=%s; carrier=%s; language=%s";

		// Release 4.4, model A B, brand C and locale en_US give os=Android 4.4; device=A+B;
		// carrier=C; language=en_US. The locale is not encoded, and a null context throws from
		// getLocale.
		String rv = String.format(template,
				encodeUtf8(Build.VERSION.RELEASE),
				Build.MODEL != null? encodeUtf8(Build.MODEL): "",
						(Build.BRAND != null) ? encodeUtf8(Build.BRAND) : "",
								getLocale(context));
		
		return rv;
	}
	
	public static String getLocale(Context context) {
		if (context == null) {
			throw new IllegalArgumentException("context is null");
		}
		
		// Configuration.locale can be null, and then the SdkManager default locale is used; the
		// cast below needs the application context to be an Application.
		Locale locale = context.getResources().getConfiguration().locale;
		
		if (locale != null) {
			return locale.toString();
		} else {
			Application app = (Application)context.getApplicationContext();
			return SdkManager.getInstance(app).getDefaultLocale();
		}
	}
	
	public static String getPostalCode(Context context) {
		Application app = (Application)context.getApplicationContext();
		SdkManager mgr = SdkManager.getInstance(app);
		
		String zip = null,
				country = null;
		
		// The country is looked up only when a postal code exists; with no registration info or no
		// zip the method returns null.
		if (mgr.hasRegistrationInfo()) {
			zip = mgr.getRegistrationValue(mgr.getRegistrationFields().getPostalCodeField());
			if (zip != null) {
				String countryCode = mgr.getRegistrationFields().getCountryField();
				if (countryCode != null) {
					country = mgr.getRegistrationValue(countryCode);
				}
			}
		}
		
		String result = null;
		if (zip != null) {
			// A missing country defaults to US: zip 10115 with no country gives
			// zip=10115;country=US.
			result = String.format("zip=%s;country=%s", zip,
					country == null ? "US" : country);
		}
		
		return result;
	}

	public static String getConfigJson(Context context) {
		JSONObject result = new JSONObject();
		try {
			// org.json's put removes the key when the value is null, so entries such as AppName,
			// PostalCode or AgeRange can be absent rather than present as null.
			result.put("AppName", getAppName(context));
			result.put("AppVersionCode", getVersionCode(context));
			result.put("AppVersionName", getVersionName(context));
			result.put("Locale", getLocale(context));
			result.put("OsVersion", encodeUtf8(Build.VERSION.RELEASE));
			result.put("OsVersionCode", getOsVersionCode());
			result.put("PostalCode", getPostalCode(context));
			result.put("UserAgent", getUserAgent(context));
			
			String ageRange = null,
					ageRangeMin = null,
					ageRangeMax = null;

			Application app = (Application)context.getApplicationContext();
			SdkManager sdk = SdkManager.getInstance(app);

			if (sdk.hasRegistrationInfo()) {
				ageRange = sdk.getRegistrationFields().getAgeRangeField();
				if (ageRange != null) {
					ageRange = sdk.getRegistrationValue(ageRange);
				}
			}

			if (ageRange != null) {
				// 65+ is open-ended and maps to 65 and 150. Other values must look like min-max,
				// so 25-34 gives min=25;max=34. A value without a hyphen throws
				// ArrayIndexOutOfBoundsException, which the JSONException catch does not handle.
				if (ageRange.equals("65+")) {
					ageRangeMin = "65";
					ageRangeMax = "150";
				} else {
					String[] parts = ageRange.split("-");
					ageRangeMin = parts[0];
					ageRangeMax = parts[1];
				}
			}
			
			String stringRepresentation = null;
			if (ageRange != null) {
				stringRepresentation = String.format("min=%s;max=%s", ageRangeMin, ageRangeMax);
			}
			
			result.put("AgeRange", stringRepresentation);

		} catch (JSONException ex) {
			// On a JSON error, the entries already added are still returned.
			Log.e("Belmetix SDK", "Exception in creating version config");
		}
		return result.toString();
	}

	public final void clearProperties(){
		properties = null;
	}
}
