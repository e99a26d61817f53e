/*
 * Shows the no-connection screen and binds a Handlers object whose buttons either open the system
 * wireless settings or retry by relaunching the loading screen.
 */
package com.solranex;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solranex.databinding.NoConnectionActivityBinding;
import com.solranex.ui.loading.LoadingActivity;

public class InternetErrorActivity extends AppCompatActivity {

	private NoConnectionActivityBinding mBinding;

	/**
	 * Holds the activity so layout click bindings can call back into it.
	 */
	public static class Handlers {
		final InternetErrorActivity activity;

		public Handlers(InternetErrorActivity activity) {
			this.activity = activity;
		}

		public void onClickSettings(View view) {
			activity.startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
		}

		public void onClickRetry(View view) {
			Intent intent = new Intent(activity, LoadingActivity.class);
			activity.startActivity(intent);
			// Retry replaces this screen with the loading screen without animation, so the error
			// page leaves no back-stack entry.
			activity.overridePendingTransition(0, 0);
			activity.finish();
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.no_connection_activity);
		mBinding.setHandlers(new Handlers(this));
	}
}
