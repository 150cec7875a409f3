/*
 * Lazily created singleton that shares local pictures through the QQ SDK. init must first succeed
 * with a non-null context to create the Tencent client. Both share methods use that client
 * directly, one publishing to Qzone and one to a QQ chat. Both shares pass empty listeners, so
 * their outcomes go unreported.
 */
package com.ixrotro.smell.shop.util.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.util.Clog;

import java.util.ArrayList;

/**
 * 描    述：QQ 分享
 */
public class QQUtil {

    /** QQ包名 */
    private final String QQ_PACKGNAME = "com.tencent.mobileqq";
    private final String SCOPE = "all";

    private Tencent tencent;

    private Context context = null;
    private static QQUtil instance;
    /**
     * The second check inside the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static QQUtil getInstance() {
        if(instance == null) {
            synchronized (QQUtil.class) {
                if(instance == null) {
                    instance = new QQUtil();
                }
            }
        }
        return instance;
    }

    /**
     * QQ 注册
     * @param context
     */
    public void init(Context context){
        // A null context is ignored and leaves any client from an earlier init in place.
        if (null == context){
            return;
        }
        this.context = context;
        String appKey = context.getString(R.string.qq_key);
        tencent = Tencent.createInstance(appKey,context);

        Clog.i("QQ注册    appKey: "+ appKey);
    }

    public void sharePicToQQZone(Activity activity, String filePath) {
        Bundle params = new Bundle();
        // The single image path is passed as a one-element list under imageUrl, with a fixed
        // summary text.
        params.putInt("req_type", 3);
        params.putString("summary", "说说正文");
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(filePath);
        params.putStringArrayList("imageUrl", imageUrls);
        tencent.publishToQzone(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void sharePicToQQ(Activity activity, String filePath){
        Bundle params = new Bundle();
        // Unlike the Qzone share, the local path goes in as a plain string under imageLocalUrl.
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl",filePath);

        tencent.shareToQQ(activity, params, new IUiListener() {

            @Override
            public void onComplete(Object response) {
            }

            @Override
            public void onError(UiError e) {
            }

            @Override
            public void onCancel() {
            }
        });
    }


}
