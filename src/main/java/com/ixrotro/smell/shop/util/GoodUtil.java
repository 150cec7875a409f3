/*
 * Opens the goods-detail screen and sends goods delete, shelf-status and shop-category requests
 * through HttpUtil. Each single-item and list overload turns the goods into a list of ids. It
 * builds an OnHttpCallBack that wraps an HttpHelper carrying the operation's tip text, and hands
 * both to the matching HttpUtil call. After the base success handling, the callback passes the
 * server JSON and an id string to the caller's GoodCallBack.
 */
package com.ixrotro.smell.shop.util;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.activity.GoodInfoActivity;
import com.ixrotro.smell.shop.bean.SelectClassifyBean;
import com.ixrotro.smell.shop.bean.ShopGoodBean;
import com.ixrotro.smell.shop.util.call.GoodCallBack;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品操作：查看详情、删除、上架、下架、修改店铺分类。
 * Callers ask for confirmation first; goodCallBack.success runs only when the server accepts the
 * request, with the affected goods ids (one id, or a JSON array such as [3,7]).
 */
public class GoodUtil {

    /**
     * Status codes passed to updateGoodsShelf; both shelf operations share that one request and
     * differ only in this value.
     */
    private static final int UPPER_SHELF = 1;//上架
    private static final int LOWER_SHELF = 2;//下架

    /**
     * 打开商品详情
     */
    public static void intentGoodInfo(FragmentActivity activity, ShopGoodBean good) {
        Intent intent = new Intent(activity, GoodInfoActivity.class);
        // Only the id is put in the Intent, not the whole bean.
        intent.putExtra("GOOD_INFO_ACT_GOOD_ID", good.getId());
        activity.startActivity(intent);
    }

    /**
     * 删除一个商品
     */
    public static void deleteGood(FragmentActivity activity, ShopGoodBean good, GoodCallBack goodCallBack) {
        // The request still carries a one-element list, while the callback receives the id as a
        // plain string such as "5".
        HttpUtil.deleteGood(activity, getIds(good), createCallBack(activity, "删除商品", String.valueOf(good.getId()), goodCallBack));
    }

    /**
     * 删除多个商品
     */
    public static void deleteGood(FragmentActivity activity, List<ShopGoodBean> goods, GoodCallBack goodCallBack) {
        // The ids list is built once and used both for the request and, serialized, for the
        // callback string, so the two always match.
        List<Long> ids = getIds(goods);
        HttpUtil.deleteGood(activity, ids, createCallBack(activity, "删除商品", JSON.toJSONString(ids), goodCallBack));
    }

    /**
     * 上架一个商品
     */
    public static void updateGoodUpperShelf(FragmentActivity activity, ShopGoodBean good, GoodCallBack goodCallBack) {
        HttpUtil.updateGoodsShelf(activity, getIds(good), UPPER_SHELF, createCallBack(activity, "上架商品", String.valueOf(good.getId()), goodCallBack));
    }

    /**
     * 上架多个商品
     */
    public static void updateGoodUpperShelf(FragmentActivity activity, List<ShopGoodBean> goods, GoodCallBack goodCallBack) {
        List<Long> ids = getIds(goods);
        HttpUtil.updateGoodsShelf(activity, ids, UPPER_SHELF, createCallBack(activity, "上架商品", JSON.toJSONString(ids), goodCallBack));
    }

    /**
     * 下架一个商品
     */
    public static void updateGoodLowerShelf(FragmentActivity activity, ShopGoodBean good, GoodCallBack goodCallBack) {
        HttpUtil.updateGoodsShelf(activity, getIds(good), LOWER_SHELF, createCallBack(activity, "下架商品", String.valueOf(good.getId()), goodCallBack));
    }

    /**
     * 下架多个商品
     */
    public static void updateGoodLowerShelf(FragmentActivity activity, List<ShopGoodBean> goods, GoodCallBack goodCallBack) {
        List<Long> ids = getIds(goods);
        HttpUtil.updateGoodsShelf(activity, ids, LOWER_SHELF, createCallBack(activity, "下架商品", JSON.toJSONString(ids), goodCallBack));
    }

    /**
     * 修改多个商品的店铺分类
     */
    public static void updateGoodClassify(FragmentActivity activity, List<ShopGoodBean> goods, SelectClassifyBean shopClassify, GoodCallBack goodCallBack) {
        // Unlike the other list operations, the goods list is passed to HttpUtil as given; only
        // the callback string goes through getIds, which drops null entries.
        HttpUtil.updateGoodClassify(activity, goods, shopClassify, createCallBack(activity, "修改商品分类", JSON.toJSONString(getIds(goods)), goodCallBack));
    }

    /**
     * Wraps one id in a list because the HttpUtil calls used here take lists of ids.
     */
    private static List<Long> getIds(ShopGoodBean good) {
        List<Long> ids = new ArrayList<>();
        ids.add(good.getId());
        return ids;
    }

    /**
     * Null entries are skipped.
     */
    private static List<Long> getIds(List<ShopGoodBean> goods) {
        List<Long> ids = new ArrayList<>();
        for (ShopGoodBean good : goods) {
            if (good != null) {
                ids.add(good.getId());
            }
        }
        return ids;
    }

    /**
     * goodsIds and goodCallBack are final so the anonymous subclass can capture them.
     * super.success runs first, keeping the base class's success handling, before the caller is
     * notified. Only success is overridden, so no other outcome reaches goodCallBack from here.
     */
    private static OnHttpCallBack createCallBack(FragmentActivity activity, String tip, final String goodsIds, final GoodCallBack goodCallBack) {
        return new OnHttpCallBack(new HttpHelper(activity, tip)) {
            @Override
            public void success(Call call, Response response, JSONObject json, String result) {
                super.success(call, response, json, result);
                goodCallBack.success(json, goodsIds);
            }
        };
    }
}
