/*
 * Stand-in for the Tencent IM UI kit's MessageInfo: one chat message as the kit shows it (text, or an
 * image, voice or file given as a local file path). Made by the in-memory IM core stand-in
 * (com.tencent.qcloud.tim.uikit.IMStandIn). It carries no TIMMessage: the SDK's TIMMessage cannot be
 * created on a JVM (its constructor calls into the native library), so getTIMMessage() is null.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

import java.io.File;

public class MessageInfo {

    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 1;
    public static final int MSG_TYPE_AUDIO = 2;
    public static final int MSG_TYPE_FILE = 3;

    private final String id;
    private final String fromUser;
    private final String peer;
    private final boolean self;
    private final int msgType;
    private final String text;
    private final String dataPath;
    private final int duration;
    private final long msgTime;

    /**
     * @param id       消息ID（收发双方相同）
     * @param fromUser 发送方用户ID
     * @param peer     所在会话的对方用户ID
     * @param self     是否自己发出
     * @param msgType  MSG_TYPE_*
     * @param text     文字内容
     * @param dataPath 图片、语音、文件的本地路径
     * @param duration 语音时长，秒
     * @param msgTime  发送时间，毫秒
     */
    public MessageInfo(String id, String fromUser, String peer, boolean self, int msgType, String text,
                       String dataPath, int duration, long msgTime) {
        this.id = id;
        this.fromUser = fromUser;
        this.peer = peer;
        this.self = self;
        this.msgType = msgType;
        this.text = text;
        this.dataPath = dataPath;
        this.duration = duration;
        this.msgTime = msgTime;
    }

    public String getId() {
        return id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getPeer() {
        return peer;
    }

    public boolean isSelf() {
        return self;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getText() {
        return text;
    }

    public String getDataPath() {
        return dataPath;
    }

    public int getDuration() {
        return duration;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /**
     * 无SDK消息对象，恒为 null
     */
    public TIMMessage getTIMMessage() {
        return null;
    }

    /**
     * 会话列表、通知里显示的摘要
     */
    public String getSummary() {
        switch (msgType) {
            case MSG_TYPE_IMAGE:
                return "[图片]";
            case MSG_TYPE_AUDIO:
                return "[语音]";
            case MSG_TYPE_FILE:
                return "[文件] " + new File(dataPath).getName();
            default:
                return text;
        }
    }
}
