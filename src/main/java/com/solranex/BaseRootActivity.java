/*
 * Base for top-level screens that hand toolbar, drawer and back-button handling to a delegate;
 * subclass layouts must contain the views the delegate looks up.
 */
package com.solranex;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseRootActivity extends AppCompatActivity {

	protected BaseRootActivityDelegate mRootActivityDelegate;

	@Override
	protected void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getBaseRootActivityDelegate().onPostCreate(savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		getBaseRootActivityDelegate().onBackPressed();
	}

	/**
	 * Built on first use, so whichever of onPostCreate or onBackPressed runs first creates it, and
	 * a subclass may assign its own beforehand.
	 */
	private BaseRootActivityDelegate getBaseRootActivityDelegate() {
		if (mRootActivityDelegate == null)
			mRootActivityDelegate = new BaseRootActivityDelegateImpl(this);

		return mRootActivityDelegate;
	}
}
