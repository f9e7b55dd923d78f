/*
 * Holds one string value, null when unset.
 */
package com.app.washcar.entity;

public class SendTimeEntity {

    private String value;

    public String getValue() {
        return value;
    }
}
