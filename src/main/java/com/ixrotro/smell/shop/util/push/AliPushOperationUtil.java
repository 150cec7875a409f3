/*
 * Turns push payloads into app actions based on their "type" field, where only CHECK_SUCCESS and
 * CHECK_FAIL are acted on. A tapped notification, whether it arrives as a Map, a JSON string or a
 * parsed object, is stored in MemoryDataUtil, and an event is posted to MainShopActivity.
 * openPushNotification later takes that stored payload, opens the merchant entry screen and clears
 * the payload. Live messages skip storage and only post refresh events.
 */
package com.ixrotro.smell.shop.util.push;

import android.app.Activity;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.activity.MainShopActivity;
import com.ixrotro.smell.shop.activity.setting.MerchantEntryActivity;
import com.ixrotro.smell.shop.fragment.main.MainShopFragment;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.EventBusAppUtil;
import com.ixrotro.smell.shop.util.MemoryDataUtil;

import java.util.Map;

/**
 * 阿里云Push 操作 工具类
 */
public class AliPushOperationUtil {

	/**
	 * 已点击消息取出数据操作
	 */
	public static void notificationOpened(Map<String, String> map) {
		JSONObject data;
		try {
			// The map is written to JSON text and parsed back, so all three overloads share the
			// JSONObject handler; any failure is logged and dropped.
			data = JSON.parseObject(JSON.toJSONString(map));

			notificationOpened(data);
		} catch (Exception e) {
			Clog.e(e);
		}
	}

	/**
	 * 已点击消息取出数据操作
	 */
	public static void notificationOpened(String jsonString) {
		JSONObject data;
		try {
			data = JSON.parseObject(jsonString);

			notificationOpened(data);
		} catch (Exception e) {
			Clog.e(e);
		}
	}

	/**
	 * 已点击消息取出数据操作
	 */
	public static void notificationOpened(JSONObject data) {
		// A null payload or a missing "type" is logged and ignored, so nothing is stored or
		// posted.
		if (ProductUtil.isNull(data)) {
			Clog.i("通知打开回调时data数据为空");
			return;
		}
		String type = data.getString("type");
		if (ProductUtil.isNull(type)) {
			Clog.i("type参数值为空，data: " + data.toJSONString());
			return;
		}
		switch (type) {
			case "CHECK_SUCCESS":
			case "CHECK_FAIL":
				// The payload is stored before the event is posted, so whatever handles the event
				// can find it through openPushNotification.
				MemoryDataUtil.getInstance().setPushData(data);
				EventBusManager.getInstance().post(new MainThreadBean(MainShopActivity.class, "APP_PUSH_OPEN_FRAGMENT_TAG"));
				break;
			default:
				Clog.i("未处理的type: " + type);
				break;
		}
	}

	/**
	 * 实时消息取出数据操作
	 */
	public static void notification(Map<String, String> map) {
		JSONObject data = null;
		try {
			// A parse failure is only logged here, and empty data is then ignored.
			data = JSON.parseObject(JSON.toJSONString(map));
		} catch (Exception e) {
			Clog.e(e);
		}
		if (ProductUtil.isNull(data)) {
			Clog.i("实时消息data数据为空");
			return;
		}
		String type = data.getString("type");
		if (ProductUtil.isNull(type)) {
			Clog.i("type参数值为空，data: " + data.toJSONString());
			return;
		}
		// CHECK_SUCCESS falls through, so it posts two events: one to MainShopFragment and one to
		// MerchantEntryActivity; CHECK_FAIL posts only the second.
		switch (type) {
			case "CHECK_SUCCESS":
				EventBusManager.getInstance().post(new MainThreadBean(MainShopFragment.class, "MAIN_SHOP_ACTIVITY_CHECK_SUCCESS"));
				// 审核成功时同样刷新入驻列表
			case "CHECK_FAIL":
				EventBusManager.getInstance().post(new MainThreadBean(MerchantEntryActivity.class, "MERCHANT_ENTRY_ACTIVITY_UPDATE_LIST"));
				break;
			default:
				Clog.i("未处理的type: " + type);
				break;
		}
	}

	/**
	 * 从内存中取出事件，然后操作
	 */
	public static void openPushNotification(Activity activity) {
		JSONObject pushData = MemoryDataUtil.getInstance().getPushData();
		if (!ProductUtil.isNull(pushData)) {
			openPushNotificationOperation(activity, pushData);
			// The stored event is cleared only after the navigation call, so a repeated call finds
			// nothing and does not open the screen a second time.
			MemoryDataUtil.getInstance().cleanPushEvent();
			pushData.clear();
		}
	}

	/**
	 * 推送消息打开，然后进行的操作
	 */
	public static void openPushNotificationOperation(Activity activity, JSONObject data) {
		if (ProductUtil.isNull(data)) {
			return;
		}
		String type = data.getString("type");
		Clog.i("MainShopActivity: " + data.toJSONString());
		// Types other than the two review results are ignored here without logging.
		switch (type) {
			case "CHECK_SUCCESS":
			case "CHECK_FAIL":
				EventBusAppUtil.toMerchantEntryActivity();
				break;
			default:
				break;
		}
	}

}
