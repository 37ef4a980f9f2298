// Stand-in for AMap's Inputtips (com.amap.api:search, not served; map service): suggests the places
// given to PlaceBook whose name holds the typed text, in the city if one is named; the answer (code
// 1000) arrives on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        for (PoiItem p : PlaceBook.all()) {
            if (PlaceBook.contains(p.getTitle(), query.keyword) && PlaceBook.inCity(p, query.city)) {
                tips.add(new Tip(p.getTitle(), p.getProvinceName() + p.getCityName() + p.getAdName(), p.getLatLonPoint()));
            }
        }
        main.post(() -> {
            if (listener != null) listener.onGetInputtips(tips, 1000);
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
