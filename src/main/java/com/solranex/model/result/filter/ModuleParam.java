/*
 * Describes a module filter from a search result: the search key, whether several options may be
 * picked at once, and its ModuleValue options.
 */
package com.solranex.model.result.filter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Module filter; when multiple, several modules can be picked.
 */
public class ModuleParam implements Serializable {
    private String param;
    private boolean multiple;
    private ArrayList<ModuleValue> values;

    public String getParam() {
        return param;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public ArrayList<ModuleValue> getValues() {
        return values;
    }
}
