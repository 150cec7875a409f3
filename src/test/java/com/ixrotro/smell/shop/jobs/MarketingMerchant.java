package com.ixrotro.smell.shop.jobs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in merchant's own requests to the stand-in, with the app's token and store: what other
 * screens (or earlier sessions) would have sent, to set a scene up, to read the server's state back
 * and to take away what a test made.
 */
final class MarketingMerchant {

    /** goods put on sale since the last {@link #deleteGoods()} */
    private static final List<Long> goods = new ArrayList<>();

    private MarketingMerchant() {
    }

    /** A new good of the store on sale (see {@link Device#goodOnSale}), taken away by {@link #deleteGoods()}; its id. */
    static long goodOnSale(String name, String price, int stock) {
        long id = Device.goodOnSale(UserUtil.getUserToken(), UserUtil.getStoreId(), name, price, stock);
        goods.add(id);
        return id;
    }

    /** Deletes the goods put on sale here, so other tests find the store as it was. */
    static void deleteGoods() {
        if (!goods.isEmpty()) {
            post("goods/deleteGoods", "goodsIds", JSON.toJSONString(goods));
            goods.clear();
        }
    }

    static String products(long... ids) {
        JSONArray list = new JSONArray();
        for (long id : ids) {
            JSONObject o = new JSONObject();
            o.put("productId", id);
            list.add(o);
        }
        return list.toJSONString();
    }

    /** A discount as AddDiscountActivity sends it; returns its id. */
    static long discount(String title, long start, long end, String rate, long... goodIds) {
        return post("limitedTimeDiscount/addDisCount", "storeId", UserUtil.getStoreId(), "title", title,
                "startTimes", String.valueOf(start), "endTimes", String.valueOf(end), "discount", rate,
                "disCountProductsData", products(goodIds)).getLongValue("data");
    }

    /** The discount as the edit screen reads it (finddiscountDetails). */
    static JSONObject discountDetails(long discountId) {
        return post("limitedTimeDiscount/finddiscountDetails", "discountId", String.valueOf(discountId)).getJSONObject("data");
    }

    /** Every row of a paged list (P-A), all pages. */
    static List<JSONObject> all(String path, String... params) {
        List<JSONObject> rows = new ArrayList<>();
        for (int page = 1; ; page++) {
            String[] withPage = java.util.Arrays.copyOf(params, params.length + 4);
            withPage[params.length] = "storeId";
            withPage[params.length + 1] = UserUtil.getStoreId();
            withPage[params.length + 2] = "current";
            withPage[params.length + 3] = String.valueOf(page);
            JSONObject data = post(path, withPage).getJSONObject("data");
            rows.addAll(data.getJSONArray("list").toJavaList(JSONObject.class));
            if (!data.getBooleanValue("hasNextPage")) {
                return rows;
            }
        }
    }

    /** The row of a paged list whose {@code key} is {@code value}, or null. */
    static JSONObject find(String path, String key, String value, String... params) {
        for (JSONObject row : all(path, params)) {
            if (value.equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    /** A request of the logged-in merchant, with the app's token; the answer, a success. */
    static JSONObject post(String path, String... params) {
        return Device.ok(Device.call(path, UserUtil.getUserToken(), params));
    }
}
