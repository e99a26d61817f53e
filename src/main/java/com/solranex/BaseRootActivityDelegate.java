package com.solranex;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * The drawer behaviour that BaseRootActivity hands its lifecycle calls to.
 */
public interface BaseRootActivityDelegate {

	void onPostCreate(@Nullable Bundle savedInstanceState);

	void onBackPressed();
}
