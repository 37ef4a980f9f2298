// Stand-in for AMap's Projection (not served): Web-Mercator pixels at the camera zoom, the camera
// target at the map's centre point.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Only toScreenLocation exists here; the AMap SDK also has fromScreenLocation and takes tilt and
 * bearing into account.
 */
public final class Projection {
    private final CameraPosition camera;
    private final Point center;

    Projection(CameraPosition camera, Point center) {
        this.camera = camera;
        this.center = center;
    }

    private double world() {
        return 256 * Math.pow(2, camera.zoom);
    }

    private static double x(double lng, double world) {
        return (lng + 180) / 360 * world;
    }

    private static double y(double lat, double world) {
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * world;
    }

    public Point toScreenLocation(LatLng latLng) {
        double w = world();
        return new Point((int) Math.round(center.x + x(latLng.longitude, w) - x(camera.target.longitude, w)),
                (int) Math.round(center.y + y(latLng.latitude, w) - y(camera.target.latitude, w)));
    }
}
