/*
 * Callback for a tapped featured listing, receiving the listing together with a view.
 */
package com.solranex.ui.home;

import android.view.View;

import com.solranex.model.module.Listing;

public interface OnFeaturedListingClickListener {
    void onFeaturedListingClicked(Listing listing, View view);
}
