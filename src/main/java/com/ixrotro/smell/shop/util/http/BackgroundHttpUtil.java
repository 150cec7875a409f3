/*
 * Reloads the shop classification list off the main thread. A new thread sends the request, and on
 * success the parsed list replaces the one in the shared in-memory holder. Both classification
 * screens are then sent a redraw event.
 */
package com.ixrotro.smell.shop.util.http;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.activity.ShopClassifyActivity;
import com.ixrotro.smell.shop.activity.ShopManageClassifyActivity;
import com.ixrotro.smell.shop.bean.ShopClassifyBean;
import com.ixrotro.smell.shop.util.MemoryDataUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描    述：后台请求数据相关
 */
public class BackgroundHttpUtil {

    /** 更新商家分类数据到内存 */
    public static void updateShopClassification(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A helper built from only a null activity already has loading and both alerts
                // off, so no dialog can appear for this background call.
                HttpUtil.getShopClassification(null, new OnHttpCallBack(new HttpHelper(null).setShowLoading(false)){
                    @Override
                    public void success(Call call, Response response, JSONObject msg, String result) {
                        // Calling super first stores the response's token and logs the request
                        // before the data is read.
                        super.success(call, response, msg, result);
                        // 商家分类
                        MemoryDataUtil.getInstance().setShopClassify(JSON.parseArray(msg.getString("data"), ShopClassifyBean.class));
                        // 更新商家分类界面
                        EventBusManager.getInstance().post(new MainThreadBean(ShopClassifyActivity.class,"UPDATE_SHOW_CLASSIFY_LIST_UI"));
                        EventBusManager.getInstance().post(new MainThreadBean(ShopManageClassifyActivity.class,"UPDATE_SHOW_CLASSIFY_LIST_UI"));
                    }
                });
            }
        }).start();
    }

}
