// Stand-in for AMap search's PoiItem (com.amap.api:search, not served): one place.
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId, title, snippet, typeDes, provinceName, cityName, adName, cityCode, adCode, website;
    private final LatLonPoint latLonPoint;

    /**
     * The AMap SDK's constructor takes only id, point, title and snippet, the rest coming by
     * setters; this stub takes every field and lacks getPoiId.
     */
    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet, String typeDes, String provinceName,
                   String cityName, String adName, String cityCode, String adCode, String website) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
        this.typeDes = typeDes;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
        this.cityCode = cityCode;
        this.adCode = adCode;
        this.website = website;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getWebsite() {
        return website;
    }
}
