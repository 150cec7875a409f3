/* Stand-in for vivo push's com.vivo.push.model.UPSNotificationMessage: the notification that was clicked, as OpenClientPushMessageReceiver hands it on. */
package com.vivo.push.model;

public class UPSNotificationMessage {

    private final long msgId;
    private final String title;
    private final String content;

    public UPSNotificationMessage(long msgId, String title, String content) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
