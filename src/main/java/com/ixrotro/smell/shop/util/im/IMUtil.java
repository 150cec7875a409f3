package com.ixrotro.smell.shop.util.im;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.tim.uikit.IMStandIn;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.ixrotro.smell.shop.activity.MainShopActivity;
import com.ixrotro.smell.shop.app.AppApplication;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.fragment.main.MainInformationFragment;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.EventBusAppUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;
import com.ixrotro.smell.shop.util.push.ThirdPushTokenMgr;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 腾讯IM工具类：初始化、用后台返回的店铺签名登录、退出、上报未读数
 */
public class IMUtil {

    private static IMUtil instance;

    /**
     * 正在获取签名或登录中，避免重复请求
     */
    private boolean isLogging = false;

    /**
     * Raised by every loginIn and loginOut. A signature that arrives after a later loginIn or loginOut
     * carries an older number and is dropped, so a store switch never signs in with the old store.
     */
    private int loginSerial = 0;

    /**
     * 收到新消息时发通知，会话变化时上报未读数
     */
    private final IMStandIn.Listener imListener = new IMStandIn.Listener() {
        @Override
        public void onNewMessage(MessageInfo messageInfo) {
            sendNotification(messageInfo);
        }

        @Override
        public void onConversationsChanged() {
            updateIMUnread();
        }
    };

    private IMUtil() {
    }

    public static IMUtil getInstance() {
        if (instance == null) {
            synchronized (IMUtil.class) {
                if (instance == null) {
                    instance = new IMUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化IM，在Application中调用
     */
    public void init(AppApplication application) {
        IMStandIn.init(application);
        // Removed first, so a second init does not listen twice.
        IMStandIn.removeListener(imListener);
        IMStandIn.addListener(imListener);
    }

    /**
     * 登录IM：向后台获取当前店铺的IM账号和签名，再登录。已登录或正在登录时只刷新未读数。
     * 后台返回 data.userId（IM账号）和 data.userSig（签名）。
     */
    public void loginIn(Activity activity) {
        if (isLogin()) {
            updateIMUnread();
            return;
        }
        if (isLogging) {
            return;
        }
        isLogging = true;
        final int serial = ++loginSerial;
        // No loading or alerts (HttpHelper(Activity)); without an Activity the request answers on
        // OkHttp's thread, so every outcome is handed to the main thread.
        HttpUtil.userGetUserSig(new OnHttpCallBack(new HttpHelper(activity)) {
            @Override
            public void success(Call call, Response response, JSONObject json, String result) {
                super.success(call, response, json, result);
                JSONObject data = json.getJSONObject("data");
                final String userId = data == null ? "" : data.getString("userId");
                final String userSig = data == null ? "" : data.getString("userSig");
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        login(serial, userId, userSig);
                    }
                });
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject json, String result, int code, String msgError) {
                super.operationFail(call, response, json, result, code, msgError);
                loginFail(serial, code, msgError);
            }

            @Override
            public void fail(Call call, Response response, int code) {
                super.fail(call, response, code);
                loginFail(serial, code, "获取签名请求失败");
            }

            @Override
            public void error(Call call, Throwable e) {
                super.error(call, e);
                loginFail(serial, -1, String.valueOf(e));
            }
        });
    }

    /**
     * 退出IM（退出登录、切换店铺时）
     */
    public void loginOut() {
        loginSerial++;
        isLogging = false;
        IMStandIn.logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Clog.i("IM退出失败 code: " + code + " desc: " + desc);
            }

            @Override
            public void onSuccess() {
                Clog.i("IM退出成功");
            }
        });
    }

    public boolean isLogin() {
        return IMStandIn.isLogin();
    }

    /**
     * 把IM未读总数发给主界面（UPDATE_IM_UNREAD，num 为未读数，未登录为0）
     */
    public void updateIMUnread() {
        int unread = IMStandIn.getTotalUnread();
        EventBusManager.getInstance().post(new MainThreadBean(MainShopActivity.class, AppStr.UPDATE_IM_UNREAD)
                .setNum(unread));
    }

    private void login(int serial, final String userId, String userSig) {
        if (serial != loginSerial) {
            return;
        }
        IMStandIn.login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                isLogging = false;
                Clog.i("IM登录失败 code: " + code + " desc: " + desc);
            }

            @Override
            public void onSuccess() {
                isLogging = false;
                Clog.i("IM登录成功: " + userId);
                ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                updateIMUnread();
                EventBusManager.getInstance().post(new MainThreadBean(MainInformationFragment.class,
                        AppStr.UPDATE_IM_MESSAGE_LIST));
            }
        });
    }

    private void loginFail(final int serial, final int code, final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (serial != loginSerial) {
                    return;
                }
                isLogging = false;
                Clog.i("获取IM签名失败 code: " + code + " msg: " + msg);
            }
        });
    }

    /**
     * 新消息未读时发通知和桌面角标（会话正在聊天界面打开时已读，不通知）
     */
    private void sendNotification(MessageInfo messageInfo) {
        ConversationInfo conversation = IMStandIn.getConversation(messageInfo.getPeer());
        if (conversation == null || conversation.getUnRead() <= 0) {
            return;
        }
        EventBusAppUtil.sendNotification(conversation.getTitle(), messageInfo.getSummary(),
                IMStandIn.getTotalUnread(), conversation.getId(), conversation.getTitle());
    }

    private static void runOnMain(Runnable runnable) {
        if (ProductUtil.isMainThread()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
