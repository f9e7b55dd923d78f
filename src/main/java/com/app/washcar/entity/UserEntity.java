/*
 * Carries only the user's promo code, read through its getter.
 */
package com.app.washcar.entity;

public class UserEntity {

    private String promo_code;

    public String getPromo_code() {
        return promo_code;
    }
}
