/*
 * Describes a rating filter from a search result: the search key, whether several options may be
 * picked at once, and its RatingValue options.
 */
package com.solranex.model.result.filter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Rating filter; when multiple, several values can be picked.
 */
public class RatingParam implements Serializable {
    private String param;
    private boolean multiple;
    private ArrayList<RatingValue> values;

    public String getParam() {
        return param;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public ArrayList<RatingValue> getValues() {
        return values;
    }
}
