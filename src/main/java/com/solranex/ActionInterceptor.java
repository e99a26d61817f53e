/*
 * Handles an incoming intent by toasting whether its action is the package-scoped favorite action,
 * then finishes at once so no screen stays open.
 */
package com.solranex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class ActionInterceptor extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String action = getIntent().getAction();
		if (isFavoriteAction(action)) {
			Toast.makeText(this, "Favorite isn't implemented yet.", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "I don't known the action: " + action, Toast.LENGTH_SHORT).show();
		}

		finish();
	}

	private boolean isFavoriteAction(String action) {
		// The expected action is built from the running package name, so only a sender using this
		// app's package prefix matches, and a null action yields false.
		return (getPackageName() + ".FAV_ACTION").equals(action);
	}
}
