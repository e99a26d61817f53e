package com.solranex.model.result.sort;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The sort orders a search offers; param is the search key of the picked one.
 */
public class Sorting implements Serializable {
    private String param;
    private ArrayList<SortValue> values;

    public String getParam() {
        return param;
    }

    public ArrayList<SortValue> getValues() {
        return values;
    }
}
