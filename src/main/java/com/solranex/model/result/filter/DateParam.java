package com.solranex.model.result.filter;

import com.solranex.model.result.Value;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Date filter. The first option means no date filter and the last one is the custom range,
 * whose value is "yyyy-MM-dd,yyyy-MM-dd".
 */
public class DateParam implements Serializable {
    private String param;
    private ArrayList<Value> values;

    public String getParam() {
        return param;
    }

    public ArrayList<Value> getValues() {
        return values;
    }
}
