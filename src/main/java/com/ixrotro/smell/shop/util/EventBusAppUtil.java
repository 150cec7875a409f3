/*
 * Posts app-wide events as MainThreadBean objects through EventBusManager, each tagged with one of
 * the string flags below. The static senders need no activity. runEventBus turns a received bean
 * back into an action on a usable activity: a toast, a jump to login, a launcher badge or opening
 * MerchantEntryActivity.
 */
package com.ixrotro.smell.shop.util;

import android.app.Activity;
import android.content.Intent;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.activity.setting.MerchantEntryActivity;

/**
 * 自定义EventBus
 */

public class EventBusAppUtil {
    /**
     * These values are both the switch labels in runEventBus and the functionFlag of posted beans,
     * so renaming one side breaks dispatch.
     */
    public static final String TOAST = "TOAST";//轻提示
    public static final String LOGIN_OUT = "LOGIN_OUT";//退出登录
    public static final String IM_NNOTIFICATION = "IM_NNOTIFICATION";//Im通知
    public static final String TO_MERCHANT_ENTRY_ACTIVITY = "TO_MERCHANT_ENTRY_ACTIVITY";//去商家入驻界面


    /**
     * 本系统 事件触发
     * @param activity
     * @param bean
     */
    public static void runEventBus(Activity activity, MainThreadBean bean){
        // Beans that arrive for an activity rejected by canUserActivity are dropped.
        if (!ProductUtil.canUserActivity(activity) || bean == null) {
            return;
        }
        String functionFlag = bean.getFunctionFlag();
        // Switching on a String throws NullPointerException if getFunctionFlag returns null; flags
        // with no matching case are ignored.
        switch (functionFlag) {
            case TOAST://轻提示
                UiUtil.toast(activity, bean.getStr());
                break;
            case LOGIN_OUT://退出登录
                AppUtil.startToLogin(activity);
                break;
            case IM_NNOTIFICATION://Im通知
                JSONObject json = bean.getJsonObject();
                // The payload is the JSONObject built by sendNotification. Keys that are missing
                // reach showBadge as null, and a missing unreadSum arrives as 0 through
                // getIntValue.
                if (!ProductUtil.isNull(json)) {
                    BadgeIconUtil.showBadge(
                            activity,
                            json.getString("title"),
                            json.getString("content"),
                            json.getIntValue("unreadSum"),
                            json.getString("targetId"),
                            json.getString("targetName")
                    );
                }
                break;
            case TO_MERCHANT_ENTRY_ACTIVITY:// 去商家入驻界面
                activity.startActivity(new Intent(activity, MerchantEntryActivity.class));
                break;
        }

    }

    /**
     * 轻提示
     * @param str
     */
    public static void tosat(String str) {
        // Text that ProductUtil.isNull treats as empty posts nothing.
        if (ProductUtil.isNull(str)) {
            return;
        }
        EventBusManager.getInstance().post(new MainThreadBean(TOAST, str));
    }

    /**
     * 退出登录
     */
    public static void loginOut() {
        EventBusManager.getInstance().post(new MainThreadBean(LOGIN_OUT));
    }

    /**
     * 显示角标
     *
     * @param title 标题
     * @param content 内容
     * @param unreadSum 未读数
     */
    public static void sendNotification(String title, String content, int unreadSum) {
        // This overload leaves out targetId and targetName, so runEventBus passes them to
        // showBadge as null.
        JSONObject json = new JSONObject();
        json.put("title", title);
        json.put("content", content);
        json.put("unreadSum", unreadSum);

        EventBusManager.getInstance().post(new MainThreadBean(IM_NNOTIFICATION).setJsonObject(json));
    }
    /**
     * 显示角标
     *
     * @param title 标题
     * @param content 内容
     * @param unreadSum 未读数
     */
    public static void sendNotification(String title, String content, int unreadSum, String roomId, String targetName) {
        JSONObject json = new JSONObject();
        json.put("title", title);
        json.put("content", content);
        json.put("unreadSum", unreadSum);
        json.put("targetId", roomId);
        json.put("targetName", targetName);

        EventBusManager.getInstance().post(new MainThreadBean(IM_NNOTIFICATION).setJsonObject(json));
    }

    /**
     * 去商家申请界面
     */
    public static void toMerchantEntryActivity() {
        EventBusManager.getInstance().post(new MainThreadBean(TO_MERCHANT_ENTRY_ACTIVITY));
    }



}
