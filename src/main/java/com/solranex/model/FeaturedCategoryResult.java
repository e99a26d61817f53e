package com.solranex.model;

import java.util.ArrayList;

/**
 * Featured categories of a module; moreCategories tells whether others exist beyond them.
 */
public class FeaturedCategoryResult {
    private ArrayList<Category> data;
    private boolean moreCategories;

    public ArrayList<Category> getData() {
        return data;
    }

    public boolean isMoreCategories() {
        return moreCategories;
    }
}
