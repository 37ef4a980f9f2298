// Part of the AMap search stand-in (map service): the places searches can find. Nothing is known
// until a test or the start adds it; POI, geocode, reverse-geocode and input-tip searches look here.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class PlaceBook {
    private static final List<PoiItem> PLACES = new ArrayList<>();

    public static synchronized void add(PoiItem item) {
        PLACES.add(item);
    }

    public static synchronized void clear() {
        PLACES.clear();
    }

    public static synchronized List<PoiItem> all() {
        return new ArrayList<>(PLACES);
    }

    /** Whether the place lies in the named city (by name or city/area code); an empty city matches all. */
    public static boolean inCity(PoiItem p, String city) {
        if (city == null || city.isEmpty()) return true;
        return city.equals(p.getCityCode()) || city.equals(p.getAdCode())
                || (p.getCityName() != null && (p.getCityName().contains(city) || city.contains(p.getCityName())));
    }

    public static boolean contains(String text, String key) {
        return text != null && text.contains(key);
    }
}
