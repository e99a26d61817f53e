package com.solranex.model.result.filter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Category filter: param is the search key the picked values go under.
 */
public class CategoryParam implements Serializable {
    private String param;
    private ArrayList<CategoryValue> values;

    public String getParam() {
        return param;
    }

    public ArrayList<CategoryValue> getValues() {
        return values;
    }

    public void setValues(ArrayList<CategoryValue> values) {
        this.values = values;
    }
}
