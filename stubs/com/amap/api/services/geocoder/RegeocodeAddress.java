// Stand-in for AMap's RegeocodeAddress (not served): the address at a point; formatAddress is null
// when no known place lies within the radius.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final PoiItem nearest;
    private final List<PoiItem> pois;

    public RegeocodeAddress(PoiItem nearest, List<PoiItem> pois) {
        this.nearest = nearest;
        this.pois = pois;
    }

    public String getFormatAddress() {
        return nearest == null ? null : getProvince() + getCity() + getDistrict() + nearest.getSnippet();
    }

    public String getProvince() {
        return nearest == null ? null : nearest.getProvinceName();
    }

    public String getCity() {
        return nearest == null ? null : nearest.getCityName();
    }

    public String getDistrict() {
        return nearest == null ? null : nearest.getAdName();
    }

    /**
     * With a place found this is always empty here; the AMap SDK gives the township's name.
     */
    public String getTownship() {
        return nearest == null ? null : "";
    }

    public String getCityCode() {
        return nearest == null ? null : nearest.getCityCode();
    }

    public String getAdCode() {
        return nearest == null ? null : nearest.getAdCode();
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
