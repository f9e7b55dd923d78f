/*
 * Holds an access token, a separate token named im_token and an int user id.
 */
package com.app.washcar.entity;

public class LoginUserEntity {

    private String access_token;
    private String im_token;
    private int user_id;

    public String getIm_token() { return im_token; }
    public void setIm_token(String im_token) { this.im_token = im_token; }


    /**
     * Accessor names drop the snake_case of the access_token and user_id fields they read.
     */
    public String getAccessToken() {
        return access_token;
    }
    public void setAccessToken(String access_token) {
        this.access_token = access_token;
    }

    public int getUserId() {
        return user_id;
    }
    public void setUserId(int user_id) {
        this.user_id = user_id;
    }

}
