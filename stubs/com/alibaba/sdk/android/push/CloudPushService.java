/*
 * Stand-in for the Aliyun push SDK's com.alibaba.sdk.android.push.CloudPushService: the push channel of
 * this device. The stand-in's implementation is made by PushServiceFactory.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {

    /** 推送通道的设备标识，注册成功前为 null */
    String getDeviceId();

    /** UT 设备标识，注册成功前为 null */
    String getUTDeviceId();

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);

    void setLogLevel(int logLevel);

    void register(Context context, CommonCallback callback);
}
