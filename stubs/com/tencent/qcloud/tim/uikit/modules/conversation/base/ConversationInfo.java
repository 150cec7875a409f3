/*
 * Stand-in for the Tencent IM UI kit's ConversationInfo: a snapshot of one one-to-one conversation of
 * the signed-in account, made by the in-memory IM core stand-in (com.tencent.qcloud.tim.uikit.IMStandIn).
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ConversationInfo {

    private final String id;
    private final String title;
    private final int unRead;
    private final boolean top;
    private final MessageInfo lastMessage;

    /**
     * @param id          对方用户ID
     * @param title       对方昵称（没有时为ID）
     * @param unRead      未读数
     * @param top         是否置顶
     * @param lastMessage 最新一条消息，可为 null
     */
    public ConversationInfo(String id, String title, int unRead, boolean top, MessageInfo lastMessage) {
        this.id = id;
        this.title = title;
        this.unRead = unRead;
        this.top = top;
        this.lastMessage = lastMessage;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getUnRead() {
        return unRead;
    }

    public boolean isTop() {
        return top;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }
}
