package com.solranex.ui.search.filter.location;

import android.support.annotation.Nullable;

import com.solranex.model.result.filter.LocationValue;

/**
 * Location picks from the list and the breadcrumb. onLocationSelected toggles a location's
 * selection; onLocationChoose opens a level, where null is the root.
 */
public interface OnLocationSelectionListener {
  void onLocationSelected(LocationValue value);

  void onLocationChoose(@Nullable LocationValue value);
}
