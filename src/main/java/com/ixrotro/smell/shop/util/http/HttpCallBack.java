/*
 * Callback contract for an HTTP request: success and operationFail receive the parsed reply and
 * raw text, error a thrown exception, fail a response and code, plus start, end and progress.
 */
package com.ixrotro.smell.shop.util.http;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

public interface HttpCallBack {

    /** 开始 */
    void start();

    /** 成功 */
    void success(Call call, Response response, JSONObject msg, String result);

    /** 失败 */
    void operationFail(Call call, Response response,JSONObject msg, String result, int code, String msgError);

    /** 异常 */
    void error(Call call, Throwable error);

    /** 网络问题，未拿到结果 */
    void fail(Call call, Response response,int code);

    /** 结束 */
    void end();

    /** 进度 */
    void progress(long current, long total, boolean isDone);
}
