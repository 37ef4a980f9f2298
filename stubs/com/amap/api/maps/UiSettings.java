// Stand-in for AMap's UiSettings (not served).
package com.amap.api.maps;

/**
 * The AMap SDK adds compass and gesture switches missing here.
 */
public final class UiSettings {
    private boolean zoomControlsEnabled = true, myLocationButtonEnabled;

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
