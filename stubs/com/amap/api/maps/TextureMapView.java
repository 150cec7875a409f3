/*
 * Stand-in for AMap 3D map SDK's com.amap.api.maps.TextureMapView (see AMap): a view that draws a plain
 * map grid moving with the camera, the device's location as a blue dot, and the coordinates of the
 * point at its centre; dragging it moves the map. The activity forwards its lifecycle as with the real
 * view; onSaveInstanceState / onCreate keep the camera.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

import java.util.Locale;

public class TextureMapView extends FrameLayout {

    private static final String SAVED_CAMERA = "com.amap.api.maps.TextureMapView.camera";

    private AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;
    private boolean dragging;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClickable(true);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] saved = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(SAVED_CAMERA);
        if (saved != null && saved.length == 5) {
            getMap().restore(new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2], (float) saved[3], (float) saved[4]));
        }
    }

    public void onResume() {
    }

    /**
     * Empty here as well, while AMap's view pauses its map drawing on this call.
     */
    public void onPause() {
    }

    /**
     * Does nothing here; AMap's view frees map memory on this call.
     */
    public void onLowMemory() {
    }

    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null && outState != null) {
            CameraPosition c = map.getCameraPosition();
            outState.putDoubleArray(SAVED_CAMERA, new double[]{c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null || !map.getUiSettings().isScrollGesturesEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                if (dx != 0 || dy != 0) {
                    map.dragBy(dx, dy);
                    dragging = true;
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.dragEnded();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        if (map == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Projection projection = map.getProjection();
        // grid lines every 0.002° (about 200 m), moving with the map
        paint.setColor(Color.rgb(0xDD, 0xD8, 0xCF));
        paint.setStrokeWidth(1);
        LatLng topLeft = projection.fromScreenLocation(new Point(0, 0));
        LatLng bottomRight = projection.fromScreenLocation(new Point(getWidth(), getHeight()));
        double step = 0.002 * Math.pow(2, Math.max(0, 16 - Math.round(map.getCameraPosition().zoom)));
        for (double lng = Math.floor(topLeft.longitude / step) * step; lng <= bottomRight.longitude; lng += step) {
            int x = projection.toScreenLocation(new LatLng(topLeft.latitude, lng)).x;
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (double lat = Math.floor(bottomRight.latitude / step) * step; lat <= topLeft.latitude; lat += step) {
            int y = projection.toScreenLocation(new LatLng(lat, topLeft.longitude)).y;
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        float density = getResources().getDisplayMetrics().density;
        Location me = map.getMyLocation();
        if (me != null) {
            Point p = projection.toScreenLocation(new LatLng(me.getLatitude(), me.getLongitude()));
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(p.x, p.y, 6 * density, paint);
        }
        if (map.isShowMapText()) {
            LatLng centre = map.getCameraPosition().target;
            paint.setColor(Color.rgb(0x55, 0x55, 0x55));
            paint.setTextSize(11 * density);
            canvas.drawText(String.format(Locale.US, "%.5f, %.5f", centre.latitude, centre.longitude), 6 * density, getHeight() - 6 * density, paint);
        }
    }
}
