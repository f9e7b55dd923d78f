/*
 * Read-only holder for a time string, a content string and an unread count; the class never
 * assigns them, so unset values stay null or 0.
 */
package com.app.washcar.entity;

public class KefuEntity {

    private String time;
    private String content;
    private int unreadCount;

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
