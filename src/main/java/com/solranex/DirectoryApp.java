/*
 * Process-wide application object holding shared state: the last known location, the loaded server
 * config, and the API base address and token. Other code reaches it through the static instance
 * set in onCreate, so these values are available only after onCreate has run.
 */
package com.solranex;

import android.location.Location;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.solranex.model.conf.Config;
import com.solranex.util.Util;

public class DirectoryApp extends MultiDexApplication {
	private Location mLastLocation;
	private Config mConfig;
	private String baseUrl = "http://sampleguide.example";
	private String token = "YOUR_API_TOKEN";
	private static DirectoryApp instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		// Enable vector drawables on SDK versions < 21
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

		// For the demo package, string resources override the built-in API address and key.
		if (isDemoApp()) {
			setBaseUrl(getString(R.string.solranex_api_url));
			setToken(getString(R.string.solranex_api_key));
		}
	}

	public boolean isDemoApp() {
		return "com.demodirectory.app".equals(getPackageName());
	}

	public void setLastLocation(Location lastLocation) {
		mLastLocation = lastLocation;
	}

	public Location getLastLocation() {
		return mLastLocation;
	}

	public void setConfig(Config config) {
		mConfig = config;
	}

	public Config getConfig() {
		return mConfig;
	}

	public static DirectoryApp getInstance() {
		return instance;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Appends the versioned API path; e.g. an API version of 3 yields the stored base address
	 * followed by /api/v3/.
	 */
	public String getBaseUrl() {
		final String baseVersion = String.format("/api/v%d/", Util.getApiVersion());
		return baseUrl + baseVersion;
	}

	public String getToken() {
		return token;
	}
}
