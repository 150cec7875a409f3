/*
 * Sets up the app process when it starts. Push setup runs first in every process that creates this
 * Application: the notification channel on Android O and later, then Alibaba Cloud push plus the
 * Xiaomi and Huawei channels. The rest runs only when ProductUtil.isNowApplication(this) holds:
 * file paths stored as statics on AppStr, the badge style, the SDK singletons and the HTTP
 * timeouts. AppStr is state shared with the rest of the app, so these values must be set here
 * before other code reads them.
 */
package com.ixrotro.smell.shop.app;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import cn.brinobex.product.ui.badge.BadgeConfig;
import cn.brinobex.product.util.ProductUtil;
import cn.brinobex.product.util.okHttp.OkHttpConfig;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.ui.badge.TIMBadgeConfig;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.SharedPrefUtil;
import com.ixrotro.smell.shop.util.TokenUtil;
import com.ixrotro.smell.shop.util.im.IMUtil;
import com.ixrotro.smell.shop.util.pay.QQUtil;
import com.ixrotro.smell.shop.util.pay.WXChatUtil;
import com.ixrotro.smell.shop.util.push.AliPushUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the process check, so push registration happens in every process, while
        // initData runs only in the one that passes isNowApplication.
        initPushService(this);
        if (ProductUtil.isNowApplication(this)) {
            initData();
        }

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // appFilePath must be set first because the next paths are built from it, e.g. files dir
        // /data/x/files gives mapFilePath /data/x/files/map/; saveImageFilePath is on external
        // storage and, unlike the others, ends without a slash.
        AppStr.appFilePath = getFilesDir().getPath();
        AppStr.sdFilePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        AppStr.mapFilePath = AppStr.appFilePath + "/map/";
        AppStr.speechFilePath = AppStr.appFilePath+"/speech/";
        AppStr.clipImageFilePath = AppStr.appFilePath + "/clip_image/";
        AppStr.apkFilePath = AppStr.appFilePath+"/apk/";
        AppStr.saveImageFilePath = AppStr.sdFilePath+"/smell_store/image";
        // Sizes are given in dp and turned into pixels for this screen's density, so the badge
        // looks the same size on every device.
        BadgeConfig config = BadgeConfig.getInstance(this);
        config.setAllowDrag(true);
        config.setTouchMoveMax(ProductUtil.dpToPxInt(this,100));
        config.setTextSize(ProductUtil.dpToPxInt(this,12));
        config.setPadding(ProductUtil.dpToPxInt(this,4));
        config.setTextColor(Color.WHITE);
        config.setPanelColor(ContextCompat.getColor(this,R.color.app_assistant_color));
        // TIMBadgeConfig copies every value from BadgeConfig, so both badge kinds share one look;
        // a style change belongs in the lines above.
        TIMBadgeConfig badgeConfig = TIMBadgeConfig.getInstance(this);
        badgeConfig.setAllowDrag(config.isAllowDrag());
        badgeConfig.setTouchMoveMax(config.getTouchMoveMax());
        badgeConfig.setTextSize(config.getTextSize());
        badgeConfig.setPadding(config.getPadding());
        badgeConfig.setTextColor(config.getTextColor());
        badgeConfig.setPanelColor(config.getPanelColor());
        //初始化资源
        TokenUtil.getInstance().init(this);
        // Each singleton is initialised with the Application context, which lives as long as the
        // process.
        WXChatUtil.getInstance().init(this);
        QQUtil.getInstance().init(this);
        IMUtil.getInstance().init(this);
        //设置okhttp请求超时
        OkHttpClient okHttpClient = OkHttpConfig.getInstance().getOkHttpClient().newBuilder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .build();
        // newBuilder starts from the existing client's settings and changes only the connect,
        // write and read timeouts, each set to one minute; storing it back means later requests
        // made through OkHttpConfig use it.
        OkHttpConfig.getInstance().setOkHttpClient(okHttpClient);
    }

    private void initPushService(Context context) {
        // Notification channels exist only from API 26; on older versions this block is skipped
        // and APP_NOTIFICATION_ID is never assigned here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String appName = getString(R.string.app_name);
            // The channel ID is the package name plus ".push", e.g. package a.b gives a.b.push.
            AppStr.APP_NOTIFICATION_ID = context.getPackageName() + ".push";

            //记录安装的apk版本
            String saveVersionName = SharedPrefUtil.getData(this, "LAST_SAVE_VERSION_NAME","");
            String nowVersionName = ProductUtil.getAppVersionName(this);
            // On first launch the stored value is "", so any non-empty version name differs and
            // this runs once per version change.
            if (!saveVersionName.equals(nowVersionName)) {
                SharedPrefUtil.saveData(this, "LAST_SAVE_VERSION_NAME",nowVersionName);
                //删除老的通知
                notificationManager.deleteNotificationChannel(AppStr.APP_NOTIFICATION_ID);
                //清除glide缓存
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(getApplicationContext()).clearDiskCache();
                        Clog.i("Glide缓存清空完成");
                    }
                }).start();
            }
            Clog.i("商家版阿里云通知通道ID: "+AppStr.APP_NOTIFICATION_ID);
            String description = appName+"通知推送";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(AppStr.APP_NOTIFICATION_ID, appName, importance);
            notificationChannel.setDescription(description);
            notificationChannel.canBypassDnd();
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(false);
            // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            // The pattern turns vibration on, so it is switched off after it.
            notificationChannel.setVibrationPattern(new long[]{0, 300, 500});
            notificationChannel.enableVibration(false);
            notificationChannel.getAudioAttributes();
            notificationChannel.getGroup();
            notificationChannel.setBypassDnd(true);
            notificationChannel.setShowBadge(true);
            //向notification manager 提交channel
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // 通过阿里云推送官方sdk，初始化推送
        PushServiceFactory.init(context);
        // PushServiceFactory.init must come before getCloudPushService.
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.setLogLevel(0);
        // Registration is asynchronous; both callbacks only log, and on success the device ID is
        // read from AliPushUtil.
        pushService.register(context, new CommonCallback() {
            @Override
            public void onSuccess(String account) {
                Clog.i("注册阿里云Push   成功");
                Clog.i("阿里云Push设备ID: "+ AliPushUtil.getInstance().getDeviceId());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Clog.i("注册阿里云Push   失败      errorCode: "+errorCode);
                Clog.i("注册阿里云Push   失败      errorMessage: "+errorMessage);
            }
        });
        //小米通道初始化
        MiPushRegister.register(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        //华为通道初始化
        HuaWeiRegister.register(context);
    }

}
