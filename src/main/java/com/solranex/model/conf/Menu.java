package com.solranex.model.conf;

/**
 * An entry of the navigation menu. type names the screen ("listings", "custom", "about"...) and
 * picks the drawable ic_nav_<type>; icon is a URL used when no such drawable exists; id is the
 * custom page id.
 */
public class Menu {
    private long id;
    private String type;
    private String label;
    private String icon;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }
}
