// Stand-in for AMap's CameraPosition (not served).
package com.amap.api.maps.model;

/**
 * No Builder here, unlike the AMap SDK.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom, tilt, bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
