package com.solranex.model.result.sort;

import com.solranex.model.result.Value;

/**
 * A sort order; type picks the drawable ic_order_<type> ("distance" needs a known location).
 */
public class SortValue extends Value {
    private String type;

    public String getType() {
        return type;
    }
}
