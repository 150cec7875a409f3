/*
 * Callback receiving a parsed JSON result together with its goods id.
 */
package com.ixrotro.smell.shop.util.call;

import com.alibaba.fastjson.JSONObject;

public interface GoodCallBack {
    void success(JSONObject json,String goodsId);
}
