package com.solranex.ui.search.filter.category;

import android.support.annotation.Nullable;

import com.solranex.model.result.filter.CategoryValue;

/**
 * Category picks from the list and the breadcrumb. onCategorySelected toggles a category's
 * selection; onCategoryChoose opens a level, where null is the root.
 */
public interface OnCategorySelectionListener {
  void onCategorySelected(CategoryValue category);

  void onCategoryChoose(@Nullable CategoryValue category);
}
