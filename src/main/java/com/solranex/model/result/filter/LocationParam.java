package com.solranex.model.result.filter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Location filter; the picked locations go out under the fixed key "location".
 */
public class LocationParam implements Serializable {
    private ArrayList<LocationValue> values;

    public ArrayList<LocationValue> getValues() {
        return values;
    }

    public void setValues(ArrayList<LocationValue> values) {
        this.values = values;
    }
}
