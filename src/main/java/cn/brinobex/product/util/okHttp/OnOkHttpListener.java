package cn.brinobex.product.util.okHttp;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 网络请求回调实现
 */
public class OnOkHttpListener implements OkHttpLis {

    /**
     * 失败回调
     *
     * @param call 内部回调对象
     * @param e    异常
     */
    @Override
    public void error(Call call, Throwable e) {
    }

    /**
     * 请求失败回调
     *
     * @param call     内部回调
     * @param response {@link Response}
     * @param failCode 失败code
     */
    @Override
    public void fail(Call call, Response response, int failCode) {
    }

    /**
     * 数据回调(上传进度，下载进度)
     *
     * @param currentLength 已上传或已下载长度
     * @param allLength     上传或下载总长度
     * @param isOver        是否结束
     */
    @Override
    public void progress(long currentLength, long allLength, boolean isOver) {
    }

    /**
     * 成功回调
     *
     * @param call        内部回调
     * @param response    {@link Response}
     * @param successJson {@link JSONObject}，请求json数据，可能为空，若要区分请求参数为非法结构，请使用successStr进行解析
     * @param successStr  成功请求参数
     */
    @Override
    public void success(Call call, Response response, JSONObject successJson, String successStr) {
    }
}
