// Stand-in for Google Play services' LocationRequest (play-services-location, served only built on
// androidx): the request for location updates, with the default interval.
package com.google.android.gms.location;

public final class LocationRequest {

    /** Milliseconds between updates. */
    final long interval = 60 * 60 * 1000;

    public LocationRequest() {
    }
}
