/* Stand-in for AMap's com.amap.api.maps.model.CustomMapStyleOptions: a style file for the map (kept, not drawn). */
package com.amap.api.maps.model;

public class CustomMapStyleOptions {
    private String styleDataPath;
    private boolean enable;

    public CustomMapStyleOptions setStyleDataPath(String path) {
        this.styleDataPath = path;
        return this;
    }

    public String getStyleDataPath() {
        return styleDataPath;
    }

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public boolean isEnable() {
        return enable;
    }
}
