/* Stand-in for AMap's com.amap.api.maps.CameraUpdate: a change of the camera, made by CameraUpdateFactory. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    /** The camera after this change, from the one before it (zoom not yet kept in range). */
    abstract CameraPosition apply(CameraPosition before);
}
