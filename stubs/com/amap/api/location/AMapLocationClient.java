// Stand-in for AMap's location client (com.amap.api:location, not served; device location): the fix comes
// from system properties amap.location.lat/lng/city/address (default central Beijing), needs a granted
// location permission (else error 12), and arrives on the main thread once or every interval.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            if (listener != null) listener.onLocationChanged(currentLocation());
            if (option.onceLocation) started = false;
            else main.postDelayed(this, option.interval);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        main.post(fix);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * The location mode in the options is never read here, unlike the AMap SDK, where it picks GPS
     * or network sources; each fix carries no accuracy, speed or altitude.
     */
    private AMapLocation currentLocation() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        double lat = Double.parseDouble(System.getProperty("amap.location.lat", "39.908692"));
        double lng = Double.parseDouble(System.getProperty("amap.location.lng", "116.397477"));
        String city = System.getProperty("amap.location.city", "北京市");
        String address = option.needAddress ? System.getProperty("amap.location.address", "北京市东城区东长安街") : "";
        return new AMapLocation(lat, lng, city, address);
    }
}
