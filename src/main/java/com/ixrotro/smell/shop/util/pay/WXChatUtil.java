/*
 * Singleton wrapper around the WeChat Open SDK for picture and mini-program sharing and for app
 * payment. init registers the app and creates the api; the share methods use it without a null
 * check, while pay and handleIntent do nothing without it. pay keeps the caller's
 * OnWXChatCallBack, and onResp maps a response's error code to that callback once and then clears
 * it.
 */
package com.ixrotro.smell.shop.util.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.UserUtil;

import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 描    述：微信 分享、支付
 */
public class WXChatUtil {

    /** 微信包名 */
    private final String WX_PACKGNAME = "com.tencent.mm";

    private Context context = null;
    private IWXAPI api = null;
    /**
     * Set only by pay; onReq and onResp return at once while it is null.
     */
    private OnWXChatCallBack callBack = null;

    private static WXChatUtil instance = null;
    public static WXChatUtil getInstance() {
        if(instance == null) {
            instance = new WXChatUtil();
        }
        return instance;
    }

    /**
     * 微信注册
     * @param context
     */
    public void init(Context context){
        if (null == context){
            return;
        }
        this.context = context;
        String apiKey = context.getString(R.string.weixin_api_key);
        // The same app key from string resources both creates the api and registers the app.
        api = WXAPIFactory.createWXAPI(context, apiKey);
        api.registerApp(apiKey);

        Clog.i("微信注册    apiKey: "+apiKey);
    }

    /**
     * 微信分享图片
     * @param filePath          分享文件地址
     * @param scene             分享类型   0：好友
     *                                   1：朋友圈
     */
    public void sharePic(Context context, String filePath, int scene){
        // The whole file is decoded; the full bitmap feeds the image object and a 200x300 scaled
        // copy becomes the thumbnail.
        Bitmap bmp = BitmapFactory.decodeFile(filePath);
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 300, true);
        // Recycled only after the image object and the scaled thumbnail have both been made from
        // it.
        bmp.recycle();
        msg.thumbData = AppUtil.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "分享图片";
        req.message = msg;
        // Scene 0 sends to a chat; any other value, not only 1, posts to Moments.
        if (scene == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        req.userOpenId = context.getString(R.string.weixin_api_key);
        api.sendReq(req);
    }

    /**
     * 分享小程序
     */
    public void shareWxMini(Context context,String title,byte[] thumbData) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "gh_dff50a63386d";     // 小程序原始id
        // The current store id is appended as the storeId query parameter of the mini-program page
        // path.
        miniProgramObj.path = "/pages/index/index?type=1&storeId="+ UserUtil.getStoreId();            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = "小程序消息Desc";               // 小程序消息desc
        msg.thumbData = thumbData;                      // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "分享漂亮的小程序";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
        api.sendReq(req);
    }

    /** 处理Intent，交给微信SDK分发回调 */
    public void handleIntent(Intent intent,IWXAPIEventHandler handler){
        // Before init there is no api and the intent is ignored.
        if (null != api){
            api.handleIntent(intent,handler);
        }
    }

    public void onReq(BaseReq baseReq) {
        if (null == callBack){
            return;
        }
    }

    public void onResp(BaseResp baseResp){
        if (null == callBack){
            return;
        }
        // For example ERR_OK calls success with an empty open id, ERR_USER_CANCEL calls cancle,
        // and any other code calls fail with that code.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:   // 成功
                callBack.success(baseResp,"");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://取消
                callBack.cancle();
                break;
            default:
                // 其余错误码均视为失败
                callBack.fail(baseResp.errCode,"");
                break;
        }
        // After one dispatch the callback is dropped, so later responses are ignored until the
        // next pay sets one.
        callBack = null;
    }

    public void pay(JSONObject pay,OnWXChatCallBack callBack){
        // Returns silently, without calling back, if init has not run, ProductUtil.isNull judges
        // the order null, or no callback is given.
        if (null == api || ProductUtil.isNull(pay) || null == callBack){
            return;
        }
        // A missing WeChat app is reported at once as fail(-1, ...) and the callback is not kept.
        boolean isInstalled = ProductUtil.isAppInstalled(context, WX_PACKGNAME);
        if (!isInstalled){
            callBack.fail(-1,"未安装微信应用");
            return;
        }
        this.callBack = callBack;

        PayReq request = new PayReq();
        // All fields but packageValue come from the server's order JSON by these keys;
        // packageValue is a fixed literal.
        request.appId = pay.getString("appid");
        request.partnerId = pay.getString("mch_id");
        request.prepayId = pay.getString("prepay_id");
        request.packageValue = "Sign=WXPay";
        request.nonceStr = pay.getString("nonce_str");
        request.timeStamp = pay.getString("timestamp");
        request.sign = pay.getString("sign");

        api.sendReq(request);
    }

    //生成签名
    private String genPackageSign(LinkedHashMap<String, String> params,String key) {
        // Joins entries as key=value& in the map's insertion order, appends key= and the given
        // key, then returns the upper-case MD5 hex. For example, {a=1, b=2} with key k hashes
        // a=1&b=2&key=k.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(key);
        String packageSign = getMessageDigest(sb.toString().getBytes()).toUpperCase();
        return packageSign;
    }

    private String getMessageDigest(byte[] buffer) {
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
                'b', 'c', 'd', 'e', 'f' };
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // Each byte becomes two lowercase hex digits, high nibble first; the & 0xf mask
                // drops sign-extension bits, so byte 0xAB gives a then b.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            // Returns null if MD5 is unavailable or hashing fails.
            return null;
        }
    }

}
