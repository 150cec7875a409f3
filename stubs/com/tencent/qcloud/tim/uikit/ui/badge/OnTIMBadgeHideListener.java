/*
 * Stand-in for the IM UI kit's OnTIMBadgeHideListener (a customised kit): called when the user drags a
 * conversation's unread badge away in the conversation list.
 */
package com.tencent.qcloud.tim.uikit.ui.badge;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public interface OnTIMBadgeHideListener {
    /**
     * @param view             被拖走的角标
     * @param position         会话在列表中的位置
     * @param conversationInfo 会话
     */
    void hide(View view, int position, ConversationInfo conversationInfo);
}
