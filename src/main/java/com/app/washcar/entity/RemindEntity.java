/*
 * Wraps a single int, remind_message_id, with a getter and setter; it stays 0 unless set.
 */
package com.app.washcar.entity;

public class RemindEntity {

    private int remind_message_id;

    public int getRemind_message_id() {
        return remind_message_id;
    }

    public void setRemind_message_id(int remind_message_id) {
        this.remind_message_id = remind_message_id;
    }
}
