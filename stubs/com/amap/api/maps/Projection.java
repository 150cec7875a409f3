/*
 * Stand-in for AMap's com.amap.api.maps.Projection: screen pixels of the map view to coordinates and
 * back, in Web Mercator with 256 dp tiles (the world is 256 dp wide at zoom 0), the camera's target at
 * the view's centre, north up.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width, height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    private double worldSize() {
        return 256 * density * Math.pow(2, camera.zoom);
    }

    private static double x(double lng) {
        return (lng + 180) / 360;
    }

    private static double y(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public LatLng fromScreenLocation(Point point) {
        double world = worldSize();
        double wx = x(camera.target.longitude) * world + (point.x - width / 2.0);
        double wy = y(camera.target.latitude) * world + (point.y - height / 2.0);
        double lng = wx / world * 360 - 180;
        double n = Math.PI - 2 * Math.PI * wy / world;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    public Point toScreenLocation(LatLng latLng) {
        double world = worldSize();
        double dx = (x(latLng.longitude) - x(camera.target.longitude)) * world;
        double dy = (y(latLng.latitude) - y(camera.target.latitude)) * world;
        return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + dy));
    }

    /** Metres one screen pixel spans at the centre. */
    public float toMapLenWithWin(int pixels) {
        return (float) (pixels * 40075016.686 * Math.cos(Math.toRadians(camera.target.latitude)) / worldSize());
    }
}
