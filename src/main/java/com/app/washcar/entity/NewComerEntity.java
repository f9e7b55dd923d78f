/*
 * Describes one coupon with type, discount, rate, id and an is_receive flag. Unlike the other
 * coupon types, rate is a float here and discount a string, so the two are read differently.
 */
package com.app.washcar.entity;

public class NewComerEntity {

    private int coupon_type;
    private String discount;
    /**
     * A float rate holds a binary approximation, so exact decimal values may not round-trip.
     */
    private float rate;
    private int coupon_id;
    private int is_receive;

    public int getCoupon_type() {
        return coupon_type;
    }

    public String getDiscount() {
        return discount;
    }

    public float getRate() {
        return rate;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public int getIs_receive() {
        return is_receive;
    }
}
