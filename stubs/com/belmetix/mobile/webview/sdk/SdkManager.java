/* Stand-in for the Belmetix SDK manager: one per application, with registration values kept in a map that starts empty. See README. */
package com.belmetix.mobile.webview.sdk;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class SdkManager {
	private static final Map<Application, SdkManager> INSTANCES = new WeakHashMap<Application, SdkManager>();

	private final Application application;
	private final Map<String, String> registration = new HashMap<String, String>();
	private final RegistrationFields registrationFields = new RegistrationFields();

	private SdkManager(final Application application) {
		this.application = application;
	}

	public static synchronized SdkManager getInstance(final Application application) {
		SdkManager manager = INSTANCES.get(application);
		if (manager == null) {
			manager = new SdkManager(application);
			INSTANCES.put(application, manager);
		}
		return manager;
	}

	/** Starts the manager, under the name the game calls. */
	public void j() {
		Log.i("Belmetix SDK", "started for " + this.application.getPackageName());
	}

	public String getDefaultLocale() {
		return Locale.getDefault().toString();
	}

	public boolean hasRegistrationInfo() {
		return !this.registration.isEmpty();
	}

	public String getRegistrationValue(final String field) {
		return this.registration.get(field);
	}

	public RegistrationFields getRegistrationFields() {
		return this.registrationFields;
	}

	public static final class RegistrationFields {
		public String getPostalCodeField() {
			return "postal_code";
		}

		public String getCountryField() {
			return "country";
		}

		public String getAgeRangeField() {
			return "age_range";
		}
	}
}
