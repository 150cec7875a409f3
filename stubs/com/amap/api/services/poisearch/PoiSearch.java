/*
 * Stand-in for AMap search SDK's com.amap.api.services.poisearch.PoiSearch (the served jar asks AMap's
 * servers). It searches the stand-in's own few places (see Places): those matching the query's
 * keywords / category (AMap types joined with "|", empty = all) and city, inside the search bound (a
 * circle), nearest first when distance sort is on, paged by the query. searchPOIAsyn answers on the
 * main looper with rCode 1000 (success), as AMap does.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean distanceSort = true;

        public Query(String query, String ctgr) {
            this(query, ctgr, "");
        }

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.category = ctgr;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int size) {
            pageSize = size <= 0 ? 20 : Math.min(size, 50);
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int num) {
            pageNum = Math.max(1, num);
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this(center, radiusInMeters, true);
        }

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored here; AMap's PoiSearch uses it to reach its servers.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Runs over the local places and never fails, while AMap's searchPOI makes a network request
     * and declares AMapException.
     */
    public PoiResult searchPOI() {
        List<PoiItem> all = Places.find(query, bound);
        int size = query.getPageSize();
        int from = Math.min(all.size(), (query.getPageNum() - 1) * size);
        ArrayList<PoiItem> page = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        return new PoiResult(query, bound, page, (all.size() + size - 1) / size);
    }

    public void searchPOIAsyn() {
        final Query asked = query;
        // The search itself runs on the main thread once the current message is done; AMap's runs
        // in the background, and only its callback comes on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PoiSearch.this.query = asked;
                PoiResult result = searchPOI();
                if (listener != null) {
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }
}
