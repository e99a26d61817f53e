// Stand-in for Google Maps' Marker (play-services-maps, served only built on androidx): a marker
// that a GoogleMap keeps. At most one marker of a map shows its info window at a time.
package com.google.android.gms.maps.model;

public final class Marker {

    private final String id;
    private final MarkerOptions options;
    /** The map's marker whose info window is shown, shared by all its markers. */
    private final Marker[] infoWindowMarker;

    /**
     * Made by the map only.
     */
    public Marker(String id, MarkerOptions options, Marker[] infoWindowMarker) {
        this.id = id;
        this.options = options;
        this.infoWindowMarker = infoWindowMarker;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void showInfoWindow() {
        infoWindowMarker[0] = this;
    }

    public boolean isInfoWindowShown() {
        return infoWindowMarker[0] == this;
    }
}
