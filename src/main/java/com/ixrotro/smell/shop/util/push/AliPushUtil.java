/*
 * Wraps the Alibaba Cloud CloudPushService in a lazily created singleton. The service is fetched
 * once when the instance is built. Device-id getters return "" when no service was obtained. Bind
 * and unbind calls are forwarded to the service, or reported to the callback as failure code "-1".
 */
package com.ixrotro.smell.shop.util.push;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.ixrotro.smell.shop.util.Clog;

/**
 * 阿里云推送工具类
 */
public class AliPushUtil {

	/**
	 * Set only once, inside the synchronized block of getInstance.
	 */
	private static AliPushUtil instance;

	/**
	 * 初始化 CloudPushService接口类
	 */
	private CloudPushService pushService = null;

	private AliPushUtil() {
		if (null == pushService) {
			// If the factory returns null, every later call falls back to "" or a "-1" failure
			// callback.
			pushService = PushServiceFactory.getCloudPushService();
		}
	}

	/**
	 * Double-checked locking: the outer check skips the lock once the instance exists, and the
	 * inner check stops two racing threads from each building one.
	 */
	public static AliPushUtil getInstance() {
		if (instance == null) {
			synchronized (AliPushUtil.class) {
				if (instance == null) {
					instance = new AliPushUtil();
				}
			}
		}
		return instance;
	}
	/**
	 * 获取CloudPushService的推送通道标识
	 */
	public String getDeviceId() {
		if (null != pushService) {
			return pushService.getDeviceId();
		}
		return "";
	}

	/**
	 * 获取CloudPushService的UT设备标识
	 */
	public String getUTDeviceId() {
		if (null != pushService) {
			return pushService.getUTDeviceId();
		}
		return "";
	}

	/**
	 * A convenience overload whose callback only logs the outcome.
	 */
	public void bindAccount(final String accountId) {
		bindAccount(accountId, new CommonCallback() {
			@Override
			public void onSuccess(String response) {
				Clog.i("阿里云Push绑定标识成功：" + accountId);
			}

			@Override
			public void onFailed(String errorCode, String errorMessage) {
				Clog.i("阿里云Push绑定标识失败   errorCode：" + errorCode);
				Clog.i("阿里云Push绑定标识失败   errorMessage：" + errorMessage);
			}
		});
	}

	/**
	 * 账号绑定接口
	 * @param accountId     账号（店铺ID）
	 */
	public void bindAccount(String accountId, CommonCallback callback) {
		// An empty account id fails with code "-1" before the SDK is reached; with a null callback
		// the call silently does nothing.
		if (ProductUtil.isNull(accountId)) {
			if (null != callback) {
				callback.onFailed("-1", "店铺ID为空");
			}
			return;
		}
		if (null != pushService) {
			pushService.bindAccount(accountId, callback);
		} else if (null != callback) {
			callback.onFailed("-1", "获取CloudPushService失败");
		}
	}

	/**
	 * A convenience overload that only logs the outcome, like the one-argument bindAccount.
	 */
	public void unbindAccount() {
		unbindAccount(new CommonCallback() {
			@Override
			public void onSuccess(String response) {
				Clog.i("阿里云Push解除绑定成功");
			}

			@Override
			public void onFailed(String errorCode, String errorMessage) {
				Clog.i("阿里云Push解除绑定失败   errorCode：" + errorCode);
				Clog.i("阿里云Push解除绑定失败   errorMessage：" + errorMessage);
			}
		});
	}

	/**
	 * 账号解绑接口
	 */
	public void unbindAccount(CommonCallback callback) {
		if (null != pushService) {
			pushService.unbindAccount(callback);
		} else if (null != callback) {
			callback.onFailed("-1", "获取CloudPushService失败");
		}
	}
}
