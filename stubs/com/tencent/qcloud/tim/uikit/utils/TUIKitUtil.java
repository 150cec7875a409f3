/*
 * Stand-in for the IM UI kit's TUIKitUtil (a customised kit): unread helpers over the in-memory IM core
 * stand-in (IMStandIn).
 */
package com.tencent.qcloud.tim.uikit.utils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.IMStandIn;

public class TUIKitUtil {

    /**
     * 已登录账号的全部会话标为已读
     */
    public static void cleanAllUnread() {
        IMStandIn.markAllRead();
    }

    /**
     * 会话 peer 标为已读。IM核心只有单聊会话，type 只作说明。
     */
    public static void setReadMessage(String peer, TIMConversationType type, TIMCallBack callBack) {
        IMStandIn.setReadMessage(peer, callBack);
    }
}
