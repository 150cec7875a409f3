/*
 * Holds one chat message: a ChatMessageType value alongside separate text, image and speech
 * content fields, a flag for direction, both participants' images and a time string. Every field
 * starts at an empty or neutral default, so an untouched instance reports type NULL and empty
 * strings.
 */
package com.ixrotro.smell.shop.bean;

public class ChatMessagesBean {
    /**
     * Defaults to the enum's NULL constant rather than a Java null, so a switch on
     * getChatMessageType gets a null only if a caller passes null to the setter.
     */
    private ChatMessageType chatMessageType = ChatMessageType.NULL;
    private boolean isSend = false;
    private String thisUserImage = "";
    private String targetUserImage = "";
    private String textContent = "";
    private String imageContent = "";
    private String speechContent = "";
    /**
     * Stored next to speechContent but never checked against it or derived from it, so it keeps
     * whatever was last set, 0 by default.
     */
    private int speechConttentLength = 0;
    private String time = "";

    public ChatMessageType getChatMessageType() {
        return chatMessageType;
    }

    public void setChatMessageType(ChatMessageType chatMessageType) {
        this.chatMessageType = chatMessageType;
    }

    /**
     * Boolean getter isSend paired with setSend, so under JavaBean naming the property is called
     * send.
     */
    public boolean isSend() {
        return isSend;
    }

    public void setSend(boolean send) {
        isSend = send;
    }

    public String getThisUserImage() {
        return thisUserImage;
    }

    public void setThisUserImage(String thisUserImage) {
        this.thisUserImage = thisUserImage;
    }

    public String getTargetUserImage() {
        return targetUserImage;
    }

    public void setTargetUserImage(String targetUserImage) {
        this.targetUserImage = targetUserImage;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getImageContent() {
        return imageContent;
    }

    public void setImageContent(String imageContent) {
        this.imageContent = imageContent;
    }

    public String getSpeechContent() {
        return speechContent;
    }

    public void setSpeechContent(String speechContent) {
        this.speechContent = speechContent;
    }

    public int getSpeechConttentLength() {
        return speechConttentLength;
    }

    public void setSpeechConttentLength(int speechConttentLength) {
        this.speechConttentLength = speechConttentLength;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * NULL is an ordinary constant used as the "no type yet" default, distinct from a null
     * reference.
     */
    public enum ChatMessageType{
        TEXT,IMAGE,SPEECH,NULL
    }

}
