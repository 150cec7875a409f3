/*
 * Stand-in for AMap 3D map SDK's com.amap.api.maps.AMap (the served jar draws with a native renderer
 * and locates through AMap's own location service, neither of which runs on a JVM).
 * The camera starts over Beijing (as AMap's does) and every move is instant: moveCamera and
 * animateCamera set the new position and then, from the main looper, report
 * OnCameraChangeListener.onCameraChangeFinish (and an animation's CancelableCallback.onFinish) to the
 * listener set by then. Dragging the TextureMapView moves the camera (onCameraChange) and the finish is reported on
 * release. With setMyLocationEnabled(true) the device's location comes from Android's LocationManager
 * (last known fix, then GPS updates), each fix reported to OnMyLocationChangeListener and drawn as a dot.
 */
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    static final float MIN_ZOOM = 3, MAX_ZOOM = 20;

    private final TextureMapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private OnCameraChangeListener cameraListener;
    private OnMyLocationChangeListener locationListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private Location myLocation;
    private CustomMapStyleOptions customMapStyle;
    private boolean showMapText = true;
    private int mapTextZIndex;

    private final LocationListener gps = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            fix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    AMap(TextureMapView view) {
        this.view = view;
    }

    // ------------------------------------------------------------------ camera

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), view.getResources().getDisplayMetrics().density);
    }

    public void moveCamera(CameraUpdate update) {
        move(update);
        cameraFinished(null);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        animateCamera(update, 250, callback);
    }

    /**
     * durationMs is not used: the camera is set at once and only the finish is posted, where AMap
     * moves the camera over that many milliseconds.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        move(update);
        cameraFinished(callback);
    }

    /** Moves are instant, so there is no animation left to stop. */
    public void stopAnimation() {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    private void move(CameraUpdate update) {
        if (update == null) {
            return;
        }
        CameraPosition next = update.apply(camera);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = new CameraPosition(next.target == null ? camera.target : next.target, zoom, next.tilt, next.bearing);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
        }
        view.invalidate();
    }

    /**
     * The callback only ever gets onFinish, because no move can be interrupted here. AMap instead
     * calls onCancel when an animation is stopped or replaced before it ends.
     */
    private void cameraFinished(final CancelableCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (cameraListener != null) {
                    cameraListener.onCameraChangeFinish(camera);
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    /** A drag of the view by (dx, dy) pixels: the map follows the finger. */
    void dragBy(float dx, float dy) {
        Projection projection = getProjection();
        android.graphics.Point centre = projection.toScreenLocation(camera.target);
        LatLng target = projection.fromScreenLocation(new android.graphics.Point(Math.round(centre.x - dx), Math.round(centre.y - dy)));
        move(CameraUpdateFactory.newLatLng(target));
    }

    void dragEnded() {
        cameraFinished(null);
    }

    // ------------------------------------------------------------------ my location

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        LocationManager manager = (LocationManager) view.getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            if (!enabled) {
                manager.removeUpdates(gps);
                return;
            }
            Location last = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            }
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, Math.max(1000, myLocationStyle.getInterval()), 0, gps, Looper.getMainLooper());
            if (last != null) {
                final Location first = last;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        fix(first);
                    }
                });
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // no location permission or no GPS provider: the map shows no location
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    private void fix(Location location) {
        if (!myLocationEnabled || location == null) {
            return;
        }
        myLocation = new Location(location);
        view.invalidate();
        if (locationListener != null) {
            locationListener.onMyLocationChange(myLocation);
        }
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        locationListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        if (style != null) {
            myLocationStyle = style;
        }
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    // ------------------------------------------------------------------ look

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The options are only stored: nothing in this stub reads customMapStyle, so the map's look
     * does not change as it would in AMap.
     */
    public void setCustomMapStyle(CustomMapStyleOptions options) {
        customMapStyle = options;
    }

    public void showMapText(boolean show) {
        showMapText = show;
        view.invalidate();
    }

    boolean isShowMapText() {
        return showMapText;
    }

    public void setMapTextZIndex(int zIndex) {
        mapTextZIndex = zIndex;
    }

    public int getMapTextZIndex() {
        return mapTextZIndex;
    }

    void destroy() {
        setMyLocationEnabled(false);
        cameraListener = null;
        locationListener = null;
    }

    void restore(CameraPosition position) {
        camera = position;
    }
}
