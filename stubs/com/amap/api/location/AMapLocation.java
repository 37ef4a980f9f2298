// Stand-in for AMap's location fix (com.amap.api:location, not served): an android Location with the
// AMap error code and address parts.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    private final int errorCode;
    private final String errorInfo, city, address;

    /**
     * Neither constructor is in the AMap SDK, whose AMapLocation takes a provider name or a
     * Location and gets its fields by setters.
     */
    public AMapLocation(double latitude, double longitude, String city, String address) {
        super("amap");
        setLatitude(latitude);
        setLongitude(longitude);
        setTime(System.currentTimeMillis());
        errorCode = LOCATION_SUCCESS;
        errorInfo = "success";
        this.city = city;
        this.address = address;
    }

    public AMapLocation(int errorCode, String errorInfo) {
        super("amap");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        city = "";
        address = "";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
