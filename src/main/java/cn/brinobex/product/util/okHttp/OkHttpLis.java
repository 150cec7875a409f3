/*
 * Callbacks for one network request, keeping thrown errors, failed responses with a code, transfer
 * progress and successful results (given both as a JSON object and as a string) apart.
 */
package cn.brinobex.product.util.okHttp;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 网络请求回调接口
 */
public interface OkHttpLis {

    void error(Call call, Throwable e);

    void fail(Call call, Response response, int failCode);

    void progress(long currentLength, long allLength, boolean isOver);

    void success(Call call, Response response, JSONObject successJson, String successStr);
}
