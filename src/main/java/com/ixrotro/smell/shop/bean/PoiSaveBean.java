/*
 * Stores a place picked from an AMap POI search as an address string, a title and coordinates, so
 * that it can be kept as a search history entry. equals compares all four values, and hashCode is
 * built from the same four values so that equal beans hash alike. This lets lists and hash sets
 * spot repeated entries. isNull reports a bean that carries no place at all.
 */
package com.ixrotro.smell.shop.bean;

import android.support.annotation.Nullable;

import cn.brinobex.product.util.ProductUtil;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

/**
 * @title: poi搜索记录保存
 */

public class PoiSaveBean {
    private String provincial = "";
    private String title = "";
    private double latitude = 0;
    private double longitude = 0;

    public PoiSaveBean() {
    }


    /**
     * A null item leaves every default in place. Otherwise the address is province, city, district
     * and snippet joined with no separator between them.
     */
    public PoiSaveBean(PoiItem item) {
        if(item == null){
            return;
        }
        this.provincial = item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();
        this.title = item.getTitle();
        LatLonPoint point = item.getLatLonPoint();
        this.latitude = point.getLatitude();
        this.longitude = point.getLongitude();
    }

    public PoiSaveBean(String provincial, String title, double latitude, double longitude) {
        this.provincial = provincial;
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getProvincial() {
        return provincial;
    }

    public void setProvincial(String provincial) {
        this.provincial = provincial;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj != null && obj instanceof PoiSaveBean){
            PoiSaveBean poiSaveBean = (PoiSaveBean) obj;
            return poiSaveBean.getTitle().equals(getTitle()) && poiSaveBean.getProvincial().equals(getProvincial()) && poiSaveBean.getLatitude() == getLatitude() && poiSaveBean.getLongitude() == getLongitude();
        }
        // A null argument or an object of another type falls back to identity comparison, which
        // returns false here.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Adding 0.0 folds -0.0 into 0.0, matching the == comparison in equals.
        int result = title != null ? title.hashCode() : 0;
        // Combines the fields with the usual multiplier of 31; a null string contributes 0.
        result = 31 * result + (provincial != null ? provincial.hashCode() : 0);
        result = 31 * result + Double.valueOf(latitude + 0.0).hashCode();
        result = 31 * result + Double.valueOf(longitude + 0.0).hashCode();
        return result;
    }

    /**
     * Returns true only when the title and the address both pass ProductUtil.isNull and both
     * coordinates are exactly 0. A bean built from a null PoiItem keeps zero coordinates, so the
     * numeric part of the check holds for it.
     */
    public boolean isNull(){
        if (ProductUtil.isNull(getTitle()) && ProductUtil.isNull(getProvincial())
                && getLongitude() == 0 && getLatitude() == 0){
            return true;
        }else {
            return false;
        }
    }
}
