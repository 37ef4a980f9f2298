// Stand-in for AMap's 3D map controller (com.amap.api:3dmap, not served; native map): keeps the
// camera, markers and my-location layer; camera moves are reported to the camera listener, and the
// location source is activated while the my-location layer is on. Nothing is drawn.
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.908692, 116.397477), 10f, 0f, 0f);
    private OnCameraChangeListener cameraListener;
    private OnMapLoadedListener loadedListener;
    private InfoWindowAdapter infoWindowAdapter;
    private LocationSource locationSource;
    private boolean myLocationEnabled, loaded;
    private int myLocationType = 1;
    private MyLocationStyle myLocationStyle;
    private Location myLocation;
    private Point pointToCenter;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && myLocationEnabled) locationSource.deactivate();
        locationSource = source;
        // The feed's locations are only stored here; unlike the AMap SDK, no location dot is drawn
        // and the camera never follows them, whatever the location type or style.
        if (source != null && myLocationEnabled) source.activate(location -> myLocation = location);
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) locationSource.activate(location -> myLocation = location);
        else locationSource.deactivate();
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
        if (loaded && listener != null) view.post(listener::onMapLoaded);
    }

    void onLoaded() {
        loaded = true;
        if (loadedListener != null) loadedListener.onMapLoaded();
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        if (cameraListener != null) {
            // Both callbacks fire at once, synchronously and for every move here; in the AMap SDK
            // they come as the map renders the change.
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        Point c = pointToCenter != null ? pointToCenter : new Point(view.getWidth() / 2, view.getHeight() / 2);
        return new Projection(camera, c);
    }

    /** The screen point the camera target is drawn at (default: the view's centre). */
    public void setPointToCenter(int x, int y) {
        pointToCenter = new Point(x, y);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
