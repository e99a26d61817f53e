package com.solranex.model.result.filter;

import com.solranex.model.result.Value;

/**
 * A module option; type picks the drawable ic_filter_<type>.
 */
public class ModuleValue extends Value {
    private String type;

    public String getType() {
        return type;
    }
}
