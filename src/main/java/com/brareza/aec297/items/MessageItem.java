/*
 * Holds one message record: string image, body, id, notification URL and title, plus an integer
 * expiry stamp. Every string starts empty, and the setters store whatever they are given, null
 * included, without checks.
 */
package com.brareza.aec297.items;

public class MessageItem {

    /**
     * Kept as a plain int that starts at 0; only a setter exists for it, so it cannot be read back
     * through this class.
     */
    private int expireDate;
    private String image = "";
    private String message = "";
    private String messageId = "";
    private String notificationUrl = "";
    private String title = "";

    public void setExpireDate(int expireDate) {
        this.expireDate = expireDate;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getNotificationUrl() {
        return notificationUrl;
    }

    public void setNotificationUrl(String notificationUrl) {
        this.notificationUrl = notificationUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
