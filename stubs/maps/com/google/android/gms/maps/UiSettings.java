// Stand-in for Google Maps' UiSettings (play-services-maps, served only built on androidx): keeps
// the settings the app gives. The stand-in map draws no toolbar and has no pan or zoom gestures.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean mapToolbarEnabled = true;
    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
