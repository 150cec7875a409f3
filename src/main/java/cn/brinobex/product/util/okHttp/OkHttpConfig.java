/*
 * Lazily created singleton holding one OkHttpClient for requests to share. setOkHttpClient
 * replaces that client for every later caller of getOkHttpClient.
 */
package cn.brinobex.product.util.okHttp;

import okhttp3.OkHttpClient;

/**
 * OkHttp配置，所有请求共用一个OkHttpClient
 */
public class OkHttpConfig {
    private static OkHttpConfig mInstance;
    private OkHttpClient okHttpClient = new OkHttpClient();

    private OkHttpConfig() {
    }

    public static synchronized OkHttpConfig getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpConfig();
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }
}
