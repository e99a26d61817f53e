package com.solranex;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.view.MenuItem;

import java.lang.ref.WeakReference;

public class NavigationHelper {
	/**
	 * Weak reference, so the helper never keeps a destroyed activity alive; once it is cleared,
	 * every item returns false.
	 */
	private WeakReference<Activity> mActivityRef;

	public NavigationHelper(Activity activity) {
		mActivityRef = new WeakReference<>(activity);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		Activity activity = mActivityRef.get();
		if (item.getItemId() == android.R.id.home && activity != null) {
			Intent upIntent = NavUtils.getParentActivityIntent(activity);
			// With no declared parent, Up behaves like Back.
			if (upIntent == null) {
				activity.onBackPressed();
				return true;
			}

			if (NavUtils.shouldUpRecreateTask(activity, upIntent)) {
				// This activity is NOT part of this app's task, so create a
				// new task
				// when navigating up, with a synthesized back stack.
				TaskStackBuilder.create(activity)
					.addNextIntentWithParentStack(upIntent)
					.startActivities();
			} else {
				// This activity is part of this app's task, so simply
				// navigate up to the logical parent activity.
				NavUtils.navigateUpTo(activity, upIntent);
			}

			return true;
		}

		// Returning false lets the caller fall through to its default handling.
		return false;
	}
}
