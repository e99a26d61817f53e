package com.solranex.model.result;

import java.io.Serializable;

/**
 * An option of a filter or of the sorting. selected is changed in place as the user picks.
 */
public class Value implements Serializable {
    private String label;
    private String value;
    private boolean selected;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
