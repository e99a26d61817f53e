package com.solranex.model;

/**
 * A slide of the home sliders. link is "<module>_<id>" (e.g. "listing_12"); any other form opens
 * nothing.
 */
public class SliderItem {
    private String title;
    private String imageUrl;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }
}
