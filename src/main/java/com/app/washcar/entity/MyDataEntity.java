/*
 * Read-only profile holder with a mobile number, user name and avatar string, each null when
 * unset.
 */
package com.app.washcar.entity;

public class MyDataEntity {

    private String mobile;
    private String username;
    private String avatar;

    public String getMobile() {
        return mobile;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }
}
