// Stand-in for AMap's GeocodeQuery (not served): a place name within a city.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName, city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }
}
