// Stand-in for AMap's GeocodeSearch (com.amap.api:search, not served; map service): looks names and
// points up among the places given to PlaceBook; answers (code 1000) arrive on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Only the asynchronous calls exist here; the AMap SDK also has blocking getFromLocation and
 * getFromLocationName and reports failures with codes this stub never sends.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        List<PoiItem> near = new ArrayList<>();
        for (PoiItem p : PlaceBook.all()) {
            if (p.getLatLonPoint().distanceTo(query.getPoint()) <= query.getRadius()) near.add(p);
        }
        near.sort(Comparator.comparingDouble(p -> p.getLatLonPoint().distanceTo(query.getPoint())));
        RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(near.isEmpty() ? null : near.get(0), near));
        main.post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, 1000);
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> found = new ArrayList<>();
        for (PoiItem p : PlaceBook.all()) {
            if (PlaceBook.contains(p.getTitle(), query.getLocationName()) && PlaceBook.inCity(p, query.getCity())) {
                found.add(new GeocodeAddress(p.getLatLonPoint()));
            }
        }
        GeocodeResult result = new GeocodeResult(query, found);
        main.post(() -> {
            if (listener != null) listener.onGeocodeSearched(result, 1000);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
