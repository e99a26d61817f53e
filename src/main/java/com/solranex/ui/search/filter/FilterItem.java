/*
 * Holds one filter choice: an int icon, a label to show, a value to send, and whether it is
 * checked, which is the only field that can change after construction. Being Serializable lets it
 * travel in Intent extras or Bundles.
 */
package com.solranex.ui.search.filter;

import java.io.Serializable;

public class FilterItem implements Serializable {

    private boolean checked;
    private String label;
    private String value;
    private int icon;

    public FilterItem(int icon, String label, String value) {
        this(icon, label, value, false);
    }

    public FilterItem(int icon, String label, String value, boolean checked) {
        this.icon = icon;
        this.label = label;
        this.value = value;
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public int getIcon() {
        return icon;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
