/*
 * Lets the user pick a shop location by panning a map. Each time the camera settles, except the
 * first time, the centre of the map view is turned into coordinates and a nearby POI search runs
 * within 1000 metres; its results fill a selectable list. The map is only created once the
 * permission flow reaches toDistance, either straight from onCreate or later from the dispatcher's
 * permission result. showPioList is shared by reference with the list adapter and is cleared and
 * refilled in place. Confirming puts the selected item into the launch intent as JSON and finishes
 * with a success result code.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.ui.itemDecoration.RecyclerViewItemDecoration;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.PoiSaveBean;
import com.ixrotro.smell.shop.ui.adapter.PoiSearchListAdapter;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.MapViewUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SelectLocationActivity extends BaseActivity {

    @BindView(R.id.select_location_act_map_view)
    public TextureMapView textureMapView;
    @BindView(R.id.select_location_act_center_icon)
    public ImageView centerIcon;
    @BindView(R.id.select_location_act_recycler_view)
    public RecyclerView recyclerView;

    /**
     * Kept so the denied-permission path can run the permission check again with the same saved
     * state that the map's onCreate needs.
     */
    private Bundle createSaveData = null;
    private MapViewUtil mapViewUtil = null;
    /**
     * Makes onCameraChangeFinish ignore the first settled camera event after the listener is set,
     * so no search runs for that one.
     */
    private boolean isFirstCameraChangeFinish = true;
    /**
     * Lets onPoiSearched drop answers from older searches: if the user pans twice quickly, only
     * the second search's results reach the list.
     */
    private PoiSearch currentPoiSearch = null;//最近一次发起的周边搜索

    /**
     * The adapter keeps this same list object, so once the adapter exists the list must be changed
     * with clear/addAll and never reassigned.
     */
    private List<PoiItem> showPioList = new ArrayList<>();//显示的坐标列表
    private PoiSearchListAdapter poiSearchListAdapter = null;//显示的坐标列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        ButterKnife.bind(this);

        createSaveData = savedInstanceState;

        // Runs toDistance at once when both permissions are already held; otherwise the map is set
        // up later from the permission result, so mapViewUtil can still be null after this call
        // and in backLocation.
        SelectLocationActivityPermissionsDispatcher.toDistanceWithPermissionCheck(SelectLocationActivity.this, createSaveData);

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        textureMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        textureMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        textureMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        textureMapView.onSaveInstanceState(outState);
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void showRationaleForRecord(final PermissionRequest request) {
        UiUtil.toast(this, "需要定位权限");
        // Shows the toast and goes straight on to the system permission dialog without waiting for
        // the user.
        request.proceed(); //proceed the permission request
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void toDistance(Bundle savedInstanceState) {
        // The map's own onCreate is forwarded here rather than from onCreate, so no map exists
        // until permission is granted.
        textureMapView.onCreate(savedInstanceState);

        mapViewUtil = new MapViewUtil(this, textureMapView);

        initView(savedInstanceState);
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void showRecordDenied() {
        UiUtil.toast(this, "拒绝定位权限将无法定位");
        // Asks again after each denial, so the screen keeps asking until the user grants the
        // permission or picks never ask again.
        SelectLocationActivityPermissionsDispatcher.toDistanceWithPermissionCheck(SelectLocationActivity.this, createSaveData);
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onRecordNeverAskAgain() {
        UiUtil.toast(this, "拒绝定位权限导致无法定位");
        // With permission refused for good, the map can never be set up, so the screen closes.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Without this forwarding the dispatcher never sees the outcome, and the map would not be
        // created after a grant.
        SelectLocationActivityPermissionsDispatcher.onRequestPermissionsResult(SelectLocationActivity.this, requestCode, grantResults);
    }

    private void init() {
        if (showPioList == null) {
            showPioList = new ArrayList<>();
        }
        showPioList.clear();

        // The callback reads the map's height, so it has to run once the map is visible and
        // measured; for example, an 800 px tall map gives the centre icon a 400 px bottom margin.
        UiUtil.visibleListener(textureMapView, new UiUtil.OnViewVisibleListener() {
            @Override
            public void visible(View targetView) {
                UiUtil.setMarginBottom(centerIcon, targetView.getHeight() / 2);
                UiUtil.visible(centerIcon);
            }
        });
    }

    protected void initView(Bundle savedInstanceState) {
        mapViewUtil.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (isFirstCameraChangeFinish) {
                    isFirstCameraChangeFinish = false;
                    return;
                }

                if (mapViewUtil.getAMap() == null || mapViewUtil.getAMap().getProjection() == null) {
                    return;
                }

                // Converts the middle of the map view to coordinates; for example, left 0, width
                // 1080, top 200 and height 800 give the point (540, 600).
                LatLng latLng = mapViewUtil.getAMap().getProjection().fromScreenLocation(new Point(textureMapView.getLeft() + textureMapView.getWidth() / 2, textureMapView.getTop() + textureMapView.getHeight() / 2));
                if (AppUtil.isNull(latLng)) {
                    return;
                }

                // Empties the list and resets any selection at once, so old results can't be
                // chosen while the new search runs; if nothing comes back, the list stays empty.
                showPioList.clear();
                updateRecyclerView();

                //开始搜索周边
                String TYPE = "";//搜索的类型
                // The categories are joined with "|", with no separator after the last one.
                TYPE += "购物服务|";
                TYPE += "生活服务|";
                TYPE += "体育休闲服务|";
                TYPE += "医疗保健服务|";
                TYPE += "住宿服务|";
                TYPE += "风景名胜|";
                TYPE += "商务住宅|";
                TYPE += "政府机构及社会团体|";
                TYPE += "科教文化服务|";
                TYPE += "交通设施服务|";
                TYPE += "金融保险服务|";
                TYPE += "公司企业|";
                TYPE += "道路附属设施|";
                TYPE += "地名地址信息|";
                TYPE += "公共设施";
                PoiSearch.Query query = new PoiSearch.Query(TYPE, "", "");
                query.setPageSize(AppStr.PIO_SEARCH_PAGE_COUNT);// 设置每页最多返回多少条poiItem
                query.setPageNum(1);//设置查询页码
                // Results come back nearest first.
                query.setDistanceSort(true);
                final PoiSearch poiSearch = new PoiSearch(SelectLocationActivity.this, query);
                currentPoiSearch = poiSearch;
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 1000, true));//设置搜索区域为以latLng为圆心，其周围1000米范围
                poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int rCode) {
                        // A newer search has replaced this one, so these results are stale and are
                        // dropped.
                        if (poiSearch != currentPoiSearch) {
                            return;
                        }
                        if (rCode == 1000) {//返回成功
                            // An empty or missing result is only logged; the list was already
                            // cleared before the search, so it stays empty.
                            if (poiResult != null && poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                                showPioList.clear();
                                showPioList.addAll(poiResult.getPois());

                                updateRecyclerView();
                            } else {
                                Clog.i("周边搜索结果为空");
                            }
                        } else {
                            Clog.i("周边搜索出现异常，异常码为：" + rCode);
                        }
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

                    }
                });
                poiSearch.searchPOIAsyn();
            }
        });
    }

    private void updateRecyclerView() {
        if (poiSearchListAdapter == null) {
            // On the first call this builds the adapter on showPioList and sets up the layout
            // manager and divider, so they are not added again on later calls.
            poiSearchListAdapter = new PoiSearchListAdapter(SelectLocationActivity.this, showPioList);
            recyclerView.setAdapter(poiSearchListAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(SelectLocationActivity.this));
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new RecyclerViewItemDecoration(getResources().getDimensionPixelSize(R.dimen.line_size), ContextCompat.getColor(this, R.color.text_color_line)));
        } else {
            // Later calls reset the selected position to -1 before redrawing, since the old index
            // would point at a different item in the new list.
            poiSearchListAdapter.setSelectPosition(-1);
            poiSearchListAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.select_location_act_back)
    public void actBack() {
        finish();
    }

    @OnClick(R.id.select_location_act_back_location_icon)
    public void backLocation() {
        // Does nothing while mapViewUtil is still null, before permission is granted; the toast
        // appears only when moving back to the current location fails.
        if (mapViewUtil != null && !mapViewUtil.mapBackCurrentLocation()) {
            UiUtil.toast(SelectLocationActivity.this, "定位失败，请稍后再试");
        }
    }

    @OnClick(R.id.select_location_act_click_over)
    public void clickOver() {
        // A negative selected position, or no adapter because no search has finished yet, means
        // nothing has been chosen.
        if (poiSearchListAdapter == null || poiSearchListAdapter.getSelectPosition() < 0) {
            UiUtil.toast(SelectLocationActivity.this, "请选择地址");
            return;
        }

        if (showPioList == null || showPioList.size() <= 0) {
            UiUtil.toast(SelectLocationActivity.this, "请选择地址");
            return;
        }

        int selectPosition = poiSearchListAdapter.getSelectPosition();
        // Rejects an index that is out of range for the current list, for example 5 when the list
        // holds 3 items.
        if (selectPosition < 0 || selectPosition >= showPioList.size()) {
            UiUtil.toast(SelectLocationActivity.this, "请选择地址");
            return;
        }

        PoiItem poiItem = showPioList.get(selectPosition);

        if (poiItem == null) {
            UiUtil.toast(SelectLocationActivity.this, "请选择有效地址");
            return;
        }

        //回调数据
        Intent intent = getIntent();
        // Reuses the launching intent, so its existing extras go back with the result along with
        // the chosen item, stored as PoiSaveBean JSON under this key.
        intent.putExtra("SELECT_LOCATION_ACTIVITY_SELECT_SUCCESS_VALUE", JSON.toJSONString(new PoiSaveBean(poiItem)));
        setResult(AppStr.SELECT_LOCATION_ACTIVITY_SELECT_LOCATION_SUCCESS, intent);
        finish();
    }

}
