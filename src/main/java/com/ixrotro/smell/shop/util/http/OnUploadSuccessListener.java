/*
 * Empty UploadSuccessCallBack, so a subclass overrides only uploadSuccess or over as needed.
 */
package com.ixrotro.smell.shop.util.http;

import com.alibaba.fastjson.JSONObject;

public class OnUploadSuccessListener implements UploadSuccessCallBack {

    @Override
    public void uploadSuccess(String imageUrl, JSONObject resultData, String content) {
    }

    @Override
    public void over(){
        // 上传完成
    }

}
