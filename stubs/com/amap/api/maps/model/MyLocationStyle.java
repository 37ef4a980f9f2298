// Stand-in for AMap's MyLocationStyle (not served).
package com.amap.api.maps.model;

public final class MyLocationStyle {
    /**
     * The AMap SDK's LOCATION_TYPE constants are missing here.
     */
    private int myLocationType = 4;
    private long interval = 1000;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }
}
