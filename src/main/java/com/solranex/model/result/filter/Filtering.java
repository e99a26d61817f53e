package com.solranex.model.result.filter;

import java.io.Serializable;

/**
 * The filters a search offers. A null param means that filter is not offered.
 */
public class Filtering implements Serializable {
    private ModuleParam module;
    private LocationParam locations;
    private RatingParam rating;
    private CategoryParam categories;
    private DateParam date;

    public ModuleParam getModule() {
        return module;
    }

    public LocationParam getLocations() {
        return locations;
    }

    public RatingParam getRating() {
        return rating;
    }

    public CategoryParam getCategories() {
        return categories;
    }

    public DateParam getDate() {
        return date;
    }
}
