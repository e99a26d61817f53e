// Stand-in for Google Maps' VisibleRegion (play-services-maps, served only built on androidx): the
// corners of the part of the map on screen, far meaning the top of the view.
package com.google.android.gms.maps.model;

public final class VisibleRegion {

    public final LatLng farLeft;
    public final LatLng nearRight;

    public VisibleRegion(LatLng farLeft, LatLng nearRight) {
        this.farLeft = farLeft;
        this.nearRight = nearRight;
    }
}
