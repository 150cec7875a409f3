/*
 * Receives Vivo push callbacks and sends each registration id to ThirdPushTokenMgr.
 */
package com.ixrotro.smell.shop.util.push;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.ixrotro.smell.shop.util.Clog;

public class VIVOPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
	/**
	 * Notification clicks are ignored here.
	 */
	@Override
	public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
	}

	@Override
	public void onReceiveRegId(Context context, String regId) {
		Clog.i("VIVOPushMessageReceiverImpl: " + regId);
		// The same order as the Huawei receiver: store the id, then call setPushTokenToTIM.
		ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
		ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
	}

}
