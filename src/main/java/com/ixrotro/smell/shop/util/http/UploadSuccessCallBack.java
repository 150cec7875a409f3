/*
 * Upload callback: a result with image URL and data, and completion.
 */
package com.ixrotro.smell.shop.util.http;

import com.alibaba.fastjson.JSONObject;

public interface UploadSuccessCallBack {

    void uploadSuccess(String imageUrl, JSONObject resultData, String content);

    void over();
}
