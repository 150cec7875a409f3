/*
 * The places the search stand-in knows: a few around Hangzhou's Wulin Square and around Beijing's
 * Tian'anmen (where AMap's camera starts), each with its AMap type, province, city, district and street.
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

final class Places {
    private Places() {
    }

    private static final Object[][] PLACES = {
            // id, title, street, type, province, city, district, latitude, longitude
            {"HZ001", "西湖文化广场", "中山北路与环城北路交叉口", "风景名胜", "浙江省", "杭州市", "拱墅区", 30.2784, 120.1655},
            {"HZ002", "武林广场", "体育场路与延安路交叉口", "风景名胜", "浙江省", "杭州市", "拱墅区", 30.2712, 120.1647},
            {"HZ003", "杭州大厦", "武林广场1号", "购物服务", "浙江省", "杭州市", "拱墅区", 30.2735, 120.1627},
            {"HZ004", "浙江展览馆", "省府路2号", "科教文化服务", "浙江省", "杭州市", "拱墅区", 30.2724, 120.1662},
            {"HZ005", "武林门码头", "环城北路1号", "交通设施服务", "浙江省", "杭州市", "拱墅区", 30.2768, 120.1592},
            {"HZ006", "中山北路菜市场", "中山北路310号", "购物服务", "浙江省", "杭州市", "拱墅区", 30.2797, 120.1690},
            {"HZ007", "朝晖公园", "朝晖路与中山北路交叉口", "体育休闲服务", "浙江省", "杭州市", "拱墅区", 30.2838, 120.1712},
            {"HZ008", "凤起路地铁站", "延安路与凤起路交叉口", "交通设施服务", "浙江省", "杭州市", "上城区", 30.2636, 120.1640},
            {"BJ001", "天安门广场", "东长安街", "风景名胜", "北京市", "北京市", "东城区", 39.9032, 116.3915},
            {"BJ002", "故宫博物院", "景山前街4号", "科教文化服务", "北京市", "北京市", "东城区", 39.9163, 116.3972},
            {"BJ003", "中山公园", "中华路4号", "风景名胜", "北京市", "北京市", "东城区", 39.9107, 116.3921},
            {"BJ004", "王府井百货大楼", "王府井大街255号", "购物服务", "北京市", "北京市", "东城区", 39.9136, 116.4110},
    };

    /** The places matching the query (and inside the bound, if any), nearest first when asked. */
    static List<PoiItem> find(PoiSearch.Query query, PoiSearch.SearchBound bound) {
        List<PoiItem> found = new ArrayList<>();
        for (Object[] p : PLACES) {
            double lat = (Double) p[7], lng = (Double) p[8];
            PoiItem item = new PoiItem((String) p[0], new LatLonPoint(lat, lng), (String) p[1], (String) p[2]);
            item.setTypeDes((String) p[3]);
            item.setProvinceName((String) p[4]);
            item.setCityName((String) p[5]);
            item.setAdName((String) p[6]);
            if (!matches(query.getQueryString(), item, true) || !matches(query.getCategory(), item, false)) continue;
            String city = query.getCity();
            if (city != null && !city.isEmpty() && !item.getCityName().startsWith(city) && !item.getProvinceName().startsWith(city)) continue;
            if (bound != null && bound.getCenter() != null) {
                int distance = (int) Math.round(metres(bound.getCenter(), item.getLatLonPoint()));
                if (distance > bound.getRange()) continue;
                item.setDistance(distance);
            }
            found.add(item);
        }
        if (bound != null && (bound.isDistanceSort() || query.isDistanceSort())) {
            found.sort((a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        }
        return found;
    }

    /** Empty matches all; else any "|"-separated word that is the place's type (or, for keywords, part of its name). */
    private static boolean matches(String words, PoiItem item, boolean keyword) {
        // Plain text matching replaces AMap's server-side search: a word must equal the type
        // exactly or, for keywords, occur in the title, so the street, city and district are never
        // searched.
        if (words == null || words.trim().isEmpty()) return true;
        for (String w : words.split("\\|")) {
            w = w.trim();
            if (w.isEmpty()) continue;
            if (w.equals(item.getTypeDes()) || (keyword && item.getTitle().contains(w))) return true;
        }
        return false;
    }

    static double metres(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Great-circle distance by the haversine formula on a sphere of the Earth's mean radius,
        // used for both the range check and the distance sort.
        return 2 * 6371008.8 * Math.asin(Math.sqrt(h));
    }
}
