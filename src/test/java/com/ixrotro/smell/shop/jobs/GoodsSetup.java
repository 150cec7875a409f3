package com.ixrotro.smell.shop.jobs;

import android.app.Activity;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.bean.SelectClassifyBean;
import com.ixrotro.smell.shop.bean.ShopSpec;
import com.ixrotro.smell.shop.bean.ShopSpecSet;
import com.ixrotro.smell.shop.start.AppDriver;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Goods for the goods tests, made through the requests the app itself sends: the goods image upload
 * and addGoods, the endpoints ReleaseGoodActivity calls (publishing through the release screen itself
 * is jobs F), then the platform's review through the stand-in, and the shelf request the warehouse sends.
 */
final class GoodsSetup {
    /** platform category 中药材 / 花草类 of the seed */
    static final SelectClassifyBean PLATFORM = new SelectClassifyBean("中药材", 1, "花草类", 12);

    private final AppDriver app;
    private String imageUrl;

    GoodsSetup(AppDriver app) {
        this.app = app;
    }

    /**
     * Publishes a good without specs (in review), the way the release screen sends it; returns its id.
     * Without a shop category (ids 0), as a good is after its category was deleted.
     */
    long publish(String name, String price, String stock) {
        return publish(name, price, stock, new SelectClassifyBean("", 0));
    }

    long publish(String name, String price, String stock, SelectClassifyBean shopClassify) {
        return publish(name, price, stock, shopClassify, null, null);
    }

    /** With specs: ATTRIBUTES (names in order) and their SKUS; without: both null. */
    private long publish(String name, String price, String stock, SelectClassifyBean shopClassify,
                         List<ShopSpec> attributes, List<ShopSpecSet> skus) {
        Activity activity = app.top();
        JSONArray description = new JSONArray();
        JSONObject text = new JSONObject();
        text.put("type", 2);
        text.put("text", name + "的介绍");
        description.add(text);
        final String[] id = new String[1];
        HttpUtil.addOrUpdateGood(activity, 0, Collections.singletonList(image()), name, PLATFORM, attributes, skus, attributes != null,
                stock, price, "", "0", shopClassify, description, new OnHttpCallBack(new HttpHelper(activity, "发布商品")) {
                    @Override
                    public void success(Call call, Response response, JSONObject json, String result) {
                        super.success(call, response, json, result);
                        id[0] = json.getString("data");
                    }
                });
        app.settle();
        if (id[0] == null) throw new AssertionError("good " + name + " was not published");
        return Long.parseLong(id[0]);
    }

    /** Published and passed by the platform: a never-listed warehouse good. */
    long passed(String name, String price, String stock) {
        long id = publish(name, price, stock);
        AppDriver.backend().approveGood(id);
        return id;
    }

    /** Passed and put on the shelf with the warehouse's shelf request: a good on sale. */
    long onSale(String name, String price, String stock) {
        long id = passed(name, price, stock);
        shelf(id, 1);
        return id;
    }

    /** On sale with one SKU: under each spec name of SPECS (in its order) the value it maps to. */
    long onSale(String name, String price, String stock, LinkedHashMap<String, String> specs) {
        List<ShopSpec> attributes = new ArrayList<>();
        for (String spec : specs.keySet()) {
            ShopSpec attribute = new ShopSpec();
            attribute.setAttributeName(spec);
            attribute.setSelectValues(new ArrayList<>(Collections.singletonList(specs.get(spec))));
            attributes.add(attribute);
        }
        ShopSpecSet sku = new ShopSpecSet();
        sku.setSpecValue(new ArrayList<>(specs.values()));
        sku.setPrice(price);
        sku.setStock(stock);
        long id = publish(name, price, stock, new SelectClassifyBean("", 0), attributes, Collections.singletonList(sku));
        AppDriver.backend().approveGood(id);
        shelf(id, 1);
        return id;
    }

    /** The shelf request GoodUtil sends: 1 on the shelf, 2 off it. */
    void shelf(long id, int status) {
        shelf(Collections.singletonList(id), status);
    }

    void shelf(List<Long> ids, int status) {
        final boolean[] done = new boolean[1];
        Activity activity = app.top();
        HttpUtil.updateGoodsShelf(activity, ids, status, new OnHttpCallBack(new HttpHelper(activity, "上架商品")) {
            @Override
            public void success(Call call, Response response, JSONObject json, String result) {
                super.success(call, response, json, result);
                done[0] = true;
            }
        });
        app.settle();
        if (!done[0]) throw new AssertionError("shelf " + status + " of goods " + ids + " failed");
    }

    private String image() {
        if (imageUrl != null) return imageUrl;
        try {
            File file = File.createTempFile("good", ".png");
            file.deleteOnExit();
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF7CB342);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            final String[] url = new String[1];
            Activity activity = app.top();
            HttpUtil.uploadReleaseGoodImage(activity, Collections.singletonList(file.getPath()), new OnHttpCallBack(new HttpHelper(activity, "上传图片")) {
                @Override
                public void success(Call call, Response response, JSONObject json, String result) {
                    super.success(call, response, json, result);
                    url[0] = json.getJSONArray("data").getString(0);
                }
            });
            app.settle();
            if (url[0] == null) throw new AssertionError("image upload failed");
            imageUrl = url[0];
            return imageUrl;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
