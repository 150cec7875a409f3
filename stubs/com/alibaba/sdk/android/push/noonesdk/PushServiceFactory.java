/*
 * Stand-in for the Aliyun push SDK's com.alibaba.sdk.android.push.noonesdk.PushServiceFactory. There is
 * no Aliyun push server here, so its CloudPushService is a plain local one: register() makes this
 * device's ids (kept in the app's SharedPreferences, so they stay the same across starts) and reports
 * success; bindAccount/unbindAccount remember the bound account and report success. Callbacks are
 * called before the method returns. Notifications reach the app through MessageReceiver's intents.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {

    private static final LocalCloudPushService SERVICE = new LocalCloudPushService();

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        SERVICE.init(context);
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static final class LocalCloudPushService implements CloudPushService {

        private static final String TAG = "CloudPushService";
        private static final String PREFS = "aliyun_push_stand_in";
        private static final String KEY_DEVICE_ID = "device_id";
        private static final String KEY_UT_DEVICE_ID = "ut_device_id";

        private Context appContext;
        private String deviceId;
        private String utDeviceId;
        private String account;
        /** 0 只输出错误，1 输出信息，2 输出调试 */
        private int logLevel = 1;

        synchronized void init(Context context) {
            if (context != null) {
                appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            }
        }

        @Override
        public synchronized String getDeviceId() {
            return deviceId;
        }

        @Override
        public synchronized String getUTDeviceId() {
            return utDeviceId;
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            synchronized (this) {
                this.account = account;
            }
            log("bindAccount " + account);
            if (callback != null) {
                callback.onSuccess(account);
            }
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            String old;
            synchronized (this) {
                old = account;
                account = null;
            }
            log("unbindAccount " + old);
            if (callback != null) {
                callback.onSuccess(old == null ? "" : old);
            }
        }

        @Override
        public synchronized void setLogLevel(int logLevel) {
            this.logLevel = logLevel;
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            init(context);
            String id;
            synchronized (this) {
                if (appContext == null) {
                    id = null;
                } else {
                    SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                    deviceId = prefs.getString(KEY_DEVICE_ID, null);
                    utDeviceId = prefs.getString(KEY_UT_DEVICE_ID, null);
                    if (deviceId == null || utDeviceId == null) {
                        deviceId = UUID.randomUUID().toString().replace("-", "");
                        utDeviceId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                        prefs.edit()
                                .putString(KEY_DEVICE_ID, deviceId)
                                .putString(KEY_UT_DEVICE_ID, utDeviceId)
                                .apply();
                    }
                    id = deviceId;
                }
            }
            if (id == null) {
                Log.e(TAG, "register failed: no context");
                if (callback != null) {
                    callback.onFailed("-1", "context is null");
                }
                return;
            }
            log("register success, deviceId " + id);
            if (callback != null) {
                callback.onSuccess(id);
            }
        }

        private void log(String msg) {
            int level;
            synchronized (this) {
                level = logLevel;
            }
            // Levels 1 and 2 print the same info lines, because this stub has no debug output,
            // while the SDK prints extra debug logs at level 2. At level 0 the only output left is
            // the failed-register error in register, which goes to Log.e regardless of level.
            if (level >= 1) {
                Log.i(TAG, msg);
            }
        }
    }
}
