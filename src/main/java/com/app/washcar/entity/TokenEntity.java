/*
 * Nests the token string one level deep, so callers read it through getToken().getToken().
 */
package com.app.washcar.entity;

public class TokenEntity {

    private TokenBean token;

    public TokenBean getToken() {
        return token;
    }

    public static class TokenBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
