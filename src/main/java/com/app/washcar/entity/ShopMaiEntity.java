/*
 * Bundles the values of a shop checkout: a shop id, a message, a deliver_type code and two coupon
 * ids, set once in a constructor and read through getters.
 */
package com.app.washcar.entity;

public class ShopMaiEntity {

    private int shop_id;
    private String message;
    /**
     * Kept as a raw int code; the class gives no meaning to its values.
     */
    private int deliver_type;
    private String user_coupon_id;
    private String coupon_id;

    public ShopMaiEntity(int shop_id, String message, int deliver_type, String user_coupon_id, String coupon_id) {
        this.shop_id = shop_id;
        this.message = message;
        this.deliver_type = deliver_type;
        this.user_coupon_id = user_coupon_id;
        this.coupon_id = coupon_id;
    }

    /**
     * Leaves coupon_id unset, so getCoupon_id returns null for objects built this way.
     */
    public ShopMaiEntity(int shop_id, String message, int deliver_type, String user_coupon_id) {
        this.shop_id = shop_id;
        this.message = message;
        this.deliver_type = deliver_type;
        this.user_coupon_id = user_coupon_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getMessage() {
        return message;
    }

    public int getDeliver_type() {
        return deliver_type;
    }

    public String getUser_coupon_id() {
        return user_coupon_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }
}
