/*
 * Data-binding click handler that logs the clicked view and opens the login screen from that
 * view's context.
 */
package com.solranex;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.solranex.ui.account.LoginActivity;

public class Handlers {
	private static final String TAG = "Handlers";

	public void onClickLogin(View view) {
		Log.d(TAG, "onClickLogin: " + view);
		Context ctx = view.getContext();
		Intent intent = new Intent(ctx, LoginActivity.class);
		ctx.startActivity(intent);
	}

}
