/*
 * Wraps one AMap TextureMapView. The constructor stores the context and view, takes the view's
 * AMap, builds the location and animation listeners, applies the UI settings, sets a location
 * style that updates every 1000 ms, and loads a custom map style copied from assets. The first
 * location fix with non-zero coordinates moves the camera to the user and swaps in a style that
 * updates every 60 000 ms. Every camera move ends in the six-argument animateMove, which clamps
 * the zoom, keeps the current tilt and stops any running animation first. The style methods,
 * mapBackCurrentLocation and the six-argument animateMove call isNull first, which clears the
 * stored context, view, map and listener if any of the three is null, so later calls on that
 * object return early.
 */
package com.ixrotro.smell.shop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.util.Log;

import cn.brinobex.product.util.ProductUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.app.AppStr;

import java.io.File;

/**
 * 地图view。
 */
public class MapViewUtil {
    /**
     * Duration in milliseconds that the six-argument animateMove passes to animateCamera, so each
     * of those moves lasts 600 ms.
     */
    private final int MOVE_ANIMATION_TIME = 600;
    //默认放大倍率
    private float DEF_MAP_ZOOM_LEVEL = 15;
    //地图旋转角度
    private final float DEF_BEARING = 0;
    //地图标点小Marker的缩放大小(相对于屏幕宽度)
    private final double DEF_MARKER_SMALL_SIZE = 0.1;
    //地图标点大Marker的缩放大小(相对于屏幕宽度)
    private final double DEF_MARKER_LARGE_SIZE = 0.15;
    //鱼标记Marker的缩放大小(相对于屏幕宽度)
    private final double FISH_MARKER_LARGE_SIZE = 0.12;
    //地图定位点after的缩放大小(相对于屏幕宽度)
    private final double DEF_LOCATION_AFTER_SIZE = 0.045;
    //地图标点小Marker的层级
    private final float DEF_MARKER_SMALL_Z_INDEX = 1;
    //地图标点大Marker的层级
    private final float DEF_MARKER_LARGE_Z_INDEX = 2;
    //地图定位Marker的层级
    private final float LOCATION_MARKER_Z_INDEX = 10;
    //地图标点点击后的标识
    private final String DEF_MARKER_SNIPPET_STR = "DEF_MARKER_SNIPPET_STR";
    //地图定位点Marker的标识
    private final String LOCATION_MARKER_TAG = "LOCATION_MARKER_TAG";
    //鱼标记标识
    private final String FISH_MARKER_TAG = "FISH_MARKER_TAG";
    //地图小标点点击后的标识,表示点击地图标记用于改变marker图标
    private final String DEF_MARKER_SNIPPET_STR_SMALL = "DEF_MARKER_SNIPPET_STR_SMALL";
    //地图大标点点击后的标识,表示点击地图标记用于改变marker图标
    private final String DEF_MARKER_SNIPPET_STR_LARGE = "DEF_MARKER_SNIPPET_STR_LARGE";
    //定位的频率,60秒
    private final int interval = 60 * 1000;
    //缓存一份大标注图标
    private Bitmap largeBitmap = null;
    //缓存一份小标注图标
    private Bitmap smallBitmap = null;
    //当前城市下选中大图标
    private Marker showLargeMarker = null;
    //首次定位
    private boolean isFirstLocation = true;
    //地图view实例
    private TextureMapView textureMapView = null;
    //地图实例
    private AMap aMap = null;
    //上下文
    private Context context = null;
    //基于系统定位点的自定义marker
    private Marker locationMarker = null;
    private static MapViewUtil mInstance;
    /**
     * 地图改变位置回调
     */
    private AMap.OnMyLocationChangeListener onMyLocationChangeListener = null;
    /**
     * 地图动画监听
     */
    private AMap.CancelableCallback defCancelableCallback = null;

    /**
     * Hands all setup to getDefult. If either argument is null nothing is assigned, so the fields
     * stay null and the first isNull check returns true.
     */
    public MapViewUtil(Context context, TextureMapView mMapView) {
        getDefult(context, mMapView);
    }

    public TextureMapView getMapView() {
        return textureMapView;
    }

    public AMap getAMap() {
        return aMap;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 私有,判断所有可用控件是否为Null
     *
     * @return
     */
    private boolean isNull() {
        // Once any of the three is null, reset also clears the other two and the listener, so the
        // object stays unusable and every later isNull call returns true.
        if (context == null || textureMapView == null || aMap == null) {
            reset();
            return true;
        }
        return false;
    }

    /**
     * 私有,重置
     */
    private void reset() {
        mInstance = null;
        textureMapView = null;
        aMap = null;
        context = null;
        onMyLocationChangeListener = null;
    }


    /**
     * 获取地图缩放倍率范围内倍率
     *
     * @param size
     * @return
     */
    private float getRealZoomLevel(float size) {
        // Clamps into the map's current zoom range. For example, with a minimum of 3 and a maximum
        // of 19, 25 becomes 19 and 1 becomes 3. aMap must already be set, because both bounds are
        // read from it.
        if (size > aMap.getMaxZoomLevel()) {
            size = aMap.getMaxZoomLevel();
        }
        if (size < aMap.getMinZoomLevel()) {
            size = aMap.getMinZoomLevel();
        }
        return size;
    }

    private void initListener() {
        // Runs after getDefult has assigned aMap, so the default zoom is clamped to this map's
        // range before getDefult uses it in zoomTo.
        DEF_MAP_ZOOM_LEVEL = getRealZoomLevel(DEF_MAP_ZOOM_LEVEL);
        onMyLocationChangeListener = new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                Log.i("TAG", "onMyLocationChange: ");
                // Only the first fix with non-zero coordinates acts: it recentres the camera and
                // replaces the 1000 ms location style with a 60 000 ms one. Later callbacks only
                // log. The check reads aMap.getMyLocation(), while the log prints the callback's
                // argument.
                if (isFirstLocation) {
                    Location thisLocation = aMap.getMyLocation();
                    if (thisLocation.getLatitude() != 0 && thisLocation.getLongitude() != 0) {
                        Clog.i("thisLocation: ------------------" + location.toString());
                        //移动地图到当前所在位置
                        mapBackCurrentLocation();
                        aMap.setMyLocationStyle(getMyLocationStyle(60 * 1000));
                        // Cleared only after a usable fix, so fixes with a zero latitude or
                        // longitude keep the 1000 ms interval and each later callback tries again.
                        isFirstLocation = false;
                    }
                }
            }
        };
        //初始化默认动画监听
        defCancelableCallback = new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onCancel() {
            }
        };
    }

    /**
     * 获取一些默认的属性,地图加载
     *
     * @param context
     * @param textureMapView
     */
    private void getDefult(Context context, TextureMapView textureMapView) {
        // With a null argument the method returns before assigning any field, which leaves the
        // object in the state isNull treats as unusable.
        if (context == null || textureMapView == null) {
            return;
        }
        this.context = context;
        this.textureMapView = textureMapView;
        aMap = textureMapView.getMap();
        isFirstLocation = true;
        // Must run before setOnMyLocationChangeListener, because the listener field stays null
        // until initListener builds it.
        initListener();
        aMap.setOnMyLocationChangeListener(onMyLocationChangeListener);
        aMap.setMyLocationStyle(getMyLocationStyle(1000));
        UiSettings myUiSettings = aMap.getUiSettings();
        myUiSettings.setZoomControlsEnabled(false);//是否显示缩放控件 默认true
        myUiSettings.setCompassEnabled(false);//指南针 默认false
        myUiSettings.setScrollGesturesEnabled(true);//手势滚动地图 默认true
        myUiSettings.setZoomGesturesEnabled(true);//手势缩放地图 默认true
        myUiSettings.setTiltGesturesEnabled(false);//手势倾斜 默认true
        myUiSettings.setRotateGesturesEnabled(true);//手势旋转 默认true
        myUiSettings.setMyLocationButtonEnabled(false);//定位按钮 默认false
        myUiSettings.setScaleControlsEnabled(false);//比例尺 默认false
        // Sets the logo's bottom margin to minus the display height value from ProductUtil, which
        // moves the logo out of the visible map area.
        myUiSettings.setLogoBottomMargin(-ProductUtil.getDisplayHeight(context));//隐藏logo图标
        aMap.setMyLocationEnabled(true);
        // The starting zoom is the clamped default, applied at once without animation.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(DEF_MAP_ZOOM_LEVEL));
        aMap.setMapTextZIndex(0);
        // Called last, after the context, view and map are set, so its isNull check passes.
        setMapCustomStyleFile();
    }

    /**
     * 获取定位style
     *
     * @param t
     * @return
     */
    private MyLocationStyle getMyLocationStyle(int t) {
        MyLocationStyle mMyLocationStyle = new MyLocationStyle();
        // The icon width is 4.5% of the display width and its height keeps the drawable's aspect
        // ratio. For example, a width of 1080 gives 48, and a 60×80 drawable is scaled to 48×64
        // (48 / 60 × 80 = 64).
        int size = (int) (ProductUtil.getDisplayWidth(context) * DEF_LOCATION_AFTER_SIZE);
        Bitmap pressedBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.map_location_icon);
        int pressedWidth = size;
        int pressedHeight = (int) (pressedWidth * 1.0d / pressedBitmap.getWidth() * pressedBitmap.getHeight());
        pressedBitmap = AppUtil.changeBitmap(pressedBitmap, pressedWidth, pressedHeight);
        mMyLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(pressedBitmap));
        mMyLocationStyle.strokeColor(Color.TRANSPARENT);
        mMyLocationStyle.radiusFillColor(Color.TRANSPARENT);
        mMyLocationStyle.strokeWidth(0F);//精度圈 宽度
        // An x anchor of 0.5 centres the icon horizontally on the location. A y anchor of 0.63
        // puts the location point 63% of the way down the icon.
        mMyLocationStyle.anchor(0.5f, 0.63f);
        mMyLocationStyle.myLocationType(5);
        // t is the location update interval in milliseconds: getDefult passes 1000 and the first
        // usable fix passes 60 000.
        mMyLocationStyle.interval(t);
        return mMyLocationStyle;
    }


    /**
     * 设置白天地图自定义样式
     */
    public void setMapCustomStyleFile() {
        if (isNull()) {
            return;
        }
        // The style file is copied from assets into AppStr.mapFilePath the first time and reused
        // afterwards. If the copy fails no style is applied, but map text is still turned on.
        String styleName = AppStr.mapFileName;
        File mapFile = new File(AppStr.mapFilePath, styleName);
        if (!mapFile.exists()) {
            //复制style样式到本地目录，供高德地图API使用
            if (FileUtil.copyAssetsSingleFile(context, styleName, AppStr.mapFilePath)) {
                setMapCustomStyleFilePath(mapFile.getAbsolutePath());
            }
        } else {
            setMapCustomStyleFilePath(mapFile.getAbsolutePath());
        }
        aMap.showMapText(true);
    }

    /**
     * 设置夜间地图自定义样式
     */
    public void setMapNightCustomStyleFile() {
        if (isNull()) {
            return;
        }
        // Follows the same flow as the day style, with a different file in the same directory.
        // Calling either method replaces whichever style is active.
        String styleName = AppStr.mapNightFileName;
        File mapFile = new File(AppStr.mapFilePath, styleName);
        if (!mapFile.exists()) {
            //复制style样式到本地目录，供高德地图API使用
            if (FileUtil.copyAssetsSingleFile(context, styleName, AppStr.mapFilePath)) {
                setMapCustomStyleFilePath(mapFile.getAbsolutePath());
            }
        } else {
            setMapCustomStyleFilePath(mapFile.getAbsolutePath());
        }
        aMap.showMapText(true);
    }

    /**
     * 设置自定义样式菜单路径
     */
    private void setMapCustomStyleFilePath(String styleAbsolutePath) {
        if (isNull()) {
            return;
        }
        // The path must point to a file already on disk; the options enable the style as well as
        // pointing to it.
        CustomMapStyleOptions options = new CustomMapStyleOptions();
        options.setStyleDataPath(styleAbsolutePath);
        options.setEnable(true);
        aMap.setCustomMapStyle(options);
    }

    /**
     * 地图跳转当前定位,并且不改变地图倾斜角度
     */
    public boolean mapBackCurrentLocation() {
        if (isNull()) {
            return false;
        }
        if (aMap == null) {
            return false;
        }

        Location mapLocation = aMap.getMyLocation();
        // A latitude or longitude of exactly 0 counts as no fix, so the method returns false and
        // leaves the camera where it is. Otherwise it animates to the user at the default zoom,
        // keeps the current tilt and sets the bearing to DEF_BEARING (0). Unlike animateMove, it
        // uses the SDK's default duration and passes no callback.
        if (mapLocation != null && mapLocation.getLatitude() != 0 && mapLocation.getLongitude() != 0) {
            LatLng mapLatLng = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
            CameraPosition position = aMap.getCameraPosition();
            CameraPosition cameraPosition = new CameraPosition(mapLatLng, DEF_MAP_ZOOM_LEVEL, position.tilt, DEF_BEARING);
            // Stops any camera animation still running so it does not continue after this move is
            // started.
            aMap.stopAnimation();
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            return true;
        }
        return false;
    }

    /**
     * 私有，判断定位是否成功
     *
     * @param mapLocation
     * @return true or false
     */
    private boolean isSuccess(Location mapLocation) {
        // Uses the same rule as mapBackCurrentLocation: a null location, or a zero latitude or
        // longitude, counts as failure.
        if (isNull()) {
            return false;
        }
        if (mapLocation == null) {
            return false;
        }
        if (mapLocation.getLatitude() == 0 || mapLocation.getLongitude() == 0) {
            return false;
        }
        return true;
    }

    /**
     * 地图跳转 指定Marker
     *
     * @param marker
     */
    public void animateMove(Marker marker) {
        if (marker == null) {
            return;
        }
        //零点偏移
        double offsetLat = 0;
        double offsetLon = 0;
        double latitude = marker.getPosition().latitude;
        double longitude = marker.getPosition().longitude;
        // Keeps the current zoom and resets the bearing to 0. Both offsets are zero, so the camera
        // centres exactly on the marker.
        float zoom = aMap.getCameraPosition().zoom;
        float bearing = 0.0f;
        animateMove(latitude, longitude, offsetLat, offsetLon, zoom, bearing);

    }

    /**
     * 地图跳转 指定经纬度
     *
     * @param latLng
     */
    public void animateMove(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        //零点偏移
        double offsetLat = 0;
        double offsetLon = 0;
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        float zoom = aMap.getCameraPosition().zoom;
        float bearing = 0.0f;
        animateMove(latitude, longitude, offsetLat, offsetLon, zoom, bearing);

    }

    /**
     * 地图跳转 指定Marker zoom
     *
     * @param marker
     * @param zoom    展示最小范围 1：世界地图 12：市级地图 15：小区地图 18：街道地图
     */
    public void animateMove(Marker marker, float zoom) {
        // The zoom may be out of range, because the six-argument overload clamps it with
        // getRealZoomLevel.
        if (marker == null) {
            return;
        }
        //零点偏移
        double offsetLat = 0;
        double offsetLon = 0;
        double latitude = marker.getPosition().latitude;
        double longitude = marker.getPosition().longitude;
        float bearing = 0.0f;
        animateMove(latitude, longitude, offsetLat, offsetLon, zoom, bearing);

    }

    /**
     * 地图跳转 指定Marker 偏移
     *
     * @param marker
     * @param offsetLat
     * @param offsetLon
     */
    public void animateMove(Marker marker, double offsetLat, double offsetLon) {
        // The offsets are subtracted from the marker position in the six-argument overload. A
        // positive offsetLat therefore puts the camera centre south of the marker, so the marker
        // appears above the centre at bearing 0.
        double latitude = marker.getPosition().latitude;
        double longitude = marker.getPosition().longitude;
        float zoom = aMap.getCameraPosition().zoom;
        float bearing = 0.0f;
        animateMove(latitude, longitude, offsetLat, offsetLon, zoom, bearing);

    }


    /**
     * 地图跳转 指定经纬度
     *
     * @param latitude
     * @param longitude
     */
    public void animateMove(double latitude, double longitude) {
        //零点偏移
        double offsetLat = 0;
        double offsetLon = 0;
        float zoom = aMap.getCameraPosition().zoom;
        float bearing = 0.0f;
        animateMove(latitude, longitude, offsetLat, offsetLon, zoom, bearing);

    }

    /**
     * 地图跳转 指定经纬度  zoom
     *
     * @param latitude
     * @param longitude
     */
    public void animateMove(double latitude, double longitude, float zoom) {
        //零点偏移
        double offsetLat = 0;
        double offsetLon = 0;
        float bearing = 0.0f;
        animateMove(latitude, longitude, offsetLat, offsetLon, zoom, bearing);

    }

    /**
     * 地图跳转 指定经纬度 并且 偏移
     *
     * @param latitude
     * @param longitude
     */
    public void animateMove(double latitude, double longitude, double offsetLat, double offsetLon) {
        float zoom = aMap.getCameraPosition().zoom;
        float bearing = 0.0f;
        animateMove(latitude, longitude, offsetLat, offsetLon, zoom, bearing);

    }

    /**
     * 地图跳转 指定经纬度 并且 偏移
     *
     * @param latitude
     * @param longitude
     */
    public void animateMove(double latitude, double longitude, double offsetLat, double offsetLon, float zoom, float
            bearing) {
        if (isNull()) {
            return;
        }
        // Only the exact pair (0, 0) is rejected here. A point with just one zero coordinate still
        // moves, unlike the location checks, which reject either coordinate being zero.
        if (latitude == 0 && longitude == 0) {
            return;
        }

        // For example, latitude 30.0 with offsetLat 0.01 centres the camera at 29.99, leaving the
        // target above the centre.
        LatLng mapLatLng = new LatLng(latitude - offsetLat, longitude - offsetLon);
        // The zoom is clamped to the map's range and the current tilt is kept. The bearing comes
        // from the caller, and every other overload passes 0.
        CameraPosition cameraPosition = new CameraPosition(mapLatLng, getRealZoomLevel(zoom), aMap.getCameraPosition().tilt, bearing);
        aMap.stopAnimation();
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), MOVE_ANIMATION_TIME, defCancelableCallback);
    }

    /**
     * 放大
     */
    public void zoomIn() {
        // Stops any running animation, then animates the zoom one level in from the current
        // camera.
        aMap.stopAnimation();
        aMap.animateCamera(CameraUpdateFactory.zoomIn());
    }

    /**
     * 缩小
     */
    public void zoomOut() {
        // Stops any running animation, then animates the zoom one level out from the current
        // camera.
        aMap.stopAnimation();
        aMap.animateCamera(CameraUpdateFactory.zoomOut());
    }

    /**
     * 指定缩放
     *
     * @param zoom
     */
    public void zoomTo(float zoom) {
        aMap.stopAnimation();
        // The zoom is clamped before animating. For example, zoomTo(30) on a map whose maximum is
        // 19 goes to 19.
        aMap.animateCamera(CameraUpdateFactory.zoomTo(getRealZoomLevel(zoom)));
    }


    /**
     * 设置地图切换监听
     *
     * @param onCameraChangeListener
     */
    public void setOnCameraChangeListener(AMap.OnCameraChangeListener onCameraChangeListener) {
        // Does nothing when the map was never set or has been cleared by reset.
        if (aMap != null) {
            aMap.setOnCameraChangeListener(onCameraChangeListener);
        }
    }
}
