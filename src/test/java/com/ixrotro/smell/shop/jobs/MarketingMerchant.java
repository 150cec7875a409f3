package com.ixrotro.smell.shop.jobs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.start.AppDriver;
import com.ixrotro.smell.shop.util.UserUtil;

import cn.brinobex.product.util.okHttp.OkHttpConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The logged-in merchant's own requests to the stand-in, with the app's token and store: what other
 * screens (or earlier sessions) would have sent, to set a scene up, to read the server's state back
 * and to take away what a test made.
 */
final class MarketingMerchant {

    /** one white pixel */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4//8/AAX+Av4N70a4AAAAAElFTkSuQmCC");

    /** goods put on sale since the last {@link #deleteGoods()} */
    private static final List<Long> goods = new ArrayList<>();

    private MarketingMerchant() {
    }

    /**
     * A new good on sale with one spec row, as the release screen sends it (picture upload, then
     * addGoods), the platform approves it and the merchant puts it on the shelf; returns its id.
     */
    static long goodOnSale(String name, String price, int stock) {
        RequestBody image = RequestBody.create(MediaType.get("image/png"), PNG);
        JSONArray urls = call("goods/upladFile", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("uploadFile", "good.png", image).build()).getJSONArray("data");
        JSONObject spec = new JSONObject();
        spec.put("productStock", String.valueOf(stock));
        spec.put("retailPrice", price);
        JSONArray specs = new JSONArray();
        specs.add(spec);
        long id = post("goods/addGoods", "storeId", UserUtil.getStoreId(), "imgs", urls.toJSONString(),
                "productName", name, "classificationOneId", "3", "classificationTowId", "31", "distributionFee", "0",
                "graphicDescription", "[]", "productSpecsJson", specs.toJSONString()).getLongValue("data");
        AppDriver.backend().approveGood(id);
        post("goods/updateGoodsShelf", "goodsIds", JSON.toJSONString(new long[]{id}), "status", "1");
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

    static JSONObject post(String path, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        return call(path, form.build());
    }

    private static JSONObject call(String path, RequestBody body) {
        Request request = new Request.Builder()
                .url("https://api.shop.example/" + path)
                .header("Authorization", UserUtil.getUserToken())
                .post(body)
                .build();
        try (Response response = OkHttpConfig.getInstance().getOkHttpClient().newCall(request).execute()) {
            JSONObject answer = JSON.parseObject(response.body().string());
            if (answer.getIntValue("code") != 200) {
                throw new AssertionError(path + ": " + answer);
            }
            return answer;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
