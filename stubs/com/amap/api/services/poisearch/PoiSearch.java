// Stand-in for AMap's PoiSearch (com.amap.api:search, not served; map service): finds, among the
// places given to PlaceBook, those matching the keyword, category ("a|b|c"), city and bound, nearest
// first when bounded, one page at a time; the answer (code 1000) arrives on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;

public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> hits = new ArrayList<>();
        for (PoiItem p : PlaceBook.all()) {
            if (matches(p)) hits.add(p);
        }
        if (bound != null) hits.sort(Comparator.comparingDouble(p -> p.getLatLonPoint().distanceTo(bound.center)));
        int from = Math.min(hits.size(), query.pageNum * query.pageSize);
        PoiResult result = new PoiResult(query, new ArrayList<>(hits.subList(from, Math.min(hits.size(), from + query.pageSize))));
        main.post(() -> {
            if (listener != null) listener.onPoiSearched(result, 1000);
        });
    }

    private boolean matches(PoiItem p) {
        String key = query.query == null ? "" : query.query.trim();
        if (!key.isEmpty() && !PlaceBook.contains(p.getTitle(), key) && !PlaceBook.contains(p.getSnippet(), key)) return false;
        if (query.ctgr != null && !query.ctgr.isEmpty() && p.getTypeDes() != null && !p.getTypeDes().isEmpty()) {
            boolean any = false;
            for (String c : query.ctgr.split("\\|")) any |= !c.isEmpty() && p.getTypeDes().contains(c);
            if (!any) return false;
        }
        if (query.cityLimit && !PlaceBook.inCity(p, query.city)) return false;
        return bound == null || p.getLatLonPoint().distanceTo(bound.center) <= bound.radiusInMeters;
    }

    public static class Query {
        final String query, ctgr, city;
        int pageSize = 20, pageNum;
        boolean cityLimit;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int num) {
            pageNum = num;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }

        public void setCityLimit(boolean limit) {
            cityLimit = limit;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
