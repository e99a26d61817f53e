package com.solranex.model;

/**
 * Something that can be shown as a pin on a map. Implementors passed to MapViewActivity must
 * also be Parcelable.
 */
public interface GeoLocation {

    /**
     * May be null when there is no position.
     */
    Geo getGeo();

    String getTitle();
}
