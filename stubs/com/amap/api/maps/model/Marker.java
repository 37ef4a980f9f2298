// Stand-in for AMap's Marker (not served): a point on the map, optionally pinned to a screen pixel,
// with an info window built by the map's InfoWindowAdapter.
package com.amap.api.maps.model;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private Point pinnedPixel;
    private float zIndex;
    private View infoWindow;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public void setPositionByPixels(int x, int y) {
        pinnedPixel = new Point(x, y);
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void showInfoWindow() {
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (adapter == null) return;
        infoWindow = adapter.getInfoWindow(this);
        if (infoWindow == null) infoWindow = adapter.getInfoContents(this);
    }
}
