package com.solranex.model.conf;

import com.solranex.model.About;

import java.util.ArrayList;

/**
 * Remote configuration loaded at start. version is the API version of the base URL.
 */
public class Config {
    private int version;
    private About about;
    private Content content;
    private ArrayList<Menu> menuOptions;

    public int getVersion() {
        return version;
    }

    public About getAbout() {
        return about;
    }

    public Content getContent() {
        return content;
    }

    public ArrayList<Menu> getMenuOptions() {
        return menuOptions;
    }
}
