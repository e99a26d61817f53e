// Stand-in for Google Play services' location LocationListener (play-services-location, served
// only built on androidx): receives the fixes of FusedLocationProviderApi.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
